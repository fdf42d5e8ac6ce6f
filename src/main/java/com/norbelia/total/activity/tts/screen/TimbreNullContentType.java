/*
 * Content-type function for the timbre list items: returns null for every item, so all items share
 * one content type.
 */
package com.norbelia.total.activity.tts.screen;

import kotlin.jvm.functions.Function1;

public final class TimbreNullContentType implements Function1 {
    public static final TimbreNullContentType INSTANCE = new TimbreNullContentType();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
