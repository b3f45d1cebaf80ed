/*
 * Opens the camera when the preview surface is created and tries to decode a QR code from every
 * preview frame. The first success releases the camera, starts FkdjActivity with the text as
 * "organizationid" and finishes. Frames with no readable code are dropped, and the next frame is
 * tried. The camera is released when the surface is destroyed, when opening fails, and on success.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a QR code from the camera preview and opens visitor registration (FkdjActivity) with the
 * decoded text as the organization id.
 */
public class QCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    SurfaceView qcapturePreview;
    TextView qcaptureHint;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * One reader is reused across frames; decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcapture);
        ButterKnife.bind(this);
        qcapturePreview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only when the device lists it, since setting an unsupported
            // mode fails.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            previewSize = parameters.getPreviewSize();
            // Rotates only the on-screen preview; the frame bytes passed to onPreviewFrame keep
            // the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or configuring the camera frees whatever was acquired and
            // shows a hint instead.
            releaseCamera();
            qcaptureHint.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        decode(data, previewSize.width, previewSize.height);
    }

    /**
     * Decodes one NV21 preview frame; on success opens FkdjActivity with the text and finishes.
     */
    public boolean decode(byte[] yuv, int width, int height) {
        // Uses the whole frame as the scan area, unmirrored. The reader sees the luminance bytes
        // at the start of the NV21 buffer.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return false;
        } finally {
            reader.reset();
        }
        // Releasing first clears the preview callback, so no further frame reaches decode after
        // the match.
        releaseCamera();
        Intent intent = new Intent(this, FkdjActivity.class);
        intent.putExtra("organizationid", result.getText());
        startActivity(intent);
        finish();
        return true;
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback before stopping keeps frames from arriving on a camera that is
            // being released. The null check lets this method run more than once.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
