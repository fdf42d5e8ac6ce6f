/*
 * Names the two calendar systems an event can use, each carrying a string key, and maps a key back
 * to its constant.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import unnamed.g24;
import unnamed.ks4;
import unnamed.ls4;
import unnamed.td6;

public enum CalendarMode {
    SOLAR("solar"),
    LUNAR("lunar");

    private static final ks4 $ENTRIES = ls4.a(values());
    public static final Companion Companion = new Companion(null);
    private final String key;

    private CalendarMode(String str) {
        this.key = str;
    }

    public static ks4 getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g24 defaultConstructorMarker) {
            this();
        }

        /**
         * Walks getEntries in declaration order and returns the first constant whose key td6.c
         * matches. Any other key falls back to SOLAR: fromKey("lunar") gives LUNAR while
         * fromKey("moon") gives SOLAR. Renaming a key string therefore sends lookups of the old
         * string to SOLAR.
         */
        public final CalendarMode fromKey(String key) {
            CalendarMode calendarMode = null;
            Iterator it = CalendarMode.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (td6.c(((CalendarMode) next).getKey(), key)) {
                    calendarMode = (CalendarMode) next;
                    break;
                }
            }
            CalendarMode $entry = calendarMode;
            if ($entry == null) {
                return CalendarMode.SOLAR;
            }
            return $entry;
        }
    }
}
