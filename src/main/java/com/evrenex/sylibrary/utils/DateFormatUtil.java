/*
 * Reformats a timestamp string by parsing it with one pattern and printing its date part with
 * another.
 */
package com.evrenex.sylibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateFormatUtil {

    /**
     * 服务器时间"yyyy-MM-dd HH:mm:ss"转为"yyyy-MM-dd"，无法解析时原样返回
     */
    public static String transForDate2(String date) {
        // SimpleDateFormat.parse reads from the start of the text and may ignore whatever follows
        // the seconds.
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
