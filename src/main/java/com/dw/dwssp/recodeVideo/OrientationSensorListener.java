package com.dw.dwssp.recodeVideo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Follows the accelerometer to tell how the device is held, as the rotation a back-camera
 * recording needs (MediaRecorder.setOrientationHint): 90 upright, 0 and 180 on its sides, 270
 * upside down.
 */
public class OrientationSensorListener implements SensorEventListener {

    /**
     * Starts at 90 (upright), so a recording begun before the first sensor event still gets the
     * portrait hint.
     */
    private int orientationHintDegrees = 90;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // The axis with the larger gravity reading wins. A tie counts as upright or upside down.
        if (Math.abs(y) >= Math.abs(x)) {
            orientationHintDegrees = y >= 0 ? 90 : 270;
        } else {
            orientationHintDegrees = x >= 0 ? 0 : 180;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public int getOrientationHintDegrees() {
        return orientationHintDegrees;
    }
}
