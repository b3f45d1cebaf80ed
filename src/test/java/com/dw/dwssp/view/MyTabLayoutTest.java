/*
 * Measures a MyTabLayout holding one tab across a 1080px width, first with the text size set in
 * code, checking the tab's width and left margin, then with tabTextSize given as an attribute,
 * checking the size the title is drawn at.
 */
package com.dw.dwssp.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dw.dwssp.R;
import com.evrenex.sylibrary.utils.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each tab is as wide as its title is drawn, with 10dp on either side. */
@RunWith(RobolectricTestRunner.class)
public class MyTabLayoutTest {

    @Test
    public void eachTabIsAsWideAsItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        MyTabLayout tabs = new MyTabLayout(activity);
        tabs.setTabTextSize(16);
        tabs.addTab(tabs.newTab().setText("最新资讯"));

        // Measuring the layout is what gives the tab the layout params checked below.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);

        // The tabs' first child is the strip holding the tab views, and its first child is the one
        // tab.
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
        android.widget.TextView title = new android.widget.TextView(activity);
        title.setTextSize(16);
        // A TextView at the same size measures the title; the expected width is that float cut to
        // an int.
        assertEquals((int) title.getPaint().measureText("最新资讯"), params.width);
        assertEquals(DensityUtil.dip2px(activity, 10), params.leftMargin);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theTextSizeAttributeIsDrawnAtItsSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        MyTabLayout tabs = new MyTabLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.tabTextSize, "16sp").build());
        tabs.addTab(tabs.newTab().setText("最新资讯"));

        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);

        ViewGroup tab = (ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // At xhdpi, density 2 with font scale 1, 16sp is 32 pixels; child 1 of the tab view is
        // taken as its title.
        assertEquals("16sp at xhdpi", 32f, ((android.widget.TextView) tab.getChildAt(1)).getTextSize(), 0.01f);
    }
}
