package com.dw.dwssp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activities register themselves here so that a logout can close them all at once.
 */
public class CloseActivityClass {

    /**
     * Nothing in this class adds to the list. finishOtherActivity only removes entries.
     */
    public static List<Activity> activityList = new ArrayList<>();

    public static void finishOtherActivity(Class<?> keep) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Compares exact classes, so subclasses of keep are finished too. Removal goes through
            // the iterator to avoid ConcurrentModificationException.
            if (activity.getClass() != keep) {
                activity.finish();
                iterator.remove();
            }
        }
    }
}
