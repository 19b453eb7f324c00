/*
 * Builds a chat screen in code for the one conversation whose type and target id come from the
 * fragment's URI. A ListView over RongIM's MessageListAdapter shows recent history, reloaded on
 * every onResume. Below it, a RongExtension bar holds the picture and camera plugins, a
 * hold-to-talk button and a send button. Text, picture and voice bodies all go through send, and
 * new messages reach the list as EventBus events; show keeps only this conversation's messages and
 * de-duplicates them by message id. Registering with the bus in onCreateView and unregistering in
 * onDestroyView bracket the view's life.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongExtension;

import net.calrolix.playticketbar.CameraShootingPlugin;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * The conversation of ConversationActivityNew (rong://package/conversation/type?targetId=..): its
 * messages, oldest first, over the input bar; the send button sends the typed text, "图片" a picked
 * picture, and holding "按住 说话" records a voice message; a long press on a message offers the
 * actions registered with RongMessageItemLongClickActionManager. Messages sent to or arriving in the
 * conversation while it is open are added as they come. An announce listener is told when the
 * conversation has an announcement to show above it.
 */
public class ConversationFragmentEx extends UriFragment {

    /**
     * How many of the newest messages each reload fetches; older ones are not paged in.
     */
    private static final int HISTORY_COUNT = 50;
    /**
     * Request code that routes the picker's result back to the picture plugin through the
     * extension.
     */
    private static final int REQUEST_IMAGE = 23;

    private MessageListAdapter mMessageAdapter;
    private RongExtension mExtension;
    private ListView mListView;
    private OnShowAnnounceListener mAnnounceListener;
    /**
     * Both stay null when the fragment has no URI, and loadMessages then does nothing.
     */
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /**
     * Non-null only while a recording runs; recordVoice checks it to decide whether a release
     * should stop and send.
     */
    private MediaRecorder mRecorder;
    /**
     * Path of the latest clip, read when the press ends.
     */
    private File mVoiceFile;

    public interface OnShowAnnounceListener {
        void onShowAnnounceView(String content, String url);
    }

    public void setOnShowAnnounceBarListener(OnShowAnnounceListener listener) {
        mAnnounceListener = listener;
    }

