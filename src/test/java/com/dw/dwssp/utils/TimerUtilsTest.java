package com.dw.dwssp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The time left until an end time, in days, hours, minutes and seconds; nothing once it has passed. */
public class TimerUtilsTest {
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Test
    public void showsTheTimeLeft() {
        // 90,090 seconds ahead ((25 × 60 + 1) × 60 + 30), which is 1 day, 1 hour, 1 minute and 30
        // seconds.
        String end = df.format(new Date(System.currentTimeMillis() + ((25 * 60 + 1) * 60 + 30) * 1000L));
        String left = new TimerUtils().getTime(end);
        // the end time has whole seconds, so the seconds left are 29 or 30
        assertTrue(left, left.matches("剩余:1天1时1分(29|30)秒"));

        // An end time one second past and text that is no date both give an empty string.
        assertEquals("", new TimerUtils().getTime(df.format(new Date(System.currentTimeMillis() - 1000))));
        assertEquals("", new TimerUtils().getTime("明天"));
    }
}
