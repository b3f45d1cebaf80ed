/*
 * Process startup: stores the Application in a static field, initializes xUtils and registers
 * NetworkChangeReceiver for connectivity broadcasts.
 */
package com.dw.dwssp;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dw.dwssp.utils.NetworkChangeReceiver;

import org.xutils.x;

/**
 * The process-wide Application: sets up xUtils and watches connectivity.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any x.http() request, such as the uploads in SubmitActivity.
        x.Ext.init(this);
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
