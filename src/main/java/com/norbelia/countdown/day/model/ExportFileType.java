/*
 * Names the three export kinds, ICS, BACKUP and POSTER, exposed through getEntries.
 */
package com.norbelia.countdown.day.model;

import unnamed.ks4;
import unnamed.ls4;

public enum ExportFileType {
    ICS,
    BACKUP,
    POSTER;

    private static final ks4 $ENTRIES = ls4.a(values());

    public static ks4 getEntries() {
        return $ENTRIES;
    }
}
