/*
 * Draws one row of the lazy timbre list: given an index, it takes that element of $items and
 * renders it with AGTimbreItemBySelect. It passes on the select and preview callbacks captured at
 * construction. A new instance is made each time AGTimbreList's items lambda runs, so the fields
 * hold that pass's filtered list and caller values.
 */
package com.norbelia.total.activity.tts.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norbelia.total.bean.tts.AGTimbreBaseBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class TimbreItemContent implements Function4 {
    final List $items;
    final Function1 $onItemSelect$inlined;
    final Function1 $onPlayPreview$inlined;
    final String $previewingTimbreUrl$inlined;
    final boolean $isPreviewPlaying$inlined;

    public TimbreItemContent(List items, Function1 onItemSelect, Function1 onPlayPreview,
            String previewingTimbreUrl, boolean isPreviewPlaying) {
        $items = items;
        $onItemSelect$inlined = onItemSelect;
        $onPlayPreview$inlined = onPlayPreview;
        $previewingTimbreUrl$inlined = previewingTimbreUrl;
        $isPreviewPlaying$inlined = isPreviewPlaying;
    }

    /**
     * itemScope fills bits 4/2 and index fills bits 32/16 when their pairs are zero. The body is
     * skipped only when both took their lower value, bit 0 is clear and changed supplied bit 128:
     * 0x93 = 1+2+16+128, and 146 = 2+16+128.
     */
    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The list was given the size of this same $items, so the index it supplies stays
            // within bounds.
            AGTimbreBaseBean timbre = (AGTimbreBaseBean) $items.get(index);
            // The item shows as playing only when its preview URL is non-null, areEqual holds for it
            // and $previewingTimbreUrl, and $isPreviewPlaying is true. Two items with the same URL
            // would both show playing, and with the flag false none do. Only
            // AGTimbreBaseBean.$stable is passed as the mask, so the child fills its own parameter
            // pairs.
            composer.startReplaceGroup(547960169);
            // Only the timbre whose preview is the one playing shows as playing
            AGTimbreListScreenKt.AGTimbreItemBySelect(timbre, $onItemSelect$inlined, $onPlayPreview$inlined,
                    timbre.getPreviewUrl() != null && Intrinsics.areEqual(timbre.getPreviewUrl(), $previewingTimbreUrl$inlined)
                    && $isPreviewPlaying$inlined, composer, AGTimbreBaseBean.$stable);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Generic entry: casts the scope and composer, unboxes index and changed, runs the typed
        // invoke and returns Unit.INSTANCE.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
