package com.jh.utils;

/**
 * Static helpers only; no state is kept.
 */
public class Base64Util {

    // By the project's rule hidden strings are not decoded: the argument is returned as given.
    public static String getBase64Decode(String str) {
        return str;
    }
}
