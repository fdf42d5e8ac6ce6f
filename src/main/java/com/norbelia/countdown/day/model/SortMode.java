/*
 * Names the two list orderings, URGENCY and RECENT, exposed through getEntries.
 */
package com.norbelia.countdown.day.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortMode {
    URGENCY,
    RECENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
