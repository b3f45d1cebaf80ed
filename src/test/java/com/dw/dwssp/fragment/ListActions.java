package com.dw.dwssp.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** What a user does to the app's paging lists, and finding what the screen shows. */
public final class ListActions {
    private ListActions() {
    }

    /** Lets the screen's clock run for a while: layout frames, scrolling and delayed posts. */
    public static void settle(long millis) {
        // Time runs in 50 ms steps, so a count that is not a multiple of 50 rounds up (120 runs
        // 150 ms), and zero or less runs nothing.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static int rows(RecyclerView list) {
        // This throws when the list has no adapter yet.
        return list.getAdapter().getItemCount();
    }

    /** Scrolls to the last row and drags the list on up there, letting it come to rest (which asks for more). */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(rows(list) - 1);
        settle(200);
        // The finger moves up by 200 px, which drags the content further past its last row.
        drag(list, 300, 100);
        settle(3000);
    }

    /** Pulls the list down from its top. */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        settle(200);
        // The finger moves down by 290 px from near the top edge.
        drag(list, 10, 300);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All four events share the down time t; the middle move lands halfway, at (10 + 300) / 2
        // = 155 for a pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** The shown text view under root whose text is exactly this, or null. */
    public static TextView text(View root, String text) {
        // The search is depth first, so the first match in child order wins; isShown also needs
        // every ancestor visible.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the list that holds this text (scrolled into view first if needed). */
    public static View row(RecyclerView list, String text) {
        // This checks every attached child after each scroll and returns the list's direct child,
        // not the text view.
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            settle(100);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (text(list.getChildAt(j), text) != null) {
                    return list.getChildAt(j);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
