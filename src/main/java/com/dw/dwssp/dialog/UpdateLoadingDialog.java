/*
 * Shows update progress in a dialog and reports network state inside it. Callers drive the bar and
 * text through getProgressBar and getProgressTv, and can call updateViewData to refresh a speed
 * line worked out from the device-wide traffic counters. While started, the dialog is subscribed
 * to the default EventBus. A not-connected event replaces the speed line with an error message,
 * and a connected event hides the retry text and fires the same listener a tap on it would. Views
 * are looked up in onCreate, so before then the getters return null and setTryThisBtnVisibity
 * throws a NullPointerException.
 */
package com.dw.dwssp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.EventMessage;
import com.dw.dwssp.utils.QyxxEventBusContants;
import com.evrenex.sylibrary.MPermissionsActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateLoadingDialog extends Dialog {

    private MPermissionsActivity activity;
    private UpdateLoadingDialog dialog;
    private ImageView closeBtn;
    private TextView tryThis;
    private TextView speed;
    private TextView progressStr;
    private ProgressBar id_progress;
    private TryBtnOnClickListener tryBtnOnClickListener;

    public UpdateLoadingDialog(Context context) {
        super(context);
        // The context must be an MPermissionsActivity; any other context makes this cast throw a
        // ClassCastException.
        this.activity = (MPermissionsActivity) context;
        this.dialog = this;
    }
    public UpdateLoadingDialog(MPermissionsActivity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        this.dialog = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_loading);
        // Registering here and again in onStart only when not already registered keeps the first
        // show from registering twice.
        EventBus.getDefault().register(this);
        id_progress = (ProgressBar) findViewById(R.id.id_progress);
        speed =  (TextView) findViewById(R.id.speed);
        progressStr =  (TextView) findViewById(R.id.progressStr);
        tryThis =  (TextView) findViewById(R.id.tryThis);
        tryThis.setVisibility(View.GONE);
        tryThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tryBtnOnClickListener != null){
                    tryBtnOnClickListener.onClick();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown again after a dismiss, it listens again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed dialog no longer reacts to connectivity events nor fires the retry.
        EventBus.getDefault().unregister(this);
    }

    public ProgressBar getProgressBar(){
        return id_progress;
    }

    public TextView getProgressTv(){
        return progressStr;
    }

    public void updateViewData() {
        long rxtxTotal2 = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        // This is the number of bytes moved since the previous call, scaled as if calls come 2000
        // ms apart. A 4,194,304-byte change gives 4,194,304 × 1000 / 2000 = 2,097,152 bytes per
        // second, which shows as 2.00MB/s. On the first call rxtxTotal is 0, so the change is the
        // whole counter total.
        double l1 = (double) ((rxtxTotal2 - rxtxTotal) * 1000);
        double speed2 = (l1 / (double) 2000);
        rxtxTotal = rxtxTotal2;
        speed.setText("当前网速:" + showSpeed(speed2));
    }
    private String showSpeed(double speed) {
        String result = "";
        // 1048576 is 1024 × 1024; below it the value is shown in KB, so 512,000 bytes per second
        // becomes 500.00KB/s.
        if (speed >= 1048576) {
            result = showFloatFormat.format(speed / 1048576) + "MB/s";
        } else {
            result = showFloatFormat.format(speed / 1024) + "KB/s";
        }
        return result;
    }
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only what 100 is handled; its obj is shown unchanged as the speed text.
            if (msg.what == 100) {
                speed.setText("当前网速： " + msg.obj.toString());

            }
            super.handleMessage(msg);
        };

    };

    /**
     * Holds the traffic total from the last updateViewData call, which is the baseline for the
     * next difference.
     */
    private long rxtxTotal = 0;
    /**
     * Formats with exactly two decimals, e.g. 500 becomes 500.00.
     */
    private DecimalFormat showFloatFormat = new DecimalFormat("0.00");

    /**
     * Events are delivered on the main thread, so views can be changed directly. In both branches
     * nothing happens unless the event carries a non-null object, and a non-String object makes
     * the cast throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getMsg() == QyxxEventBusContants.NETWORK_IS_NOT_CONNECTED) {
            String object = (String) event.getObject();
            if (object != null) {
                speed.setText("网络异常，请检查网络");
            }
        } else if(event.getMsg() == QyxxEventBusContants.NETWORK_ISCONNECTED){
            String object = (String) event.getObject();
            if (object != null) {
                tryThis.setVisibility(View.GONE);
                if(tryBtnOnClickListener != null){
                    tryBtnOnClickListener.onClick();
                }
            }
        }
    }

    /**
     * Callers use this to show the retry text, which onCreate hides at first.
     */
    public void setTryThisBtnVisibity(int visibity){
        tryThis.setVisibility(visibity);
    }
    public void setTryBtnOnClickListener(TryBtnOnClickListener listener){
        this.tryBtnOnClickListener = listener;
    }
    public interface TryBtnOnClickListener{
        void onClick();
    }
}
