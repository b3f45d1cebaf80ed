/*
 * Runs whenever the system delivers a broadcast to this receiver. It reads the active network and
 * turns the result into one of two EventBus messages, which subscribers use to react to going
 * online or offline.
 */
package com.dw.dwssp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dw.dwssp.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts NETWORK_ISCONNECTED or NETWORK_IS_NOT_CONNECTED on EventBus whenever connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The value is null when no network is active, which takes the disconnected branch.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // The payload is the network type name, such as "WIFI" or "MOBILE".
            EventBus.getDefault().post(new EventMessage(QyxxEventBusContants.NETWORK_ISCONNECTED, info.getTypeName()));
        } else {
            EventBus.getDefault().post(new EventMessage(QyxxEventBusContants.NETWORK_IS_NOT_CONNECTED, "网络已断开"));
        }
    }
}
