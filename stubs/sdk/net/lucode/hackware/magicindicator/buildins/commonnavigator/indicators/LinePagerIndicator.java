// Stand-in for the MagicIndicator line indicator: a View that draws a line along its bottom edge.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
        invalidate();
    }

    /**
     * The real indicator follows the selected tab and blends colours; this stub draws a fixed bar
     * in the first colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrap = mode == MODE_WRAP_CONTENT;
        float left = wrap ? getPaddingLeft() : 0;
        float right = getWidth() - (wrap ? getPaddingRight() : 0);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
