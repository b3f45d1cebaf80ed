/*
 * Replaces each tab of a TabLayout with an inflated title-and-indicator view, then animates the
 * selected tab larger and fully opaque while the other tabs shrink and fade. setCustomViews drives
 * this flow: for each title it builds a view with getTabView, attaches it, and runs
 * changeTabSelect or changeTabNormal. Both of those read the view back through getCustomView, so
 * setCustomViews must run before either is called alone. The two width helpers reach the private
 * tab strip by reflection and rewrite each tab's layout params. One runs after layout and sizes
 * each tab to its text; the other runs at once and gives all tabs equal weight.
 */
package com.dw.dwssp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.dwssp.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 动态TabLayout的样式
 */

public class TabLayoutAnimUtils {
    /**
     * The constructor only assigns these fields. The title list is read again on every
     * setCustomViews call, so later changes to that list appear on the next call.
     */
    private Context mContext;
    private List<String> mTitleList;
    private TabLayout mTabLayout;

    /**
     * @param context 上下文
     * @param tab     需要更改的TabLayout
     * @param list    需要更改TabLayout的Title
     */
    public TabLayoutAnimUtils(Context context, TabLayout tab, List<String> list) {
        this.mContext = context;
        this.mTabLayout = tab;
        this.mTitleList = list;
    }

    /**
     * 设置Tab的样式（和类中的getTabView方法联合使用）
     */
    public void setCustomViews() {
        // getSelectedTabPosition gives -1 when no tab is selected; then every tab gets the normal
        // style and a hidden indicator.
        int tabSelectedPosition = mTabLayout.getSelectedTabPosition();
        for (int i = 0; i < mTitleList.size(); i++) {
            // The TabLayout must hold at least as many tabs as there are titles, since getTabAt
            // returns null past the last tab and the chained call would throw. setCustomView
            // returns the same tab, so the style calls below find the new view.
            TabLayout.Tab tab = mTabLayout.getTabAt(i).setCustomView(getTabView(i,tabSelectedPosition));
            if (i == tabSelectedPosition){
                changeTabSelect(tab);
            }else{
                changeTabNormal(tab);
            }
        }
    }

    /**
     * 设置每个Tab的布局格式
     *
     * @param position             设置Tab的名称为tab_item_layout.xml中的id为title的TextView
     * @param tabSelectedPosition 设置指示器是否隐藏
     */
    private View getTabView(int position,int tabSelectedPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        View indicatorV =  view.findViewById(R.id.indicator);
        textView.setText(mTitleList.get(position));
        // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected tab
        // views lay out to the same size.
        if(position==tabSelectedPosition){
            indicatorV.setVisibility(View.VISIBLE);
        }else{
            indicatorV.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * 改变Tab选中的样式
     *
     * @param tab 需要改变的Tab
     */
    public void changeTabSelect(TabLayout.Tab tab) {
        final View view = tab.getCustomView();
        // f runs from 1 to 1.1 over 200 ms and drives scale and alpha together. Alpha is 0.5 +
        // 5*(f-1), so f=1 gives 0.5, f=1.05 gives 0.75 and f=1.1 ends fully opaque at 1.0.
        ValueAnimator oa = ValueAnimator.ofFloat(1f, 1.1f).setDuration(200);
        oa.start();
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(0.5f + 5 * (f - 1f));
                view.setScaleX(f);
                view.setScaleY(f);
            }
        });
    }

    /**
     * 改变Tab默认的样式
     *
     * @param tab 需要改变的Tab
     */
    public void changeTabNormal(TabLayout.Tab tab) {
        final View view = tab.getCustomView();
        // This mirrors the selected style: f falls from 1 to 0.9 and alpha is 1 - 5*(1-f). The
        // view starts at 1.0, reaches 0.75 at f=0.95 and ends at 0.5 with scale 0.9.
        ValueAnimator oa = ValueAnimator.ofFloat(1f, 0.9f).setDuration(200);
        oa.start();
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(1f - 5 * (1f - f));
                view.setScaleX(f);
                view.setScaleY(f);
            }
        });
    }

    /**
     * 改变每个tab的宽度
     */
    public void changeTabIndicatorWidth(final TabLayout tabs, final int margin) {
        // The body is posted so it runs after the pending layout pass, when the text views usually
        // have a real width. A width still at 0 falls back to the manual measure below.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                Field mTabStrip = null;
                try {
                    // The strip is found by its private field name; if no such field exists,
                    // NoSuchFieldException is caught below and no tab changes.
                    mTabStrip = TabLayout.class.getDeclaredField("slidingTabIndicator"); //1.首先利用反射获取tablayout的mTabStrip对象
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLayout = (LinearLayout) mTabStrip.get(tabs);
                    int useMargin = margin;
                    // A margin of 0 means the default of 50. The value is used as raw pixels,
                    // unlike setIndicatorWidth, which converts from dp.
                    if (margin == 0) {
                        useMargin = 50;
                    }
                    for (int i = 0; i < mTabStripLayout.getChildCount(); i++) {
                        View tabView = mTabStripLayout.getChildAt(i);
                        // The textView field is looked up on each tab's runtime class. A failure
                        // on any tab ends the loop, and tabs handled earlier keep their new
                        // params.
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0); //去除默认的padding
                        //获取文字控件所占有的宽度
                        int width = textView.getWidth();
                        //还没有被测量时，只能手动测量
                        if (width == 0) {
                            // measure(0, 0) passes spec value 0, which is UNSPECIFIED with size 0,
                            // so the text reports its natural unconstrained width.
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = useMargin;
                        params.rightMargin = useMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void changeTabIndicatorWidth(final TabLayout tabs) {
        changeTabIndicatorWidth(tabs, 0);
    }


    /**
     * Unlike changeTabIndicatorWidth, this method runs immediately rather than posted and takes
     * its margins in dp. Every tab gets width 0 with weight 1, so tabs split the strip equally
     * whatever their text.
     */
    public void setIndicatorWidth(TabLayout tabLayout, int marginLeft, int marginRight) {
        Class<?> tabLayoutClass = TabLayout.class;
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // Without the strip field no tab is changed, as in changeTabIndicatorWidth.
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dp becomes px through the system display metrics, and the cast truncates. For example,
        // 10 dp at density 3.0 gives 30 px, and 5 dp at density 1.5 gives 7.5, stored as 7.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A new params object replaces each child's own, so widths or margins set earlier, for
            // instance by changeTabIndicatorWidth, are dropped.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
