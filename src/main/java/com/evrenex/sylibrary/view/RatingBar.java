/*
 * Draws five stars on a canvas and, when clickable, turns a tap into a whole-star rating. setStar
 * clamps the value and redraws. onDraw rebuilds the one shared Path for each star with buildStar,
 * paints it with the empty paint, and then paints it again with the fill paint, clipped to the
 * filled fraction. onMeasure and onTouchEvent use the same star size and gap, so the tapped cell
 * matches the drawn one.
 */
package com.evrenex.sylibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条，星星用Paint绘制；可点击时点击设置星数
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starPadding;
    /**
     * Rating in stars, kept between 0 and 5 by setStar; fractions are allowed, so 2.5 fills half
     * of the third star.
     */
    private float star;
    private boolean mClickable = true;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a star is 40 px and the gap is 10 px, so each star plus its gap spans 50
        // px.
        starSize = 20 * density;
        starPadding = 5 * density;
        fillPaint.setColor(0xFFFFB300);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setStar(float star) {
        // Clamping turns 7 into 5 and -1 into 0, so onDraw never sees more than five filled stars
        // or a negative fill.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gaps sit only between stars: at density 2 the content is 5*40 + 4*10 = 240 px wide and
        // 40 px tall before padding, and resolveSize then lets an exact or smaller parent size
        // win.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with star 2.5, stars 0 and 1 get 1, star 2 gets 0.5 and
            // is clipped to its left half, and star 3 gets -0.5 and is skipped.
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                // save and restore keep the clip to this star; without them every later star would
                // be clipped too.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable, the default View touch handling applies.
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Cell index from the tap: at density 2 each cell is 50 px, so a tap 75 px right of
            // the left padding gives ceil(1.5) = 2 stars, while taps left of the padding give 0 or
            // less and are clamped to 0.
            setStar((float) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starPadding)));
        }
        // Returning true for every event, ACTION_DOWN included, is what lets the view receive the
        // later ACTION_UP.
        return true;
    }

    private void buildStar(float left, float top) {
        float r = starSize / 2;
        float cx = left + r;
        float cy = top + r;
        // The same Path is reused for every star, so the previous outline must be cleared first.
        starPath.reset();
        // Ten vertices 36 degrees apart, starting straight up at -90 degrees; even ones lie on the
        // outer radius and odd ones at 0.4 of it, which gives a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
