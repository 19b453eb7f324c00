/*
 * Renders a custom short-video chat message as a bubble with a thumbnail, a duration label and
 * either a play tag or a progress ring, and opens a player activity on tap. bindView drives the
 * work: it styles the bubble by direction, starts an upload for messages still sending, and starts
 * a download for received videos not yet on disk. It passes the item view along so downloadHandler
 * and progressHandler can find its ViewHolder through the view tag and swap the ring for the play
 * tag. newView must have set that tag before any bind or handler message arrives.
 */
package net.calrolix.playticketbar.share.provider;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.message.utils.BitmapUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.share.CustomVideoPlayerActivity;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;
import net.calrolix.playticketbar.utils.UploadFileByUcloud;

@ProviderTag(messageContent = CustomVoiceMessage.class, showProgress = false, showReadState = true)
public class CustomVoiceMessageProvider extends IContainerItemProvider.MessageProvider<CustomVoiceMessage> {
    private static final String TAG = "CustomVoiceMessageProvider";

    /**
     * Caches the item's child views; newView stores it as the view tag, and bindView,
     * handleSendingView and both handlers read it back from there.
     */
    private static class ViewHolder {
        RelativeLayout operationButton;
        ImageView operationIcon;
        FrameLayout message;
        ProgressBar compressProgress;
        CircleProgressView loadingProgress;
        AsyncImageView thumbImg;
        ImageView tagImg;
        TextView duration;
    }

    @Override
    public Spannable getContentSummary(CustomVoiceMessage data) {
        // Returns the same fixed bracketed label for every message, whatever its content.
        return new SpannableString("[小视频]");
    }

    @Override
    public Spannable getContentSummary(Context context, CustomVoiceMessage data) {
        // The context-aware overload gives no summary and returns null.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, final CustomVoiceMessage data, final UIMessage message) {
        // Exits silently on null content or when the kit refuses media operations for this
        // context.
        if (data == null) return;
        if (!RongOperationPermissionUtils.isMediaOperationPermit(view.getContext())) {
            return;
        }

        // The context is cast to Activity, so the clicked view must be hosted in an Activity; a
        // false result ends the tap without opening the player.
        String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (!PermissionCheckUtil.requestPermissions((Activity) view.getContext(), permissions))
            return;

        String json = "{\"pic0\":" + "\""+ data.getVideoUrl() +"\"" + "}";

        Map<String, String> extraMap = App.getGson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        String url =  extraMap.get("pic0");


        // The player receives the message content, the full IM message and the current transfer
        // progress under these three extra keys.
        Intent intent = new Intent(view.getContext(),CustomVideoPlayerActivity.class);
        intent.putExtra("CustomVoiceMessage", data);
        intent.putExtra("Message", message.getMessage());
        intent.putExtra("Progress", message.getProgress());
        view.getContext().startActivity(intent);
    }

