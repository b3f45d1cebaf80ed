package com.dw.dwssp.utils;

/**
 * Keys for the ID-card OCR service (placeholders: no real key is kept in the source).
 */
public class Config {

    /**
     * Not final, so any code can replace these values at runtime.
     */
    public static String apiKey = "OCR_API_KEY";
    public static String secretKey = "OCR_SECRET_KEY";
}
