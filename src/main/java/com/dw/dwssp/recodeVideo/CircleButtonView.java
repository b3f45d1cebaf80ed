/*
 * A press schedules startRecord after LONG_PRESS_TIME; lifting the finger first drops it and
 * reports nothing. Once recording, startRecord arms finishRecord for MAX_TIME. A release cancels
 * that and ends the recording itself, either as too short or by running finishRecord. onDraw reads
 * recording and startTime to size the circles and sweep the arc, and keeps requesting frames while
 * recording lasts.
 */
package com.dw.dwssp.recodeVideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round press-and-hold record button. Holding it starts a recording (onLongClick); letting go
 * before MIN_TIME reports onNoMinRecord, letting go later or reaching MAX_TIME reports
 * onRecordFinishedListener. While recording a ring fills up towards MAX_TIME.
 */
public class CircleButtonView extends View {

    private static final int LONG_PRESS_TIME = 500;
    private static final int MIN_TIME = 3000;
    private static final int MAX_TIME = 10000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * This is the view's own listener interface, separate from View's; the setter below overloads
     * View.setOnLongClickListener by parameter type.
     */
    private OnLongClickListener listener;
    private boolean recording;
    private long startTime;

    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            recording = true;
            startTime = SystemClock.uptimeMillis();
            if (listener != null) {
                listener.onLongClick();
            }
            // The automatic finish is armed only once recording starts, so the 10 s limit counts
            // from startTime, not from the press.
            postDelayed(finishRecord, MAX_TIME);
            invalidate();
        }
    };

    private final Runnable finishRecord = new Runnable() {
        @Override
        public void run() {
            recording = false;
            if (listener != null) {
                listener.onRecordFinishedListener();
            }
            invalidate();
        }
    };

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(startRecord, LONG_PRESS_TIME);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending start means a touch shorter than 500 ms never starts a
                // recording.
                removeCallbacks(startRecord);
                if (recording) {
                    removeCallbacks(finishRecord);
                    // A release 2400 ms after the start is under 3000, so onNoMinRecord gets 2400
                    // / 1000 = 2, whole seconds rounded down.
                    int time = (int) (SystemClock.uptimeMillis() - startTime);
                    if (time < MIN_TIME) {
                        recording = false;
                        if (listener != null) {
                            listener.onNoMinRecord(time / 1000);
                        }
                        invalidate();
                    } else {
                        // finishRecord is run directly, so a release after the minimum reports the
                        // same way as the timeout.
                        finishRecord.run();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99DDDDDD);
        canvas.drawCircle(cx, cy, recording ? r : r * 0.75f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, recording ? r * 0.45f : r * 0.55f, paint);
        if (recording) {
            float stroke = r * 0.1f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(0xFF1AAD19);
            arcRect.set(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // The sweep starts at the top (-90°) and grows with elapsed time: 5000 ms gives 180°,
            // and the min caps it at a full circle.
            canvas.drawArc(arcRect, -90, 360f * Math.min(elapsed, MAX_TIME) / MAX_TIME, false, paint);
            // Requests the next frame so the arc keeps moving; the requests stop once recording is
            // false.
            postInvalidateOnAnimation();
        }
    }

    public interface OnLongClickListener {
        void onLongClick();

        void onNoMinRecord(int time);

        void onRecordFinishedListener();
    }
}