    /**
     * Reports whether the video file is present locally; content of any other type counts as
     * downloaded, so bindView starts no download for it. For the current user's own messages, a
     * missing file makes localPath be rewritten to the same file name under external storage
     * RongCloud/Media (for example /a/b/clip.mp4 becomes <external>/RongCloud/Media/clip.mp4), and
     * false is returned. For other senders only that media folder is checked, and localPath is
     * left untouched.
     */
    private boolean isSightDownloaded(io.rong.imlib.model.Message msg) {
        CustomVoiceMessage Data;

        if (msg.getContent() instanceof CustomVoiceMessage) {
            Data = (CustomVoiceMessage) msg.getContent();

            if (msg.getSenderUserId().equals(UserManager.getInstance().getUserId())) {
                if (Data.getLocalPath() != null && !TextUtils.isEmpty(Data.getLocalPath())) {
                    if (new File(Data.getLocalPath()).exists()) {
                        return true;
                    } else {
                        String name = Data.getLocalPath().substring(Data.getLocalPath().lastIndexOf("/") + 1);
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/" + name;
                        Data.setLocalPath(path);
                        return false;
                    }
                } else {
                    // Reached with a null or empty path: null returns at once, while an empty path
                    // yields an empty file name and a path ending at the media folder.
                    if (Data.getLocalPath() == null) return false;
                    String name = Data.getLocalPath().substring(Data.getLocalPath().lastIndexOf("/") + 1);
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/" + name;
                    Data.setLocalPath(path);
                    return false;
                }
            } else {
                if (Data.getLocalPath() != null && !TextUtils.isEmpty(Data.getLocalPath())) {
                    String name = Data.getLocalPath().substring(Data.getLocalPath().lastIndexOf('/') + 1);
                    File file;
                    // When external storage is not mounted, the public external directory with an
                    // empty type is searched instead.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/" + name;
                        file = new File(path);
                    } else {
                        String path = Environment.getExternalStoragePublicDirectory("") + "/RongCloud/Media/" + name;
                        file = new File(path);
                    }
                    if (file.exists()) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes Base64 without line wrapping; BitmapFactory returns null when the bytes are not a
     * supported image.
     */
    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void bindView(View v, final int position, CustomVoiceMessage data, final UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        int progress = message.getProgress();
        final io.rong.imlib.model.Message.SentStatus sentStatus = message.getSentStatus();

        // Sent messages get the right-hand bubble and right duration padding, received ones the
        // left; only the right padding value is ever set.
        if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
            int padding = (int) v.getContext().getResources().getDimension(R.dimen.sight_message_item_right_duration_margin);
            holder.duration.setPadding(0, 0, padding, 0);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
            int padding = (int) v.getContext().getResources().getDimension(R.dimen.sight_message_item_left_duration_margin);
            holder.duration.setPadding(0, 0, padding, 0);
        }

        // The thumbnail source is whatever getBase64imageCode holds, handed to Glide as a string
        // model.
        Glide.with(v.getContext()).load(data.getBase64imageCode())
                .into(holder.thumbImg);

        holder.duration.setText(getSightDuration(data.getDuration()));


        // Only SENDING shows the progress ring; every other status shows the play tag. While
        // sending, each bind starts an upload of the local file, with progressHandler and this
        // view passed along.
        if (!sentStatus.equals(io.rong.imlib.model.Message.SentStatus.SENDING)) {
            holder.tagImg.setVisibility(View.VISIBLE);
            holder.loadingProgress.setVisibility(View.GONE);
        } else {
            holder.loadingProgress.setProgress(progress,true);
            holder.tagImg.setVisibility(View.GONE);
            holder.loadingProgress.setVisibility(View.VISIBLE);
            // getLocalPath must be non-null here, since new File(null) throws
            // NullPointerException.
            File file = new File(data.getLocalPath());
            UploadFileByUcloud.getstance().obiectOperate(file, progressHandler, v);
        }



        // A download is attempted only when the extra field is non-empty and isSightDownloaded
        // finds no local file; that check may also rewrite localPath on the current user's own
        // messages.
        if (!TextUtils.isEmpty(data.getExtra())) {
            if (!isSightDownloaded(message.getMessage())) {
                downloadSight(message.getMessage(), v);
            }
        }
    }

    private void downloadSight(final io.rong.imlib.model.Message message, View view) {
        // Passes downloadHandler and the view so progress messages can reach this row's holder.
        UploadFileByUcloud.getstance().loadFile(message, downloadHandler, view);
    }

    // 下载小视频进度条
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1000 is handled; arg1 is a percentage and obj must be the item View whose
            // tag is a ViewHolder. Values strictly between 0 and 100 show the ring at that value,
            // while 0, 100 or anything outside that range restore the play tag; for example, 50
            // shows a half ring and 100 shows the tag. The no-argument Handler runs on the looper
            // of the thread that built the provider.
            switch (msg.what) {
                case 1000:
                    View view = (View) msg.obj;
                    ViewHolder holder = (ViewHolder) view.getTag();
                    if (msg.arg1 > 0 && msg.arg1 < 100) {
                        holder.loadingProgress.setProgress(msg.arg1,true);
                        holder.tagImg.setVisibility(View.GONE);
                        holder.loadingProgress.setVisibility(View.VISIBLE);
                        holder.compressProgress.setVisibility(View.GONE);
                    } else {
                        holder.tagImg.setVisibility(View.VISIBLE);
                        holder.loadingProgress.setVisibility(View.GONE);
                        holder.compressProgress.setVisibility(View.GONE);

                    }
                    break;
            }
        }
    };

