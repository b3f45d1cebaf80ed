package com.dw.dwssp.view;

import android.content.Context;
import android.widget.VideoView;

/**
 * VideoView that fills the size it is given instead of keeping the video's aspect ratio.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    /**
     * getDefaultSize(0, ...) takes the parent's size for EXACTLY and AT_MOST specs, and gives 0
     * for an UNSPECIFIED spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
