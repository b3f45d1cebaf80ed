package com.dw.dwssp.photoview;

/**
 * A callback to be invoked when the ImageView is dragged.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Photo is dragged.
     *
     * @param dx - The change of the coordinates in the x-direction
     * @param dy - The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);

}