    /**
     * Same message protocol as downloadHandler, used for upload progress started in bindView. The
     * upload's end (1001) and failure (1002) carry arg1 0, so they show the play tag too.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1001 and 1002 fall through into the 1000 branch, so all three share the range test
            // below.
            switch (msg.what) {
                case 1001:
                case 1002:
                case 1000:
                    View view = (View) msg.obj;
                    ViewHolder holder = (ViewHolder) view.getTag();
                    if (msg.arg1 > 0 && msg.arg1 < 100) {
                        holder.loadingProgress.setProgress(msg.arg1,true);
                        holder.tagImg.setVisibility(View.GONE);
                        holder.loadingProgress.setVisibility(View.VISIBLE);
                        holder.compressProgress.setVisibility(View.GONE);
                    } else {
                        holder.tagImg.setVisibility(View.VISIBLE);
                        holder.loadingProgress.setVisibility(View.GONE);
                        holder.compressProgress.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the root's layout attributes get no parent params. The
        // holder is attached as the tag that every later bind and handler depends on.
        final View view = LayoutInflater.from(context).inflate(R.layout.lay_item_custom_voice, null);
        ViewHolder holder = new ViewHolder();
        holder.operationButton = (RelativeLayout) view.findViewById(R.id.rc_sight_operation);
        holder.operationIcon = (ImageView) view.findViewById(R.id.rc_sight_operation_icon);
        holder.message = (FrameLayout) view.findViewById(R.id.rc_message);
        holder.compressProgress = (ProgressBar) view.findViewById(R.id.compressVideoBar);
        holder.loadingProgress = (CircleProgressView) view.findViewById(R.id.rc_sight_progress);
        holder.thumbImg = (AsyncImageView) view.findViewById(R.id.rc_sight_thumb);
        holder.tagImg = (ImageView) view.findViewById(R.id.rc_sight_tag);
        holder.duration = (TextView) view.findViewById(R.id.rc_sight_duration);

        view.setTag(holder);
        return view;
    }

    /**
     * Shows a cancel icon while sending, a warning icon once canceled, and hides the button
     * otherwise. The listener uses the status captured at this call, so a click cancels only if
     * the message was SENDING then. On success the row switches to the warning and play tag;
     * errors leave it unchanged.
     */
    private void handleSendingView(final UIMessage message, final ViewHolder holder) {
        final io.rong.imlib.model.Message.SentStatus sentStatus = message.getSentStatus();
        if (sentStatus.equals(io.rong.imlib.model.Message.SentStatus.SENDING)) {
            holder.operationButton.setVisibility(View.VISIBLE);
            holder.operationIcon.setImageResource(R.drawable.rc_file_icon_cancel);

        } else if (sentStatus.equals(io.rong.imlib.model.Message.SentStatus.CANCELED)) {
            holder.operationButton.setVisibility(View.VISIBLE);
            holder.operationIcon.setImageResource(R.drawable.rc_ic_warning);
        } else {
            holder.operationButton.setVisibility(View.GONE);

        }

        holder.operationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sentStatus.equals(io.rong.imlib.model.Message.SentStatus.SENDING)) {
                    RongIM.getInstance().cancelSendMediaMessage(
                            message.getMessage(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    holder.operationButton.setVisibility(View.VISIBLE);
                                    holder.operationIcon.setImageResource(R.drawable.rc_ic_warning);
                                    holder.tagImg.setVisibility(View.VISIBLE);
                                    holder.loadingProgress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }

                            });

                }

            }
        });
    }

    /**
     * Formats seconds as mm:ss below one hour and hh:mm:ss up to 99 hours, capping at 99:59:59.
     * For example, 125 gives 2 minutes and 5 seconds, so 02:05. 3725 gives 62 minutes, hence 1
     * hour, 2 minutes and 3725 - 3600 - 120 = 5 seconds, so 01:02:05. Anything from 360000 up
     * reaches 100 hours and returns the cap.
     */
    public String getSightDuration(int duration) {
        if (duration <= 0) {
            return "00:00";
        }

        int minutes = duration / 60;
        if (minutes < 60) {
            int seconds = duration % 60;
            return unitFormat(minutes) + ":" + unitFormat(seconds);
        }

        int hours = minutes / 60;
        if (hours > 99) {
            return "99:59:59";
        }
        minutes = minutes % 60;
        return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(duration - hours * 3600 - minutes * 60);
    }

    /**
     * Pads 0 to 9 to two digits; negatives and values of 10 or more come back unpadded, so 7 gives
     * 07 and 42 gives 42.
     */
    public String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Downloads and decodes an image synchronously, so Android rejects it on the main thread. Any
     * failure, including a non-HTTP URL failing the HttpURLConnection cast, is printed and yields
     * null. A known positive content length sizes the read buffer; otherwise the default size is
     * used.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            URL connectUrl = new URL(url);
            URLConnection conn = connectUrl.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) bis.close();
                if (is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bm;
    }

    /**
     * Enlarges the bitmap tenfold on both axes with filtering, then blurs the result through
     * BitmapUtil.getBlurryBitmap with arguments 5 and 0.25.
     */
    private Bitmap getBitmap(View view, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(10, 10);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return BitmapUtil.getBlurryBitmap(view.getContext(), createBitmap, 5, 0.25f);
    }

    /**
     * Saves the bitmap as a quality-50 JPEG in the app cache, named by the current time in
     * milliseconds, and returns its file Uri, or null if writing throws. Two calls within the same
     * millisecond share one file name.
     */
    public Uri bitmap2uri(Context mContext, Bitmap bitmap) {
        File file = new File(mContext.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
        Uri uri = null;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);

            os.close();
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            uri = null;
        }
        return uri;
    }

}
