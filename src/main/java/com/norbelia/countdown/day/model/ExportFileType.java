/*
 * Names the three export kinds, ICS, BACKUP and POSTER, exposed through getEntries.
 */
package com.norbelia.countdown.day.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExportFileType {
    ICS,
    BACKUP,
    POSTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
