package com.dw.dwssp.photoview;

import android.view.View;

/**
 * A callback to be invoked when the View is tapped with a single
 * tap.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a View.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped, horizontally.
     * @param y    - where the user tapped, vertically.
     */
    void onViewTap(View view, float x, float y);

}
