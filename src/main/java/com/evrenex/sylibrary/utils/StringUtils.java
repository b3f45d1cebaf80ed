/*
 * Both checks accept null. isNumeric0 needs at least one ASCII digit and nothing else, so signs,
 * points and an empty string fail.
 */
package com.evrenex.sylibrary.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null、空串或只含空白字符时为true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 全部由数字组成时为true
     */
    public static boolean isNumeric0(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
