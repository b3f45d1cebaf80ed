/*
 * Shows a camera preview, records a video and returns the recorded file's path to the caller.
 * onCreate prepares a storage directory, places a VideoRecordSurface on it into the layout, and
 * wires the circular button's long press to start recording with the rotation the accelerometer
 * listener reports. When the surface reports the recording finished, the path goes back under the
 * "videoPath" extra with RESULT_OK and the activity closes. The sensor listener is detached on
 * pause and attached again on resume.
 */
package com.dw.dwssp.recodeVideo;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.dwssp.R;

import java.io.File;

/**
 * 录制视频
 */

public class VedioRecordActivity extends AppCompatActivity implements VideoRecordSurface.OnRecordListener {

    protected FrameLayout frameLayout;
    protected CircleButtonView btnStart;
    // 录制完成
    protected TextView lzwc;
    // 返回录制
    protected TextView fhlz;
    private VideoRecordSurface videoRecordSurface;
    /**
     * Directory handed to VideoRecordSurface, built in onCreate as customVideo under external
     * storage with a trailing slash.
     */
    private String videoPath;
    /**
     * Path of the finished recording, read from the surface in onRecordFinish and null until then;
     * it is returned as the videoPath extra.
     */
    String recordMp4Dir;
    /**
     * Latest elapsed time from onRecordProgress; it is only stored here.
     */
    private int iTime;

    /**
     * Supplies the rotation hint passed to record() when a recording starts.
     */
    private OrientationSensorListener listener;
    private SensorManager sensorManager;
    private Sensor sensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_record);
        // 获取SensorManager负责管理传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 获取加速度传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener();
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/customVideo/";
        File fVideoDir = new File(videoPath);
        // mkdir creates only the last path level, so this relies on the external storage root
        // already existing.
        if (!fVideoDir.exists()) {
            fVideoDir.mkdir();
        }
        // Views must be bound here because frameLayout and btnStart are used on the next lines.
        initView();
        videoRecordSurface = new VideoRecordSurface(this, videoPath);
        frameLayout.addView(videoRecordSurface);
        btnStart.setOnLongClickListener(new CircleButtonView.OnLongClickListener() {
            @Override
            public void onLongClick() {
                // The orientation is sampled at the moment the long press begins.
                videoRecordSurface.record(VedioRecordActivity.this, listener.getOrientationHintDegrees());
            }

            @Override
            public void onNoMinRecord(int time) {
                // A recording that was too short is dropped: the surface stops, reopens the camera
                // and the button is shown again.
                Toast.makeText(VedioRecordActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                videoRecordSurface.stopRecord();
                videoRecordSurface.repCamera();
                btnStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordFinishedListener() {
                videoRecordSurface.stop();
            }
        });

    }

    private void initView() {
        btnStart = (CircleButtonView) findViewById(R.id.btn_start);
        frameLayout = (FrameLayout) findViewById(R.id.libVideoRecorder_fl);
        lzwc = (TextView) findViewById(R.id.lzwc);
        lzwc.setVisibility(View.GONE);
        lzwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the same path as onRecordFinish; recordMp4Dir is still null if no
                // recording has finished.
                Intent intent = getIntent();
                intent.putExtra("videoPath", recordMp4Dir);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        fhlz = (TextView) findViewById(R.id.fhlz);
        fhlz.setVisibility(View.GONE);
        fhlz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the surface back into a state to record again: visible, stopped, camera
                // reopened and marked first.
                videoRecordSurface.setVisibility(View.VISIBLE);
                videoRecordSurface.stopRecord();
                videoRecordSurface.repCamera();
                videoRecordSurface.setFirst(true);
                btnStart.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The activity does not outlive being hidden; any recording in progress is stopped before
        // it finishes.
        videoRecordSurface.stopRecord();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRecordFinish() {
        Log.i("Log", "onRecordFinish");
        recordMp4Dir = videoRecordSurface.getRecordDir();
        // Reusing the launching intent as the result sends its original extras back along with
        // videoPath.
        Intent intent = getIntent();
        intent.putExtra("videoPath", recordMp4Dir);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRecordProgress(int time) {
        iTime = time;
    }

    @Override
    protected void onPause() {
        // 取消注册
        sensorManager.unregisterListener(listener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        super.onResume();
    }
}
