/*
 * Lists how an event repeats (none, weekly, monthly or yearly), each with a string key and a label
 * resource, and maps a key back to a mode.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import com.norbelia.countdown.day.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum RepeatMode {
    NONE("none", R.string.repeat_none),
    WEEKLY("weekly", R.string.repeat_weekly),
    MONTHLY("monthly", R.string.repeat_monthly),
    YEARLY("yearly", R.string.repeat_yearly);

    /**
     * Built once from values(); fromKey iterates it in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int labelRes;
    private final String key;

    private RepeatMode(String key, int labelRes) {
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
    public static RepeatMode fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks each mode in declaration order with Intrinsics.areEqual and returns the first whose key
         * matches, so "monthly" gives MONTHLY. Any unmatched key gives NONE rather than null, so
         * callers never receive a missing mode.
         */
        public final RepeatMode fromKey(final String key) {
            final Iterator iterator = RepeatMode.getEntries().iterator();
            Object match = null;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if (Intrinsics.areEqual(((RepeatMode) next).getKey(), key)) {
                    match = next;
                    break;
                }
            }
            final RepeatMode repeatMode = (RepeatMode) match;
            if (repeatMode == null) {
                return RepeatMode.NONE;
            }
            return repeatMode;
        }
    }
}
