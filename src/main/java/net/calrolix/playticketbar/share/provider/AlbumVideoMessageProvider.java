/*
 * Renders a custom chat message that carries a base64-encoded thumbnail, a duration in seconds and
 * a video URL in Rong IM's conversation list, using the library's sight-message item layout.
 * newView inflates that layout and caches its child views in a ViewHolder stored as the view tag.
 * bindView reads that tag back, so every view it gets must come from newView. bindView decodes the
 * thumbnail, formats the duration, and picks the bubble side and progress display from the
 * message's direction and send status. A tap writes the decoded thumbnail to a JPEG in the cache
 * directory and starts the app's video player with the URL and that file's Uri.
 */
package net.calrolix.playticketbar.share.provider;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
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
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.CustomVideoPlayactivity;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.share.bean.AlbumVideoMessage;

/**
 * The tag binds this provider to AlbumVideoMessage content and shows read state; showProgress is
 * false, while bindView drives its own CircleProgressView.
 */
@ProviderTag(messageContent = AlbumVideoMessage.class, showReadState = true, showProgress = false)
public class AlbumVideoMessageProvider extends IContainerItemProvider.MessageProvider<AlbumVideoMessage> {
    private static final String TAG = "AlbumVideoMessageProvider";

    /**
     * Holds the views found once in newView and reused through the view tag; operationButton and
     * operationIcon are touched only by handleSendingView.
     */
    private static class ViewHolder {
        TextView duration;
        AsyncImageView thumbImg;
        ImageView tagImg;
        RelativeLayout operationButton;
        ImageView operationIcon;
        CircleProgressView progress;
        FrameLayout message;
    }

    @Override
    public Spannable getContentSummary(AlbumVideoMessage model) {
        // The list summary is a fixed label, whatever the message's content.
        return new SpannableString("[小视频]");
    }

