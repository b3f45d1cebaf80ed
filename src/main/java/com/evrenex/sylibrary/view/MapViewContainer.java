/*
 * Stops an enclosing ScrollView from taking over gestures that start on this container, such as
 * map pans. Without setScrollView the container behaves like a plain FrameLayout.
 */
package com.evrenex.sylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 放在ScrollView中的地图容器，触摸地图时ScrollView不拦截滑动
 */
public class MapViewContainer extends FrameLayout {

    private ScrollView scrollView;

    public MapViewContainer(Context context) {
        super(context);
    }

    public MapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // Interception is blocked during a gesture and released on up or cancel, so the
            // ScrollView scrolls normally for later touches outside the container.
            scrollView.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
