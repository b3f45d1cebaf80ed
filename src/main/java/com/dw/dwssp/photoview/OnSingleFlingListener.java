package com.dw.dwssp.photoview;

import android.view.MotionEvent;

/**
 * A callback to be invoked when a fling gesture is detected.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive information about a fling event.
     *
     * @see android.view.GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float)
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