    @Override
    public Spannable getContentSummary(Context context, AlbumVideoMessage data) {
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_sight_message, null);
        ViewHolder holder = new ViewHolder();
        holder.operationButton = (RelativeLayout) view.findViewById(R.id.rc_sight_operation);
        holder.operationIcon = (ImageView) view.findViewById(R.id.rc_sight_operation_icon);
        holder.message = (FrameLayout) view.findViewById(R.id.rc_message);
        holder.progress = (CircleProgressView) view.findViewById(R.id.rc_sight_progress);
        holder.thumbImg = (AsyncImageView) view.findViewById(R.id.rc_sight_thumb);
        holder.tagImg = (ImageView) view.findViewById(R.id.rc_sight_tag);
        holder.duration = (TextView) view.findViewById(R.id.rc_sight_duration);
        // bindView casts the tag back to ViewHolder, so the tag must be set here before the view
        // is returned.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, AlbumVideoMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages take the right-hand bubble and received ones the left. Each side reads its
        // own dimension for the duration text's right padding, and the float pixel value is
        // truncated to int.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
            int padding = (int) v.getContext().getResources().getDimension(R.dimen.sight_message_item_right_duration_margin);
            holder.duration.setPadding(0, 0, padding, 0);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_no_left);
            int padding = (int) v.getContext().getResources().getDimension(R.dimen.sight_message_item_left_duration_margin);
            holder.duration.setPadding(0, 0, padding, 0);
        }

        // progress is used only while the message is SENDING.
        int progress = message.getProgress();
        Message.SentStatus sentStatus = message.getSentStatus();
        // The thumbnail is decoded on every bind; base64ToBitmap throws on malformed base64 and
        // gives null for bytes that are not an image.
        holder.thumbImg.setImageBitmap(base64ToBitmap(content.getBase64imageCode()));
        holder.duration.setText(getSightDuration(content.getDuration()));
        // Any status other than SENDING, failed or canceled included, shows the tag icon and hides
        // the ring. While sending, the ring shows the current progress and the tag is hidden.
        if (!sentStatus.equals(Message.SentStatus.SENDING)) {
            holder.tagImg.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
        } else {
            holder.progress.setProgress(progress, true);
            holder.tagImg.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position, AlbumVideoMessage content, UIMessage message) {
        // Null content has nothing to play, so the click is ignored.
        if (content == null) {
            return;
        }

        // Nothing happens when the library reports that media operations are not permitted for
        // this context.
        if (RongOperationPermissionUtils.isMediaOperationPermit(view.getContext())) {
            // The context is cast to Activity, so the item must sit inside an Activity. When
            // storage permission is not already held, requestPermissions returns false and the
            // click ends here without launching the player.
            if (!PermissionCheckUtil.requestPermissions((Activity) (view.getContext()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                return;
            }

            // The thumbnail is written to a cache JPEG so it can travel to the player as a Uri; if
            // writing fails, that Uri is null.
            Bitmap bitmap = base64ToBitmap(content.getBase64imageCode());
            Uri uri = bitmap2uri(view.getContext(), bitmap);
            // The URL is wrapped as the single value of a JSON object under key pic0 and parsed
            // back with the shared Gson into a string map.
            String str = "{\"pic0\":\"" + content.getVideoUrl() + "\"}";
            Gson gson = App.getGson();
            Map<String, String> maps = gson.fromJson(str, new TypeToken<Map<String, String>>() {
            }.getType());
            String url = maps.get("pic0");
            Intent intent = new Intent(view.getContext(), CustomVideoPlayactivity.class);
            // The player gets the URL straight from the content under the extra videouri, and the
            // thumbnail Uri under image.
            intent.putExtra("videouri", content.getVideoUrl());
            intent.putExtra("image", uri);
            Context context = view.getContext();
            context.startActivity(intent);
        }
    }

    private boolean isSightDownloaded(SightMessage sightMessage) {
        if (sightMessage.getLocalPath() != null && !TextUtils.isEmpty(sightMessage.getLocalPath().toString())) {
            String imagePath = sightMessage.getLocalPath().toString();
            imagePath = imagePath.startsWith("file://") ? imagePath.substring(7) : imagePath;
            return new File(imagePath).exists();
        }
        return false;
    }

    /**
     * Shows a cancel icon on the operation button while sending and a warning icon once canceled,
     * and hides the button for every other status.
     */
    private void handleSendingView(final UIMessage uiMessage, final AlbumVideoMessageProvider.ViewHolder holder) {
        Message.SentStatus status = uiMessage.getSentStatus();
        // The status is captured at bind time, so the click listener acts on the status as it was
        // then, not as it is when tapped.
        final Message.SentStatus originStatus = status;

        if (status.equals(Message.SentStatus.SENDING)) {
            holder.operationButton.setVisibility(View.VISIBLE);
            holder.operationIcon.setImageResource(R.drawable.rc_file_icon_cancel);
        } else if (status.equals(Message.SentStatus.CANCELED)) {
            holder.operationButton.setVisibility(View.VISIBLE);
            holder.operationIcon.setImageResource(R.drawable.rc_ic_warning);
        } else {
            holder.operationButton.setVisibility(View.GONE);
        }

        // A tap does anything only if the message was SENDING. A successful cancel switches the
        // button to the warning icon, shows the tag and hides the progress ring.
        holder.operationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originStatus.equals(Message.SentStatus.SENDING)) {
                    RongIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            holder.operationButton.setVisibility(View.VISIBLE);
                            holder.operationIcon.setImageResource(R.drawable.rc_ic_warning);
                            holder.tagImg.setVisibility(View.VISIBLE);
                            holder.progress.setVisibility(View.GONE);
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
     * Formats seconds as mm:ss under one hour and hh:mm:ss from one hour on, zero-padding each
     * part. For example, 75 gives totalMin 1 and sec 15, so 01:15. 3725 gives totalMin 62, hour 1,
     * totalMin 2 and sec 3725 - 3600 - 120 = 5, so 01:02:05.
     */
    public String getSightDuration(int duration) {
        // Zero and negative durations show as 00:00.
        if (duration <= 0) {
            return "00:00";
        }

        int totalMin = duration / 60;
        int sec;
        StringBuilder builder = new StringBuilder();

        if (totalMin < 60) {
            sec = duration % 60;
            builder.append(unitFormat(totalMin));
            builder.append(":");
            builder.append(unitFormat(sec));
        } else {
            int hour = totalMin / 60;
            // From 100 hours (360000 seconds) on, the text is capped at 99:59:59 instead of
            // printing three hour digits.
            if (hour > 99) {
                return "99:59:59";
            }
            totalMin = totalMin % 60;
            sec = duration - hour * 3600 - totalMin * 60;
            builder.append(unitFormat(hour));
            builder.append(":");
            builder.append(unitFormat(totalMin));
            builder.append(":");
            builder.append(unitFormat(sec));
        }
        return builder.toString();
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes 07; values from 10 up and negatives are
     * printed unchanged.
     */
    public String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * base64转为bitmap
     */
    public Bitmap base64ToBitmap(String base64Data) {

        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public Uri bitmap2uri(Context context, Bitmap bitmap) {

        //创建目标file
        File path = context.getCacheDir();
        // The file name is the current time in milliseconds, so each call normally writes a new
        // file in the cache directory.
        File target = new File(path + File.separator + System.currentTimeMillis() + ".jpg");
        try {
            // The stream is closed in finally even when compress throws; quality 100 is the
            // highest JPEG quality.
            OutputStream os = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } finally {
                os.close();
            }

            return Uri.fromFile(target);
        } catch (Exception e) {
            return null;
        }

    }

}
