/*
 * Plays one audio source, given by the "uri" extra, with a MediaPlayer driven by play, stop and
 * back buttons. onViewClicked switches on the view id. Play swaps the voiceImg picture and runs
 * doPlay on a new thread, unless mIsPlaying is already set. Stop swaps the picture back and calls
 * stopPlayer. stopPlayer is the shared teardown: it releases and drops mPlayer and clears
 * mIsPlaying, and it is called on completion, on error, on back and in onDestroy.
 */
package com.dw.dwssp.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.utils.CloseActivityClass;

public class ShowVoiceActivity extends BaseActivity {

    ImageView voiceImg;
    ImageView showVoiceBtnStop;
    ImageView showVoiceBtnPlay;
    ImageView showVoiceBtnBack;
    private String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_voice);
        ButterKnife.bind(this);
        CloseActivityClass.activityList.add(this);

        // Passed straight to MediaPlayer.setDataSource, so it must be a path or URL that method
        // accepts.
        uri = getIntent().getStringExtra("uri");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops playback and closes the screen; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlayer();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private MediaPlayer mPlayer = null;
    /**
     * Set by the play button before the thread starts, so a second tap shows a toast instead of
     * building another player. stopPlayer clears it.
     */
    private boolean mIsPlaying = false;

    private void doPlay() {
        showVoiceBtnPlay.setEnabled(true);
        try {
            // A new player is built for each play request.
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(uri);
            mPlayer.setVolume(1, 1);
            mPlayer.setLooping(false);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {
                    //播放结束时触发
                    showVoiceBtnPlay.setEnabled(true);
                    stopPlayer();
                }
            });

            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //播放出错时触发
                    showVoiceBtnPlay.setEnabled(true);
                    stopPlayer();
                    Toast.makeText(ShowVoiceActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
                    // Returning true marks the error as handled, so the player does not also call
                    // the completion listener.
                    return true;
                }
            });

            // prepare blocks until the source is loaded. onViewClicked calls doPlay from a worker
            // thread, off the UI thread.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            //播放错误时的操作
            e.printStackTrace();
            // Any failure during setup or start tears the player down, which also clears
            // mIsPlaying so that play can be tried again.
            stopPlayer();
        }
    }

    private void stopPlayer() {
        mIsPlaying = false;

        if (mPlayer != null) {
            // The reference is nulled after release, so a repeated stopPlayer does nothing and the
            // next play builds a fresh player.
            mPlayer.release();
        }

        mPlayer = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_voice_btn_stop:
                // The still picture replaces the one set by play before playback is torn down.
                Glide.with(this).load(R.mipmap.voice).into(voiceImg);
                stopPlayer();
                break;
            case R.id.show_voice_btn_play:
                Glide.with(this).load(R.mipmap.voice_dt).into(voiceImg);
                if (!mIsPlaying) {
                    mIsPlaying = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            doPlay();
                        }
                    }).start();

                } else {
                    Toast.makeText(this, "正在播放", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.show_voice_btn_back:
                stopPlayer();
                finish();
                break;
            // This case closes without calling stopPlayer. Playback is still stopped by onDestroy.
            case R.id.voice_back:
                finish();
                break;
        }
    }
}
