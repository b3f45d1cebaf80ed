/*
 * A ListView that measures tall enough to show every row, so the whole list can sit inside another
 * scrolling container.
 */
package com.dw.dwssp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChildLiistView extends ListView {
    public ChildLiistView(Context context) {
        super(context);
    }

    public ChildLiistView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    public ChildLiistView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits without spilling
     * into its two mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写onMeasure方法，设置MeasureSpec.AT_MOST模式
        //widthMeasureSpec 左右的约束
        //heightMeasureSpec 上下的约束

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
