/*
 * Builds `TabLayout`s in a plain Activity with the app theme and checks what `TabLayoutAnimUtils`
 * does to them. `setCustomViews` gives each tab a view with a title and an indicator, and styles
 * it by whether the tab is selected. `setIndicatorWidth` and `changeTabIndicatorWidth` change the
 * layout params of tab views inside the layout's strip. The assertions walk `TabLayout`'s own view
 * tree: child 0 is the strip, and its children are the tab views in order.
 */
package com.dw.dwssp.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.dwssp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Each tab gets its title; only the selected one shows the indicator and grows, the others shrink. */
@RunWith(RobolectricTestRunner.class)
public class TabLayoutAnimUtilsTest {

    @Test
    public void theSelectedTabIsMarked() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The theme is set before `TabLayout` is constructed, because `TabLayout` reads its
        // attributes from the theme.
        activity.setTheme(R.style.AppTheme);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab());
        // Passing true selects the second tab, so index 1 is the selected one.
        tabs.addTab(tabs.newTab(), true);

        new TabLayoutAnimUtils(activity, tabs, Arrays.asList("最新", "最热")).setCustomViews();
        // Idling 300 ms lets the state animations finish, so the checks below see end values: the
        // selected tab at scale 1.1 and alpha 1, the other at 0.9 and 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        View normal = tabs.getTabAt(0).getCustomView();
        View selected = tabs.getTabAt(1).getCustomView();
        assertEquals("最热", ((TextView) selected.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, selected.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, normal.findViewById(R.id.indicator).getVisibility());
        assertEquals(1.1f, selected.getScaleX(), 0.001f);
        assertEquals(0.9f, normal.getScaleX(), 0.001f);
        assertEquals(1f, selected.getAlpha(), 0.001f);
        assertEquals(0.5f, normal.getAlpha(), 0.001f);
    }

    @Test
    public void indicatorWidthSharesTheStripWithTheMargins() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("最新"));
        tabs.addTab(tabs.newTab().setText("最热"));

        new TabLayoutAnimUtils(activity, tabs, Arrays.asList("最新", "最热")).setIndicatorWidth(tabs, 10, 20);

        // Tab 1 of the strip gets weight 1 and width 0, so every tab takes an equal share of what
        // remains after its margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).getLayoutParams();
        assertEquals(1f, params.weight, 0f);
        assertEquals(0, params.width);
        // Margins are given in dp and converted with the system density, truncated; at density 2,
        // 10 and 20 become 20 and 40 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals((int) (10 * density), params.leftMargin);
        assertEquals((int) (20 * density), params.rightMargin);
    }

    /** The app's tab layouts are subclasses of TabLayout; the strip is still found in them. */
    @Test
    public void indicatorWidthReachesASubclassOfTabLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // The empty anonymous body makes this a subclass, so the strip must be found without the
        // class being exactly `TabLayout`.
        TabLayout tabs = new TabLayout(activity) {};
        tabs.addTab(tabs.newTab().setText("最新"));
        // The layout is set as content of an already set-up activity, so its tab views are
        // attached when the widths change.
        activity.setContentView(tabs);
        TabLayoutAnimUtils utils = new TabLayoutAnimUtils(activity, tabs, Arrays.asList("最新"));

        utils.setIndicatorWidth(tabs, 10, 20);
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        assertEquals((int) (10 * Resources.getSystem().getDisplayMetrics().density), ((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin);

        // The new margin 7 is checked after idling the looper, so any work the call posts has run;
        // 7 comes out as passed, with no density conversion.
        utils.changeTabIndicatorWidth(tabs, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((LinearLayout.LayoutParams) tab.getLayoutParams()).leftMargin);
    }
}
