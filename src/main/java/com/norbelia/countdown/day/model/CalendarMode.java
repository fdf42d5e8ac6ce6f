/*
 * Names the two calendar systems an event can use, each carrying a string key, and maps a key back
 * to its constant.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum CalendarMode {
    SOLAR("solar"),
    LUNAR("lunar");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String key;

    private CalendarMode(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Static form of Companion.fromKey, as @JvmStatic would give it, for Kotlin callers.
     */
    public static CalendarMode fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Walks getEntries in declaration order and returns the first constant whose key Intrinsics.areEqual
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
                if (Intrinsics.areEqual(((CalendarMode) next).getKey(), key)) {
                    calendarMode = (CalendarMode) next;
                    break;
                }
            }
            if (calendarMode == null) {
                return CalendarMode.SOLAR;
            }
            return calendarMode;
        }
    }
}
