/*
 * Lists the three poster layouts, each with a key and a label string resource. Unlike the other
 * keyed enums here it has no Companion.fromKey, so no key lookup or default is defined for it.
 */
package com.norbelia.countdown.day.model;

import com.norbelia.countdown.day.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PosterLayoutStyle {
    MODERN("modern", R.string.poster_layout_modern),
    CALENDAR("calendar", R.string.poster_layout_calendar),
    CINEMA("cinema", R.string.poster_layout_cinema);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int labelRes;
    private final String key;

    private PosterLayoutStyle(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
