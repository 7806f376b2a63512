/*
 * Empty static bodies for callbacks of listener type g, each taking the listener first and
 * ignoring all arguments.
 */
package com.applovin.exoplayer2.b;

import androidx.annotation.Nullable;

public final class AudioRendererEventDefaults {
    public static void $default$a(g listener, int intArg, long longArg, long longArg2) {
    }

    public static void $default$a(g listener, long longArg) {
    }

    @Deprecated
    public static void $default$a(g listener, com.applovin.exoplayer2.v vArg) {
    }

    /**
     * The name a_ sets this apart from the a overloads; its one extra argument is a boolean that
     * is never read.
     */
    public static void $default$a_(g listener, boolean flag) {
    }

    /**
     * Only v may be null; the h argument carries no nullable mark, though neither is read.
     */
    public static void $default$b(g listener, @Nullable com.applovin.exoplayer2.v vArg, com.applovin.exoplayer2.c.h hArg) {
    }

    public static void $default$b(g listener, Exception exception) {
    }

    public static void $default$b(g listener, String text) {
    }

    public static void $default$b(g listener, String text, long longArg, long longArg2) {
    }

    public static void $default$c(g listener, com.applovin.exoplayer2.c.e eArg) {
    }

    public static void $default$c(g listener, Exception exception) {
    }

    public static void $default$d(g listener, com.applovin.exoplayer2.c.e eArg) {
    }
}
