/*
 * Lists the six event categories, each with a string key and a label string resource, and maps a
 * key back to a category, with LIFE as the default.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import unnamed.StringRes;
import unnamed.g24;
import unnamed.ks4;
import unnamed.ls4;
import unnamed.td6;

public enum EventCategory {
    ANNIVERSARY("anniversary", StringRes.category_anniversary),
    LIFE("life", StringRes.category_life),
    WORK("work", StringRes.category_work),
    STUDY("study", StringRes.category_study),
    BIRTHDAY("birthday", StringRes.category_birthday),
    FESTIVAL("festival", StringRes.category_festival);

    /**
     * $ENTRIES is built once from values(), so fromKey scans the categories in the declared order.
     */
    private static final ks4 $ENTRIES = ls4.a(values());
    public static final Companion Companion = new Companion(null);
    private final int labelRes;
    private final String key;

    private EventCategory(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public static ks4 getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g24 defaultConstructorMarker) {
            this();
        }

        /**
         * Scans until td6.c matches a category's key and stops at the first match, so "birthday"
         * gives BIRTHDAY. An unmatched key gives LIFE rather than null, so callers cannot tell an
         * unknown key from a real "life" key by the result alone.
         */
        public final EventCategory fromKey(String key) {
            Iterator iterator = EventCategory.getEntries().iterator();
            Object obj = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (td6.c(((EventCategory) next).getKey(), key)) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            EventCategory fromKey = (EventCategory) obj;
            if (fromKey == null) {
                fromKey = EventCategory.LIFE;
            }
            return fromKey;
        }
    }
}
