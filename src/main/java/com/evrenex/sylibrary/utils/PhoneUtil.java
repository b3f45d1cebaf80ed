/*
 * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
 */
package com.evrenex.sylibrary.utils;

public class PhoneUtil {

    /**
     * 是否为11位手机号码
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }
}
