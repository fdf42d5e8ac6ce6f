/*
 * Names the two list orderings, URGENCY and RECENT, exposed through getEntries.
 */
package com.norbelia.countdown.day.model;

import unnamed.ks4;
import unnamed.ls4;

public enum SortMode {
    URGENCY,
    RECENT;

    private static final ks4 $ENTRIES = ls4.a(values());

    public static ks4 getEntries() {
        return $ENTRIES;
    }
}
