/*
 * Content-type function for the timbre list items: returns null for every item, so all items share
 * one content type.
 */
package com.norbelia.total.activity.tts.screen;

import kotlin.jvm.functions.Function1;

public final class AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$1 implements Function1 {
    public static final AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$1 INSTANCE = new AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$1();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
