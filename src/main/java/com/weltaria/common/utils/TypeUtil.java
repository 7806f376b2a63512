/*
 * Each method catches its parse failure and returns a fallback, so callers can pass strings,
 * numbers or null.
 */
package com.weltaria.common.utils;

/**
 * Lenient conversions of config values: null or a value of another kind gives 0, "" or false.
 */
public class TypeUtil {

    public static double strToDouble(String str) {
        try {
            // A null string or text like "abc" gives 0; "1.5" gives 1.5.
            return Double.parseDouble(str);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static String objToString(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    public static int objToInt(Object obj) {
        try {
            // Numbers are truncated, e.g. 3.9 gives 3, while strings are trimmed and parsed as
            // whole numbers, so " 42 " gives 42 but "3.9" gives 0.
            return obj instanceof Number ? ((Number) obj).intValue() : Integer.parseInt(objToString(obj).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean objToBoolean(Object obj) {
        // Only "true" in any letter case, after trimming, gives true; "1" and "yes" give false.
        return obj instanceof Boolean ? (Boolean) obj : Boolean.parseBoolean(objToString(obj).trim());
    }
}
