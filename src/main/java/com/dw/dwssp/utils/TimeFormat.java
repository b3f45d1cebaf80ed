/*
 * Parses a time string with the fixed pattern yyyy-MM-dd HH:mm:ss and prints it again with the
 * caller's pattern fmt. Input that fails to parse yields an empty string rather than an exception.
 */
package com.dw.dwssp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {

    /**
     * @fmt  要转化的日期格式
     * @time 要转化的时间字符串
     * @return 返回转化结果，空字符串--失败，转化结果--成功
     */
    public static String format(String fmt, String time) {
        String result = "";
        String beforeTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format1 = new SimpleDateFormat(beforeTime);
        try {
            Date date = format1.parse(time);
            SimpleDateFormat format = new SimpleDateFormat(fmt);
            result = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
