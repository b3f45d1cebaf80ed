package com.dw.dwssp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A "yyyy-MM-dd HH:mm:ss" time comes out in the given format; any other input gives "". */
public class TimeFormatTest {

    @Test
    public void formatsServerTimes() {
        assertEquals("03月05日 08:09", TimeFormat.format("MM月dd日 HH:mm", "2020-03-05 08:09:10"));
        // An input with no time part does not match, so the result is empty.
        assertEquals("", TimeFormat.format("MM月dd日", "2020-03-05"));
    }
}
