/*
 * Defines the card colour themes. Each constant pairs a key and a name string resource with an
 * isPro flag and six colour values. Companion.fromKey maps a key back to its constant and falls
 * back to NAVY_GOLD, so it never returns null. The colour getters only return the values set in
 * the constructor.
 */
package com.norbelia.countdown.day.model;

import java.util.Iterator;

import com.norbelia.countdown.day.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum CardThemeId {
    /**
     * Constructor order is key, nameRes, isPro, then gradient start, gradient end, accent, badge
     * background, text primary and text secondary. All six colours are long, so swapping two of
     * them still compiles. Only NAVY_GOLD and CRIMSON_SUNSET have isPro false, and every theme
     * uses 4294967295 as its primary text colour.
     */
    NAVY_GOLD("navy_gold", R.string.theme_navy_gold, false, 4279970386L, 4281025149L, 4294166121L, 871614057L, 4294967295L, 3655658751L),
    CRIMSON_SUNSET("crimson_sunset", R.string.theme_crimson_sunset, false, 4285404707L, 4288556836L, 4294955392L, 872403328L, 4294967295L, 3657426912L),
    EMERALD_AURORA("emerald_aurora", R.string.theme_emerald_aurora, true, 4278926900L, 4279657298L, 4286378183L, 863826119L, 4294967295L, 3655139315L),
    ROSE_SILK("rose_silk", R.string.theme_rose_silk, true, 4284357441L, 4287837283L, 4294951391L, 872399327L, 4294967295L, 3657426162L),
    OBSIDIAN_STAR("obsidian_star", R.string.theme_obsidian_star, true, 4279506980L, 4281021002L, 4289049852L, 866497788L, 4294967295L, 3655526640L),
    AMBER_PAPER("amber_paper", R.string.theme_amber_paper, true, 4284363019L, 4287253010L, 4294829706L, 872277642L, 4294967295L, 3657364423L);

    /**
     * $ENTRIES is built once from values(), so getEntries and fromKey see the constants in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * Colours are kept as long because values such as 4294967295 are above Integer.MAX_VALUE and
     * would not fit in an int.
     */
    private final long accentArgb;
    private final long badgeBgArgb;
    private final long gradientEndArgb;
    private final long gradientStartArgb;
    private final boolean isPro;
    private final String key;
    private final int nameRes;
    private final long textPrimaryArgb;
    private final long textSecondaryArgb;

    private CardThemeId(String key, int nameRes, boolean isPro, long gradientStartArgb, long gradientEndArgb, long accentArgb, long badgeBgArgb, long textPrimaryArgb, long textSecondaryArgb) {
        this.key = key;
        this.nameRes = nameRes;
        this.isPro = isPro;
        this.gradientStartArgb = gradientStartArgb;
        this.gradientEndArgb = gradientEndArgb;
        this.accentArgb = accentArgb;
        this.badgeBgArgb = badgeBgArgb;
        this.textPrimaryArgb = textPrimaryArgb;
        this.textSecondaryArgb = textSecondaryArgb;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final boolean isPro() {
        return this.isPro;
    }

    public final long getGradientStartArgb() {
        return this.gradientStartArgb;
    }

    public final long getGradientEndArgb() {
        return this.gradientEndArgb;
    }

    public final long getAccentArgb() {
        return this.accentArgb;
    }

    public final long getBadgeBgArgb() {
        return this.badgeBgArgb;
    }

    public final long getTextPrimaryArgb() {
        return this.textPrimaryArgb;
    }

    public final long getTextSecondaryArgb() {
        return this.textSecondaryArgb;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Static form of Companion.fromKey, as @JvmStatic would give it, for Kotlin callers.
     */
    public static CardThemeId fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the first entry in declaration order whose key Intrinsics.areEqual matches, so "rose_silk"
         * gives ROSE_SILK. An unmatched key gives NAVY_GOLD, which is one of the two themes with
         * isPro false.
         */
        public final CardThemeId fromKey(String key) {
            Iterator iterator = CardThemeId.getEntries().iterator();
            Object match = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((CardThemeId) next).getKey(), key)) {
                        match = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            CardThemeId theme = (CardThemeId) match;
            if (theme == null) {
                theme = CardThemeId.NAVY_GOLD;
            }
            return theme;
        }
    }
}
