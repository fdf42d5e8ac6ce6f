/*
 * Maps a list index to a content type by applying $contentType to the item at that index.
 * AGTimbreList builds it with TimbreNullContentType.INSTANCE, so every result is null; the Object overload
 * unboxes the index.
 */
package com.norbelia.total.activity.tts.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TimbreContentTypeAt implements Function1 {
    final Function1 $contentType;
    final List $items;

    public TimbreContentTypeAt(Function1 contentType, List items) {
        $contentType = contentType;
        $items = items;
    }

    public final Object invoke(int index) {
        return $contentType.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
