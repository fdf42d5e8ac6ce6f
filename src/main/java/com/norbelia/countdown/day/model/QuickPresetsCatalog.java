/*
 * Builds, once in the static initializer, a fixed list of six QuickPreset entries and exposes it
 * through INSTANCE.getPresets. Each entry ties a preset id and name resource to an EventCategory,
 * a CalendarMode, two numbers, a RepeatMode and a CardThemeId.
 */
package com.norbelia.countdown.day.model;

import java.util.List;

import com.norbelia.countdown.day.R;
import kotlin.collections.CollectionsKt;

/**
 * 安卓端快捷预设目录。
 */
public final class QuickPresetsCatalog {
    public static final QuickPresetsCatalog INSTANCE;

    private static final List<QuickPreset> presets;
    public static final int $stable = 0;

    private QuickPresetsCatalog() {
    }

    static {
        INSTANCE = new QuickPresetsCatalog();
        QuickPreset[] array = new QuickPreset[6];
        // Array order is list order. Only preset_spring uses CalendarMode.LUNAR and only
        // preset_payday uses RepeatMode.MONTHLY; the rest repeat YEARLY on the SOLAR calendar.
        array[0] = new QuickPreset("preset_spring", R.string.preset_spring, EventCategory.FESTIVAL, CalendarMode.LUNAR, 1, 1, RepeatMode.YEARLY, CardThemeId.CRIMSON_SUNSET);
        array[1] = new QuickPreset("preset_new_year", R.string.preset_new_year, EventCategory.FESTIVAL, CalendarMode.SOLAR, 1, 1, RepeatMode.YEARLY, CardThemeId.NAVY_GOLD);
        array[2] = new QuickPreset("preset_payday", R.string.preset_payday, EventCategory.WORK, CalendarMode.SOLAR, 1, 15, RepeatMode.MONTHLY, CardThemeId.EMERALD_AURORA);

        array[3] = new QuickPreset("preset_postgrad", R.string.preset_postgrad, EventCategory.STUDY, CalendarMode.SOLAR, 12, 20, RepeatMode.YEARLY, CardThemeId.OBSIDIAN_STAR);
        array[4] = new QuickPreset("preset_love", R.string.preset_love, EventCategory.ANNIVERSARY, CalendarMode.SOLAR, 5, 20, RepeatMode.YEARLY, CardThemeId.ROSE_SILK);
        array[5] = new QuickPreset("preset_gaokao", R.string.preset_gaokao, EventCategory.STUDY, CalendarMode.SOLAR, 6, 7, RepeatMode.YEARLY, CardThemeId.AMBER_PAPER);
        // The array has exactly six slots, so adding a preset needs a larger size as well as a new
        // assignment.
        presets = CollectionsKt.listOf(array);
    }

    public final List<QuickPreset> getPresets() {
        return QuickPresetsCatalog.presets;
    }
}