    /** Shows an announcement through the listener the activity set. */
    public void onShowAnnounceView(String content, String url) {
        // Nothing happens when no listener was set.
        if (mAnnounceListener != null) {
            mAnnounceListener.onShowAnnounceView(content, url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getUri();
        if (uri != null) {
            // The last path segment names the type, e.g. ".../conversation/private" gives PRIVATE;
            // a segment that matches no type makes valueOf throw.
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            mTargetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        mMessageAdapter = new MessageListAdapter(getActivity());
        mListView = new ListView(getActivity());
        mListView.setAdapter(mMessageAdapter);
        // Keeps the list scrolled to the newest row as rows are added.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false when there are no actions lets the long press pass on without a
                // dialog.
                return showMessageActions(mMessageAdapter.getItem(position));
            }
        });
        // Zero height with weight 1 makes the list take whatever height the input bar leaves.
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mExtension = new RongExtension(getActivity());
        // Binds the bar to this conversation and fragment, which the plugin result routing in
        // onActivityResult depends on.
        mExtension.setConversation(mConversationType, mTargetId, this);
        mExtension.addPlugin(new IPluginModule() {
            public Drawable obtainDrawable(Context context) {
                return null;
            }

            public String obtainTitle(Context context) {
                return "图片";
            }

            public void onClick(Fragment fragment, RongExtension extension) {
                // The extension starts the picker on behalf of this plugin, so the result returns
                // to this plugin's onActivityResult through onActivityPluginResult.
                extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE, this);
            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // The picked content URI is passed as both arguments of ImageMessage.obtain;
                    // "[图片]" is the push text.
                    send(ImageMessage.obtain(data.getData(), data.getData()), "[图片]");
                }
            }
        });
        mExtension.addPlugin(new CameraShootingPlugin());
        Button voice = new Button(getActivity());
        voice.setText("按住 说话");
        voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recordVoice(event);
                // Consuming every touch lets the button receive the matching up or cancel after
                // its down.
                return true;
            }
        });
        mExtension.addView(voice);
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mExtension.addView(send);
        root.addView(mExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without this registration the onEventMainThread methods get no events; it must be undone
        // in onDestroyView so the bus stops holding this fragment.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A message sent to this conversation, from here or elsewhere (a plugin, a share): listed once, redrawn as its status changes. */
    public void onEventMainThread(Message message) {
        show(message);
    }

    /** A message that arrived in this conversation while it is open: listed and read. */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        // Only a message that belongs to this conversation clears its unread state, so arrivals
        // elsewhere keep their counts.
        if (show(event.getMessage())) {
            RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }

    /** Lists a message of this conversation. */
    private boolean show(Message message) {
        // The bus delivers messages from every conversation, so both the type and the target must
        // match.
        if (message.getConversationType() != mConversationType || !message.getTargetId().equals(mTargetId)) {
            return false;
        }
        // A message already listed, such as a sent one whose status changed, is only redrawn, so
        // it is never listed twice. The scan is linear in the number of rows.
        for (int i = 0; i < mMessageAdapter.getCount(); i++) {
            if (mMessageAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                mMessageAdapter.notifyDataSetChanged();
                return true;
            }
        }
        // Appended at the bottom, matching the oldest-first order.
        mMessageAdapter.add(UIMessage.obtain(message));
        mMessageAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages that arrived while another screen was on
        // top.
        loadMessages();
    }

    /** Reloads the newest messages; they come newest first and are shown oldest first. */
    private void loadMessages() {
        if (mConversationType == null || TextUtils.isEmpty(mTargetId)) {
            return;
        }
        RongIM.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, HISTORY_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null result leaves the current rows in place.
                        if (mMessageAdapter == null || messages == null) {
                            return;
                        }
                        // The reload replaces every row, so rows added by events are dropped
                        // unless they are among the newest HISTORY_COUNT.
                        mMessageAdapter.clear();
                        // Walks backwards to turn newest-first into oldest-first: for [m3, m2, m1]
                        // the adds are m1, m2, m3.
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mMessageAdapter.add(UIMessage.obtain(messages.get(i)));
                        }
                        mMessageAdapter.notifyDataSetChanged();
                    }

                    // On failure the current rows stay untouched.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Runs as soon as the request is issued, not after it succeeds.
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
    }

    /** Lists the long-press actions by title; the one picked runs on the message, then the list reloads. */
    private boolean showMessageActions(final UIMessage message) {
        // The available actions depend on the message, so the list is built anew on each long
        // press.
        final List<MessageItemLongClickAction> actions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message);
        if (actions.isEmpty()) {
            return false;
        }
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).getTitle(getActivity());
        }
        new AlertDialog.Builder(getActivity()).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An action that returns true has changed something, so the list reloads from
                // history.
                if (actions.get(which).onClick(getActivity(), message)) {
                    loadMessages();
                }
            }
        }).show();
        return true;
    }

    private void sendText() {
        final String text = mExtension.getInputEditText().getText().toString();
        // Blank input is not sent; text with content is sent untrimmed, e.g. " hi " goes out as "
        // hi ".
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        send(TextMessage.obtain(text), text);
    }

    /** Records while the button is held (microphone permission asked first); on release sends the clip, a second at least. */
    private void recordVoice(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When permission is not yet granted the press does nothing, so the user must press
            // again after granting it.
            if (!PermissionCheckUtil.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO})) {
                return;
            }
            // A timestamped name keeps each clip in its own cache file.
            mVoiceFile = new File(getActivity().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            try {
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
                mRecorder.prepare();
                mRecorder.start();
            } catch (Exception e) {
                mRecorder.release();
                mRecorder = null;
            }
        } else if (mRecorder != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            boolean recorded = true;
            try {
                // MediaRecorder.stop throws when no valid audio was captured; that case ends
                // without sending.
                mRecorder.stop();
            } catch (RuntimeException e) {
                recorded = false;
            }
            mRecorder.release();
            mRecorder = null;
            // A cancelled gesture discards the clip even when the recording stopped cleanly.
            if (recorded && event.getAction() == MotionEvent.ACTION_UP) {
                // Whole seconds, rounded down, with a floor of one: 2700 ms gives 2 and 400 ms
                // gives 1.
                int seconds = (int) Math.max(1, (event.getEventTime() - event.getDownTime()) / 1000);
                send(VoiceMessage.obtain(Uri.fromFile(mVoiceFile), seconds), "[语音]");
            }
        }
    }

    /** Sends a body to this conversation (listed as any sent message is); a sent text leaves the input box. */
    private void send(final MessageContent content, String pushContent) {
        // Built from the fragment's fields, so every body goes to the conversation named by the
        // URI.
        Message message = Message.obtain(mTargetId, mConversationType, content);
        RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // Clearing on attach rather than on success empties the box as soon as the library
                // takes the message, even if delivery later fails.
                if (content instanceof TextMessage) {
                    mExtension.getInputEditText().getText().clear();
                }
            }

            @Override
            public void onSuccess(Message message) {
                // Success and failure both only redraw, so the row shows the final send status.
                mMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                mMessageAdapter.notifyDataSetChanged();
            }
        });
    }

    public MessageListAdapter getMessageAdapter() {
        return mMessageAdapter;
    }

    public RongExtension getEditText() {
        // Returns the RongExtension input bar built in onCreateView.
        return mExtension;
    }

    /** Back is handled by the activity: the fragment keeps no state of its own to close first. */
    public boolean onBackPressed() {
        return false;
    }

    /** Real-time location sharing is not offered by the IM stand-in, so it never runs. */
    public boolean isLocationSharing() {
        return false;
    }

    /** Asks whether to stop sharing the location; yes stops it and closes the conversation. */
    public void showQuitLocationSharingDialog(final Activity activity) {
        // Cancel only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("退出当前会话将结束位置共享，是否退出？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the plugin that started the request, such as the picture
        // picker, receives it.
        mExtension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
