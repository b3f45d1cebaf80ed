/*
 * isEmpty counts only null or zero length as empty, while isBlank also counts text of only
 * whitespace.
 */
package com.evrenex.sylibrary.utils;

/**
 * 字符串判断
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }
}
