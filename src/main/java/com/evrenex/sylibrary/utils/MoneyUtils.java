/*
 * Shortens a long money amount into a truncated figure plus a Chinese unit, either as a two-entry
 * map or as one string, by testing the thresholds 1,000,000, 10,000 and 1,000 from largest down.
 * It also formats plain numbers with the default locale's NumberFormat.
 */
package com.evrenex.sylibrary.utils;

import java.text.NumberFormat;
import java.util.HashMap;

/**
 * 金额数字计化...
 */
public class MoneyUtils {

    /**
     * 根据金额的变化，边哦换多钱为万元，千元，百万....Map 集合的返回
     *
     * @Return Map <金额 ,单位>
     */
    public static HashMap<String, String> amountConversionMap(long balance) {
        HashMap<String,String>  map = new HashMap<>();
        // The first threshold reached wins and integer division truncates, so 2,500,000 gives "2"
        // with 百万 and 19,999 gives "1" with 万元; zero and negative values fall through unchanged
        // with 元.
        if (balance >= 1000000) {
            map.put("amount", ""+ balance / 1000000);
            map.put("amoun_unit", "百万");
            return map;
        }
        if (balance >= 10000) {
            map.put("amount", "" + balance / 10000);
            map.put("amoun_unit", "万元");
            return map;
        }
        if (balance >= 1000) {
            map.put("amount", "" + balance / 1000);
            map.put("amoun_unit", "千元");
            return map;
        }
        map.put("amount", "" + balance);
        map.put("amoun_unit", "元");

        return map;
    }
    /**
     * Same branching as the map version, but the figure and unit are joined into one string.
     */
    public static String amountConversion(long balance) {
        if (balance >= 1000000) {
            return balance / 1000000 + "百万";
        }
        if (balance >= 10000) {
            return balance / 10000 + "万元";
        }
        if (balance >= 1000) {
            return balance / 1000 + "千元";
        }
        return balance + "元";
    }
    /**
     * 金额的格式化,主要的是整数金额商场中整数是默认省略小数点小数的，就全权交给格式化来完成
     */
    public static String amountConversionFormat(long money) {
        // Grouping separators follow the device's default locale, for example 1234567 becomes
        // "1,234,567" in an English locale.
        return NumberFormat.getInstance().format(money);
    }

    public static String amountConversionFormat(double money) {
        return NumberFormat.getInstance().format(money);
    }
}
