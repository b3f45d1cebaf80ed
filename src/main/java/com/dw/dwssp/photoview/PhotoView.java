/*
 * The displayed image is baseMatrix, which fits the drawable centred in the view, followed by
 * suppMatrix, which holds the user's zoom and pan. drawMatrix is the combined result pushed to the
 * ImageView. Gesture callbacks only change suppMatrix and then call applyMatrix, which first snaps
 * the picture so it is centred or has no gap at an edge. A new drawable or a size change resets
 * both matrices and drops any zoom.
 */
package com.dw.dwssp.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, double-tap zoom and panning of the zoomed image. The picture is first
 * fitted to the view (base matrix); the user's zoom and pan live in a second matrix. A single tap
 * goes to the OnPhotoTapListener when one is set, otherwise to the click listener.
 */
public class PhotoView extends ImageView {

    /**
     * Zoom is measured on suppMatrix alone, so 1 means fitted to the view and 3 is the pinch
     * limit.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix baseMatrix;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private final RectF rect = new RectF();
    /**
     * Scratch array for Matrix.getValues, reused so no array is allocated per touch event.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnScaleChangedListener scaleChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new zoom to 1..3 and passes the ratio to zoom: at 2.5 with a detector
                // factor of 1.4 the target 3.5 is clamped to 3, so the applied factor is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoom(target / scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distance as previous minus current position, hence the
                // negation to move the picture with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2x it zooms to 2x around the tap point, otherwise back to 1x: from 1.5 the
                // factor is 2/1.5 ≈ 1.33, and from 3 it is 1/3.
                zoom((scale < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = getDisplayRect();
                if (photoTapListener != null && r != null && r.contains(e.getX(), e.getY())) {
                    // The tap is reported as a fraction of the shown picture, 0..1 on each axis; a
                    // tap outside the picture, or no photo listener, falls back to performClick.
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                } else {
                    performClick();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed (or pinching) the pan belongs to this view, not to an enclosing ViewPager.
        ViewParent parent = getParent();
        // A scale up to 1.01 still counts as unzoomed, so a tiny leftover after zooming back lets
        // the parent keep its swipes.
        if (parent != null && (event.getPointerCount() > 1 || getScale() > 1.01f)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // Scroll, tap and double-tap are skipped while a pinch is in progress, so a two-finger
        // gesture does not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of each gesture coming to this view, including the up
        // event that taps need.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only the x scale is read; zoom always scales x and y equally and nothing rotates, so
        // this is the zoom level.
        return values[Matrix.MSCALE_X];
    }

    /**
     * factor is relative to the current zoom; the listener gets that ratio, not the new absolute
     * scale.
     */
    private void zoom(float factor, float focusX, float focusY) {
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(factor, focusX, focusY);
        }
    }

    private void resetMatrix() {
        // Called from ImageView's own constructor before the matrices exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable of known size, or before layout gives the view a width, baseMatrix
        // stays identity and the image draws at its own size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        RectF r = getDisplayRect();
        if (r != null) {
            // The edge correction is added to suppMatrix itself, so it persists into later
            // gestures; drawMatrix is then rebuilt, overwriting what getDisplayRect left in it.
            suppMatrix.postTranslate(fit(r.left, r.right, getWidth()), fit(r.top, r.bottom, getHeight()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift that centres a picture smaller than the view, or closes a gap at either edge.
     */
    private static float fit(float start, float end, int size) {
        // With a view width of 1000, a 600-wide picture at left 100 gets (1000-600)/2-100 = 100
        // and is centred at 200; a 2000-wide one at left 50 gets -50; at left -1200 (right 800) it
        // gets +200.
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /**
     * Returns the shared rect field, which is valid only until the next call; null when there is
     * no drawable of known size.
     */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }
}
