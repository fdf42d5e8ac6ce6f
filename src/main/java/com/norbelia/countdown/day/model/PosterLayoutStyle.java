/*
 * Lists the three poster layouts, each with a key and a label string resource. Unlike the other
 * keyed enums here it has no Companion.fromKey, so no key lookup or default is defined for it.
 */
package com.norbelia.countdown.day.model;

import unnamed.StringRes;
import unnamed.ks4;
import unnamed.ls4;

public enum PosterLayoutStyle {
    MODERN("modern", StringRes.poster_layout_modern),
    CALENDAR("calendar", StringRes.poster_layout_calendar),
    CINEMA("cinema", StringRes.poster_layout_cinema);

    private static final ks4 $ENTRIES = ls4.a(values());
    private final int labelRes;
    private final String key;

    private PosterLayoutStyle(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public static ks4 getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
