package com.dw.dwssp.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Phone-number checks and masking, and a plain file copy.
 */
public class SystemUtils {

    public static boolean isMobile(String phone) {
        // The whole string must match: 11 digits, starting with 1, with a second digit from 3 to
        // 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isMobileNO(String phone) {
        return isMobile(phone);
    }

    /**
     * "13812345678" becomes "138****5678".
     */
    public static String hidePhoneNum(String phone) {
        // Masks digits 4 to 7 of each run of eleven digits. Shorter input is returned unchanged.
        return phone == null ? "" : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Failures are only logged; the target is then missing or partly written.
     */
    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
