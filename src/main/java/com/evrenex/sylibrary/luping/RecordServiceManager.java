package com.evrenex.sylibrary.luping;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;

/**
 * Process-wide singleton; the Activity it drives is replaced on every getInstance call, so the
 * most recent caller's Activity is the one used for binding and for starting the capture prompt.
 */
public class RecordServiceManager {
    private static RecordServiceManager instance;
    private static Activity mContext;
    private static final int RECORD_REQUEST_CODE = 101;
    private static final int STORAGE_REQUEST_CODE = 102;
    private static final int AUDIO_REQUEST_CODE = 103;
    private static RecordService recordService;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private boolean isBound = false;
    // The Activity that bound the service; unbinding must go through it even after another
    // Activity has called getInstance.
    private Activity boundContext;

    public static RecordServiceManager getInstance(Activity context) {
        mContext = context;
        if (instance == null) {
            instance = new RecordServiceManager();
        }
        return instance;
    }

    /**
     * 初始化必须在Activity中的onCreate先调用
     */
    public void init(){
        projectionManager = ((MediaProjectionManager) mContext.
                getSystemService(mContext.MEDIA_PROJECTION_SERVICE));
    }

    public void startServer(){
        Intent service = new Intent(mContext, RecordService.class);
        // Binding and the capture prompt start together; whichever of onServiceConnected and a
        // granted onActivityResult comes last starts the recording. A new start forgets the
        // service and capture of an earlier one.
        recordService = null;
        mediaProjection = null;
        isBound = mContext.bindService(service, connection, mContext.BIND_AUTO_CREATE);
        boundContext = mContext;
        Intent captureIntent = projectionManager.createScreenCaptureIntent();
        mContext.startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
    }
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DisplayMetrics metrics = new DisplayMetrics();
            mContext.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);

            recordService = ((RecordService.RecordBinder) service).getRecordService();
            // The capture size and density come from the current default display, read when the
            // service connects.
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            if (mediaProjection != null) {
                recordService.setMediaProject(mediaProjection);
                recordService.startRecord();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 这个方法必须在Activity中的onDestory先调用
     * @return 返回录屏文件的地址
     */
    public String onDestroy(){
        // With no connected service there is nothing to stop or unbind, so an empty path is
        // returned.
        if (recordService == null){
            return "";
        }
        if (recordService.isRunning()) {
            recordService.stopRecord();
        }

        if (mContext!= null && connection != null){
            // isBound keeps a second onDestroy from unbinding twice, which would throw.
            if (isBound) {
                boundContext.unbindService(connection);
                isBound = false;
            }
        }
        // 返回路径
        return recordService.getFilePath();
    }

    /**
     * 这个方法必须在activity中的onActivityResult先调用
     * @param result
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result){
        // A denied or cancelled capture prompt leaves recording unstarted.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, result);
            // If the user answers before the bind completes, onServiceConnected starts it.
            if (recordService != null) {
                recordService.setMediaProject(mediaProjection);
                recordService.startRecord();
            }
        }
    }
}
