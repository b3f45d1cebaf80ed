/*
 * Wraps android.os.CountDownTimer so a callback gets the remaining whole seconds on each tick and
 * a signal at the end. newCountDownTimer must run before start. The callback is read at each
 * event, so it can be set before or after the timer is created.
 */
package com.evrenex.sylibrary.utils;

import android.os.CountDownTimer;

/**
 * 倒计时，按秒回调剩余时间
 */
public class CountDownTimerManager {

    private CountDownTimer countDownTimer;
    private CountDownTimerCallBack callBack;

    public void newCountDownTimer(long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callBack != null) {
                    // Integer division truncates, so 4,999 ms left reports 4 seconds.
                    callBack.timerCallBack(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.timerFinish(true);
                }
            }
        };
    }

    public void setCountDownTimerCallBack(CountDownTimerCallBack callBack) {
        this.callBack = callBack;
    }

    public void start() {
        countDownTimer.start();
    }

    public interface CountDownTimerCallBack {
        /**
         * @param secondsLeft 剩余秒数
         */
        void timerCallBack(long secondsLeft);

        void timerFinish(boolean isFinish);
    }
}
