/*
 * Opens a screen that plays the video whose address comes in the intent's "uri" extra. Playback
 * starts right away, with a MediaController for user control.
 */
package com.dw.dwssp.recodeVideo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.BaseActivity;

/**
 * Plays the video at "uri" with play/pause controls.
 */
public class VideoPlayActivity extends BaseActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // This must come after setContentView, because the layout has to be inflated before
        // videoView can be looked up.
        ButterKnife.bind(this);
        videoView.setMediaController(new MediaController(this));
        // The "uri" string extra is required; the caller must put it into the intent.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        videoView.start();
    }
}
