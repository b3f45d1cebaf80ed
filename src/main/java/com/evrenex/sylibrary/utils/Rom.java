/*
 * Detects MIUI by reading a system property through reflection on SystemProperties.
 */
package com.evrenex.sylibrary.utils;

import android.text.TextUtils;

/**
 * 系统ROM判断
 */
public class Rom {

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    private static String getProp(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            // Any reflection failure returns null, which isMiui treats as not MIUI.
            return null;
        }
    }
}
