/*
 * Records the screen to an mp4 file in the app's external Movies folder. A client binds, gets the
 * service through RecordBinder, hands it a MediaProjection with setMediaProject, may call
 * setConfig, then calls startRecord. The projection mirrors into a VirtualDisplay whose surface
 * feeds MediaRecorder. stopRecord releases the recorder, the display and the projection, so a new
 * projection is needed before the next start.
 */
package com.evrenex.sylibrary.luping;

import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;

/**
 * 录屏服务：MediaProjection的画面经VirtualDisplay输出到MediaRecorder，保存为mp4文件
 */
public class RecordService extends Service {

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private boolean running;
    /**
     * These are the default video size; dpi stays 0 unless setConfig sets it.
     */
    private int width = 720;
    private int height = 1080;
    private int dpi;
    private String filePath;

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    public void setMediaProject(MediaProjection project) {
        mediaProjection = project;
    }

    public boolean isRunning() {
        return running;
    }

    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public boolean startRecord() {
        // Refuses to start without a projection or while already recording.
        if (mediaProjection == null || running) {
            return false;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Each recording gets a new file named by its start time in milliseconds.
        filePath = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        // The setters follow the order MediaRecorder requires: source first, then output format,
        // then file, size and encoder, all before prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 5 * 1024 * 1024 is 5,242,880 bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        mediaRecorder.setVideoFrameRate(30);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            return false;
        }
        // The display is created only after prepare, because the recorder's input surface is
        // available only then.
        virtualDisplay = mediaProjection.createVirtualDisplay("RecordService", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
        running = true;
        return true;
    }

    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        // running is cleared before anything is released, so isRunning reports false even if a
        // release call throws.
        running = false;
        mediaRecorder.stop();
        mediaRecorder.release();
        virtualDisplay.release();
        mediaProjection.stop();
        return true;
    }

    /**
     * 录屏文件路径，未开始录制时为null
     */
    public String getFilePath() {
        return filePath;
    }

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }
}
