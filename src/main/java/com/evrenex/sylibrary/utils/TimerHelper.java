/*
 * Runs the subclass's run() repeatedly on a background java.util.Timer thread. start replaces any
 * timer already running, and stop cancels it.
 */
package com.evrenex.sylibrary.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务，run在Timer线程中执行
 */
public abstract class TimerHelper {

    private Timer timer;

    public abstract void run();

    /**
     * 开始执行，已在执行时先停止
     */
    public void start(long delay, long period) {
        // Without this stop, a second start would leave the first timer running beside the new
        // one.
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerHelper.this.run();
            }
        }, delay, period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
