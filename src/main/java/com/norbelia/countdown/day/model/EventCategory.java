/*
 * Lists the six event categories, each with a string key and a label string resource, and maps a
 * key back to a category, with LIFE as the default.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import com.norbelia.countdown.day.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum EventCategory {
    ANNIVERSARY("anniversary", R.string.category_anniversary),
    LIFE("life", R.string.category_life),
    WORK("work", R.string.category_work),
    STUDY("study", R.string.category_study),
    BIRTHDAY("birthday", R.string.category_birthday),
    FESTIVAL("festival", R.string.category_festival);

    /**
     * $ENTRIES is built once from values(), so fromKey scans the categories in the declared order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int labelRes;
    private final String key;

    private EventCategory(String key, int labelRes) {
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

    /**
     * Static form of Companion.fromKey, as @JvmStatic would give it, for Kotlin callers.
     */
    public static EventCategory fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans until Intrinsics.areEqual matches a category's key and stops at the first match, so "birthday"
         * gives BIRTHDAY. An unmatched key gives LIFE rather than null, so callers cannot tell an
         * unknown key from a real "life" key by the result alone.
         */
        public final EventCategory fromKey(String key) {
            Iterator iterator = EventCategory.getEntries().iterator();
            Object match = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((EventCategory) next).getKey(), key)) {
                        match = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            EventCategory category = (EventCategory) match;
            if (category == null) {
                category = EventCategory.LIFE;
            }
            return category;
        }
    }
}
