/*
 * Plays one video from a path or URL in a VideoView and shows a progress bar until it is ready.
 * The path travels through the fragment arguments and is read in onCreate. onCreateView then posts
 * a call to stream, so playback starts after the view is attached. stream can also be called again
 * with another path to switch videos.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;

public class FragmentPreviewVideo extends ParentFragment {
    VideoView videoView;
    MediaController controller;
    ProgressBar pbLoadingVideo;
    String videoPath;

    public static final String TAG = "doit.com.salesky.previews.FragmentPreviewImages";

    public static FragmentPreviewVideo newInstance(Context context, String videoPath) {
        Bundle args = new Bundle();
        args.putString("videoPath", videoPath);
        FragmentPreviewVideo fragment = new FragmentPreviewVideo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getArguments().getString("videoPath");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_video, container, false);

        videoView = view.findViewById(R.id.vvVideo);
        pbLoadingVideo = view.findViewById(R.id.pbLoadingVideo);

        // Posted so stream runs once the view is attached, after both child views have been found.
        view.post(new Runnable() {
            @Override
            public void run() {
                stream(videoPath);
            }
        });

        return view;
    }

    public void stream(String path) {
        pbLoadingVideo.setVisibility(View.VISIBLE);
        // Any current playback is stopped before the new URI is set, so calling stream again
        // replaces the running video.
        videoView.pause();
        videoView.stopPlayback();
        Uri video = Uri.parse(path);
        videoView.setVideoURI(video);
        // Playback starts only once the media is prepared, and the progress bar is hidden at that
        // point.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                videoView.start();
                pbLoadingVideo.setVisibility(View.INVISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Returning false leaves the error to VideoView's own handling, which shows its
            // default error message; this listener only hides the progress bar.
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                pbLoadingVideo.setVisibility(View.INVISIBLE);
                return false;
            }
        });
    }
}
