/*
 * Maps a list index to a key by applying $key to the element at that index; the Object overload
 * unboxes the index first. An index outside $items fails in List.get.
 */
package com.norbelia.total.activity.tts.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$2 implements Function1 {
    final Function1 $key;
    final List $items;

    public AGTimbreListScreenKt$AGTimbreList$lambda$13$1$0$$inlined$items$default$2(Function1 key, List items) {
        $key = key;
        $items = items;
    }

    public final Object invoke(int index) {
        return $key.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
