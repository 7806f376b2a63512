/*
 * Empty static bodies for the callbacks of listener type b: every method returns void, does
 * nothing, and takes the listener first. Overloads share a letter name and differ only in the
 * arguments after the listener, mostly an event b.a followed by event-specific values. Since each
 * body is empty, calling any of them has no effect beyond evaluating its arguments.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.j.h;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v;

import java.io.IOException;

public final class AnalyticsDefaults {
    /**
     * Deprecated overloads behave the same as the rest: the body is empty and the event is
     * ignored.
     */
    @Deprecated
    public static void $default$a(b listener, b.a event) {
    }

    public static void $default$a(b listener, b.a event, float floatArg) {
    }

    public static void $default$a(b listener, b.a event, int intArg) {
    }

    public static void $default$a(b listener, b.a event, int intArg, int intArg2) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, int intArg, int intArg2, int intArg3, float floatArg) {
    }

    public static void $default$a(b listener, b.a event, int intArg, long longArg) {
    }

    public static void $default$a(b listener, b.a event, int intArg, long longArg, long longArg2) {
    }

    /**
     * The e here is the type imported from com.applovin.exoplayer2.c, not the method letter e.
     */
    @Deprecated
    public static void $default$a(b listener, b.a event, int intArg, e eArg) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, int intArg, v vArg) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, int intArg, String text, long longArg) {
    }

    public static void $default$a(b listener, b.a event, long longArg) {
    }

    public static void $default$a(b listener, b.a event, long longArg, int intArg) {
    }

    public static void $default$a(b listener, b.a event, ak akArg) {
    }

    public static void $default$a(b listener, b.a event, am amArg) {
    }

    public static void $default$a(b listener, b.a event, an.a anArg) {
    }

    /**
     * The event may be null here; since the body never reads it, a null event causes no exception.
     */
    public static void $default$a(b listener, @Nullable b.a event, ab abArg, int intArg) {
    }

    public static void $default$a(b listener, b.a event, ac acArg) {
    }

    public static void $default$a(b listener, b.a event, an.e eArg, an.e eArg2, int intArg) {
    }

    public static void $default$a(b listener, b.a event, e eArg) {
    }

    public static void $default$a(b listener, b.a event, com.applovin.exoplayer2.g.a gArg) {
    }

    public static void $default$a(b listener, b.a event, ad adArg, h hArg) {
    }

    public static void $default$a(b listener, b.a event, j jArg, m mArg) {
    }

    /**
     * The IOException is received as a value, not thrown, and since nothing reads it, it is
     * neither logged nor rethrown.
     */
    public static void $default$a(b listener, b.a event, j jArg, m mArg, IOException ioException, boolean flag) {
    }

    public static void $default$a(b listener, b.a event, m mArg) {
    }

    public static void $default$a(b listener, b.a event, o oArg) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, v vArg) {
    }

    /**
     * The v argument is marked nullable while the h argument is not; neither is read.
     */
    public static void $default$a(b listener, b.a event, @Nullable v vArg, com.applovin.exoplayer2.c.h hArg) {
    }

    /**
     * Exceptions passed to these defaults are dropped silently, so an error reported only through
     * this path leaves no trace.
     */
    public static void $default$a(b listener, b.a event, Exception exception) {
    }

    public static void $default$a(b listener, b.a event, Object object, long longArg) {
    }

    public static void $default$a(b listener, b.a event, String text) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, String text, long longArg) {
    }

    public static void $default$a(b listener, b.a event, String text, long longArg, long longArg2) {
    }

    public static void $default$a(b listener, b.a event, boolean flag) {
    }

    @Deprecated
    public static void $default$a(b listener, b.a event, boolean flag, int intArg) {
    }

    /**
     * Unlike every other method here, this one takes no b.a event; it receives an an value and a
     * b.b_2 events argument instead.
     */
    public static void $default$a(b listener, an anArg, b.b_2 events) {
    }

    /**
     * The b-named overloads mirror several a-named parameter lists, such as (event, String, long,
     * long) under both names, yet they are distinct methods and both do nothing.
     */
    @Deprecated
    public static void $default$b(b listener, b.a event) {
    }

    public static void $default$b(b listener, b.a event, int intArg) {
    }

    public static void $default$b(b listener, b.a event, int intArg, long longArg, long longArg2) {
    }

    @Deprecated
    public static void $default$b(b listener, b.a event, int intArg, e eArg) {
    }

    public static void $default$b(b listener, b.a event, e eArg) {
    }

    public static void $default$b(b listener, b.a event, j jArg, m mArg) {
    }

    @Deprecated
    public static void $default$b(b listener, b.a event, v vArg) {
    }

    public static void $default$b(b listener, b.a event, @Nullable v vArg, com.applovin.exoplayer2.c.h hArg) {
    }

    public static void $default$b(b listener, b.a event, Exception exception) {
    }

    public static void $default$b(b listener, b.a event, String text) {
    }

    @Deprecated
    public static void $default$b(b listener, b.a event, String text, long longArg) {
    }

    public static void $default$b(b listener, b.a event, String text, long longArg, long longArg2) {
    }

    public static void $default$b(b listener, b.a event, boolean flag) {
    }

    public static void $default$b(b listener, b.a event, boolean flag, int intArg) {
    }

    /**
     * Overloads named c, d, e, f, g and h continue the same pattern with fewer parameter lists per
     * name, shrinking to a single (listener, event) form for g and h.
     */
    @Deprecated
    public static void $default$c(b listener, b.a event) {
    }

    public static void $default$c(b listener, b.a event, int intArg) {
    }

    public static void $default$c(b listener, b.a event, e eArg) {
    }

    public static void $default$c(b listener, b.a event, j jArg, m mArg) {
    }

    public static void $default$c(b listener, b.a event, Exception exception) {
    }

    public static void $default$c(b listener, b.a event, boolean flag) {
    }

    /**
     * This form takes only the listener and event and, unlike the a, b and c versions with the
     * same parameters, is not deprecated.
     */
    public static void $default$d(b listener, b.a event) {
    }

    /**
     * Deprecated while the int overloads of a, b, c, e and f are not.
     */
    @Deprecated
    public static void $default$d(b listener, b.a event, int intArg) {
    }

    public static void $default$d(b listener, b.a event, e eArg) {
    }

    public static void $default$d(b listener, b.a event, Exception exception) {
    }

    /**
     * Deprecated, whereas the single-boolean overloads of a, b, c and e are not.
     */
    @Deprecated
    public static void $default$d(b listener, b.a event, boolean flag) {
    }

    public static void $default$e(b listener, b.a event) {
    }

    public static void $default$e(b listener, b.a event, int intArg) {
    }

    public static void $default$e(b listener, b.a event, boolean flag) {
    }

    public static void $default$f(b listener, b.a event) {
    }

    public static void $default$f(b listener, b.a event, int intArg) {
    }

    public static void $default$g(b listener, b.a event) {
    }

    public static void $default$h(b listener, b.a event) {
    }
}
