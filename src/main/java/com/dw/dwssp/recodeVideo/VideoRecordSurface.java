/*
 * The back camera is opened when the surface is first created, and its preview is drawn on this
 * view. record unlocks the camera, hands it to a MediaRecorder and writes a new millisecond-named
 * mp4 into dir. From then on a self-rescheduling Runnable reports elapsed seconds to the listener.
 * stopRecord is the single teardown path: it cancels the tick, stops and releases the recorder,
 * and releases the camera. It runs on stop, on surface destruction and when record fails.
 */
package com.dw.dwssp.recodeVideo;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

/**
 * Back-camera preview that records an mp4 into the given directory. Progress is reported once a
 * second in whole seconds; stop() ends the recording and reports it finished.
 */
public class VideoRecordSurface extends SurfaceView implements SurfaceHolder.Callback {

    private String dir;
    private Camera camera;
    private MediaRecorder recorder;
    private File recordFile;
    private OnRecordListener listener;
    /**
     * When set, the preview opens by itself once the surface is (re)created.
     */
    private boolean first = true;
    /**
     * Seconds since the current recording started; record sets it back to 0.
     */
    private int time;

    /**
     * The tick posts itself again every 1000 ms until stopRecord removes it. Elapsed seconds are
     * therefore 1, 2, 3 and so on, one per second.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time++;
            if (listener != null) {
                listener.onRecordProgress(time);
            }
            postDelayed(this, 1000);
        }
    };

    public VideoRecordSurface(Context context, String dir) {
        super(context);
        this.dir = dir;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (first) {
            first = false;
            repCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The camera is released here, so when the surface comes back the preview only reopens if
     * setFirst(true) was called first.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRecord();
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Opens the camera if it is closed and (re)starts the preview.
     */
    public void repCamera() {
        try {
            if (camera == null) {
                camera = Camera.open();
                // Rotates the preview by 90 degrees so that it shows upright when the device is
                // held in portrait.
                camera.setDisplayOrientation(90);
            }
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * orientationHintDegrees is stored in the file as its rotation hint.
     */
    public void record(OnRecordListener listener, int orientationHintDegrees) {
        this.listener = listener;
        if (camera == null) {
            repCamera();
        }
        recordFile = new File(dir, System.currentTimeMillis() + ".mp4");
        try {
            // The camera has to be unlocked before MediaRecorder.setCamera so that the recorder
            // can use it. The setters below keep MediaRecorder's required order: sources, then
            // profile, then output, then prepare and start.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // QUALITY_480P is used when the camera supports it; otherwise the code falls back to
            // QUALITY_LOW.
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)
                    ? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_LOW));
            recorder.setOrientationHint(orientationHintDegrees);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.setPreviewDisplay(getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            // The count is reset before the first tick, which runs 1 s later and reports 1.
            time = 0;
            postDelayed(tick, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure at any step tears down the recorder and the camera, so record can be
            // called again on a clean state.
            stopRecord();
        }
    }

    /**
     * Ends any recording and closes the camera.
     */
    public void stopRecord() {
        // Removing the tick first means no progress report arrives after the recording ends.
        removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any frame was written: the file is unusable.
                recordFile.delete();
            }
            // The recorder is released whether or not stop succeeded.
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * onRecordFinish is sent even if no recording was running.
     */
    public void stop() {
        stopRecord();
        if (listener != null) {
            listener.onRecordFinish();
        }
    }

    /**
     * Path of the last recorded file.
     */
    public String getRecordDir() {
        // Returns null until record has been called once.
        return recordFile == null ? null : recordFile.getAbsolutePath();
    }

    public interface OnRecordListener {
        void onRecordFinish();

        void onRecordProgress(int time);
    }
}
