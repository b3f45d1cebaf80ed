package com.dw.dwssp.photoview;

/**
 * A callback to be invoked when the scale of the Photo changed.
 */
public interface OnScaleChangedListener {

    /**
     * A callback to receive photo's scaling change and/or pivot changes.
     *
     * @param scaleFactor the amount of scaling factor applied to this Photo
     * @param focusX      the x coordinate of the focus point of change in scaling.
     * @param focusY      the y coordinate of the focus point of change in scaling.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
