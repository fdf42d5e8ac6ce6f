/*
 * Lists how an event repeats (none, weekly, monthly or yearly), each with a string key and a label
 * resource, and maps a key back to a mode.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import unnamed.StringRes;
import unnamed.g24;
import unnamed.ks4;
import unnamed.ls4;
import unnamed.td6;

public enum RepeatMode {
    NONE("none", StringRes.repeat_none),
    WEEKLY("weekly", StringRes.repeat_weekly),
    MONTHLY("monthly", StringRes.repeat_monthly),
    YEARLY("yearly", StringRes.repeat_yearly);

    /**
     * Built once from values(); fromKey iterates it in declaration order.
     */
    private static final ks4 $ENTRIES = ls4.a(values());
    public static final Companion Companion = new Companion(null);
    private final int labelRes;
    private final String key;

    private RepeatMode(String key, int labelRes) {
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

        public Companion(final g24 defaultConstructorMarker) {
            this();
        }

        /**
         * Checks each mode in declaration order with td6.c and returns the first whose key
         * matches, so "monthly" gives MONTHLY. Any unmatched key gives NONE rather than null, so
         * callers never receive a missing mode.
         */
        public final RepeatMode fromKey(final String key) {
            final Iterator iterator = RepeatMode.getEntries().iterator();
            Object obj = null;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if (td6.c(((RepeatMode) next).getKey(), key)) {
                    obj = next;
                    break;
                }
            }
            final RepeatMode repeatMode = (RepeatMode) obj;
            if (repeatMode == null) {
                return RepeatMode.NONE;
            }
            return repeatMode;
        }
    }
}
