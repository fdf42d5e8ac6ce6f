/*
 * Filter choices: ALL, the six EventCategory names, and ARCHIVED, in that declared order.
 */
package com.norbelia.countdown.day.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterCategory {
    ALL,
    ANNIVERSARY,
    LIFE,
    WORK,
    STUDY,
    BIRTHDAY,
    FESTIVAL,
    ARCHIVED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
