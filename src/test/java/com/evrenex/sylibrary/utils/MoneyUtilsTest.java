/*
 * Checks the unit chosen for amounts from hundreds to millions, the map form's separate value and
 * unit, and thousands grouping under the Chinese locale.
 */
package com.evrenex.sylibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Locale;

/** Amounts take the largest unit they reach, cut to whole units; the plain format groups thousands. */
public class MoneyUtilsTest {

    @Test
    public void amountsTakeTheLargestUnitReached() {
        assertEquals("999元", MoneyUtils.amountConversion(999));
        assertEquals("1千元", MoneyUtils.amountConversion(1999));
        assertEquals("2万元", MoneyUtils.amountConversion(25000));
        // 1999999 is one full million and the rest is cut, giving 1, not 2.
        assertEquals("1百万", MoneyUtils.amountConversion(1999999));

        HashMap<String, String> map = MoneyUtils.amountConversionMap(25000);
        assertEquals("2", map.get("amount"));
        assertEquals("万元", map.get("amoun_unit"));
    }

    @Test
    public void formatGroupsThousands() {
        Locale before = Locale.getDefault();
        // Grouping follows the default locale, so it is fixed here and restored after.
        Locale.setDefault(Locale.CHINA);
        try {
            assertEquals("1,234,567", MoneyUtils.amountConversionFormat(1234567L));
            // The trailing zero of 1234.50 is dropped.
            assertEquals("1,234.5", MoneyUtils.amountConversionFormat(1234.50));
        } finally {
            Locale.setDefault(before);
        }
    }
}
