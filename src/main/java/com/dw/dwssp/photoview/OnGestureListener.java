/*
 * Declares the callbacks for drag, fling and scale gestures, each passing only raw float
 * coordinates, deltas or velocities.
 */
package com.dw.dwssp.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
               float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
