/*
 * Shows a VideoView filling the dialog and plays the first entry of the given list, parsed as a
 * URI. A tap on the video, or the end of playback, dismisses the dialog.
 */
package net.calrolix.playticketbar.calrolix.message.view.chatVideo;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.List;

/**
 * Plays the first video of a post's video list full screen; a tap or the end of the video closes it.
 */
public class VideoPlayDialog extends Dialog {

    /**
     * The list is kept as passed. Only index 0 is ever read, in onCreate.
     */
    private final List<String> videos;

    public VideoPlayDialog(Context context, int themeResId, List<String> videos) {
        super(context, themeResId);
        this.videos = videos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(getContext());
        setContentView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dismiss();
            }
        });
        // A null or empty list leaves the view blank. Completion then never fires, so only a tap
        // closes the dialog.
        if (videos != null && !videos.isEmpty()) {
            videoView.setVideoURI(Uri.parse(videos.get(0)));
            videoView.start();
        }
    }
}
