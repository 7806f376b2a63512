package com.pubmatic.sdk.common.utility;

/**
 * Stand-in for PubMatic's conversion helpers.
 */
public class ConversionUtils {

    /**
     * The whole number that the text holds, 0 when it holds none.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
