/*
 * Builds an IndicatorAdapt over two titles in a plain activity, clicks the title view made for
 * index 1 and checks the count, its text and that the listener received exactly that index once.
 */
package com.dw.dwssp.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One title per string; tapping a title reports its index. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorAdaptTest {

    @Test
    public void aTappedTitleReportsItsIndex() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IndicatorAdapt adapt = new IndicatorAdapt(activity, Arrays.asList("全部", "待办"));
        List<Integer> taps = new ArrayList<>();
        // Each index the adapter reports is appended in order, so one tap gives "[1]".
        adapt.setOnIndicatorTapClickListener(taps::add);

        TextView title = (TextView) adapt.getTitleView(activity, 1);
        title.performClick();

        assertEquals(2, adapt.getCount());
        assertEquals("待办", title.getText().toString());
        assertEquals("[1]", taps.toString());
    }
}
