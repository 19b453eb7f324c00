// Stand-in for the IM SDK's PlaybackVideoFragment: plays a local video file in a VideoView, written from its callers.
package io.rong.sight.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import io.rong.imlib.model.Conversation;

public class PlaybackVideoFragment extends Fragment {

    public static PlaybackVideoFragment newInstance(String videoPath, String targetId, Conversation.ConversationType type,
                                                    boolean fromList, boolean fromSightListImageVisible) {
        PlaybackVideoFragment fragment = new PlaybackVideoFragment();
        Bundle args = new Bundle();
        args.putString("videoPath", videoPath);
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", type);
        args.putBoolean("fromList", fromList);
        args.putBoolean("fromSightListImageVisible", fromSightListImageVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView video = new VideoView(getActivity());
        video.setMediaController(new MediaController(getActivity()));
        String path = getArguments().getString("videoPath");
        if (path != null) {
            video.setVideoPath(path.startsWith("file://") ? path.substring(7) : path);
            video.start();
        }
        return video;
    }
}
