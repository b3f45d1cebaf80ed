/*
 * A TabLayout that, after each measure, sets every tab title to a configurable text size and
 * shrinks each tab to the width of its title with fixed side margins. The size comes from the
 * tabTextSize attribute or from setTabTextSize and is stored in sp. onMeasure reaches the title
 * TextViews through reflection.
 */
package com.dw.dwssp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.dwssp.R;
import com.evrenex.sylibrary.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MyTabLayout extends TabLayout {
    Context mContext;
    /**
     * Text size in sp, applied to every tab title on each measure.
     */
    private float tabTextSize;
    public MyTabLayout(Context context) {
        super(context);
        mContext = context;
    }
    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        // This constructor defaults to 12 and the three-argument one to 16 (sp). getDimension
        // returns pixels, so the value is turned back into sp, which setTextSize takes.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        tabTextSize=a.getDimension(R.styleable.MyTabLayout_tabTextSize,12*scaledDensity)/scaledDensity;
        //回收attrs
        a.recycle();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        tabTextSize=a.getDimension(R.styleable.MyTabLayout_tabTextSize,16*scaledDensity)/scaledDensity;
        //回收attrs
        a.recycle();
    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    /**
     * Only stores the size; it reaches the titles on the next onMeasure.
     */
    public void setTabTextSize(float size) {
        tabTextSize = size;

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure runs first so the tab strip and its tab views exist before they are
        // resized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 10dp margin on each side, so adjacent titles sit 20dp apart.
        int mTextPaddingLeftRight= DensityUtil.dip2px(mContext,10);
            LinearLayout mTabStrip = (LinearLayout) this.getChildAt(0);
            // This reads the private tabs, view and textView fields of the support library
            // TabLayout by reflection. If those names change, the exception is caught and the tabs
            // keep their default layout.
            try {
                Field f = TabLayout.class.getDeclaredField("tabs");
                f.setAccessible(true);
                ArrayList<Tab> mTabs = (ArrayList<Tab>) f.get(this);
                // The loop follows the strip's child count and indexes the tabs list with it, so
                // both must hold the same number of tabs.
                int tabsCount = mTabStrip.getChildCount();
                for (int i = 0; i < tabsCount; i++) {
                    TabLayout.Tab tab = mTabs.get(i);
                    Field tabf = tab.getClass().getDeclaredField("view");
                    tabf.setAccessible(true);
                    Object tabView = tabf.get(tab);
                    Field textViewField = mContext.getClassLoader().loadClass("android.support.design.widget.TabLayout$TabView").getDeclaredField("textView");
                    textViewField.setAccessible(true);
                    TextView mTextView = ((TextView) textViewField.get(tabView));
                    mTextView.setTextSize(tabTextSize);
                    // The width is measured after the new size is set, so it matches the text as
                    // drawn; for example, a title measuring 120px gets a 120px-wide tab.
                    float width = mTextView.getPaint().measureText(mTextView.getText().toString());
                    View view = mTabStrip.getChildAt(i);
                    int padding = 0;
                    view.setPadding(padding, 0, padding, 0);
                    // Each tab gets exactly its text width with zero padding and full height;
                    // setLayoutParams requests another layout, so the new widths show up in a
                    // following pass.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)width, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.leftMargin = mTextPaddingLeftRight;
                    params.rightMargin = mTextPaddingLeftRight;
                    view.setLayoutParams(params);
                    view.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
