/*
 * Empty static defaults for listener type h.c; each ignores its long, exception or absent extra
 * argument.
 */
package com.applovin.exoplayer2.b;

public final class DrmSessionEventDefaults {
    public static void $default$a(h.c listener, long longArg) {
    }

    public static void $default$a(h.c listener, Exception exception) {
    }

    public static void $default$b(h.c listener) {
    }

    public static void $default$b(h.c listener, long longArg) {
    }
}
