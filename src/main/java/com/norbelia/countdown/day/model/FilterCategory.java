/*
 * Filter choices: ALL, the six EventCategory names, and ARCHIVED, in that declared order.
 */
package com.norbelia.countdown.day.model;

import unnamed.ks4;
import unnamed.ls4;

public enum FilterCategory {
    ALL,
    ANNIVERSARY,
    LIFE,
    WORK,
    STUDY,
    BIRTHDAY,
    FESTIVAL,
    ARCHIVED;

    private static final ks4 $ENTRIES = ls4.a(values());

    public static ks4 getEntries() {
        return $ENTRIES;
    }
}
