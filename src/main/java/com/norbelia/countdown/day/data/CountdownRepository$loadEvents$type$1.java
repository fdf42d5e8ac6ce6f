/*
 * Captures List<CountdownEvent> as a Gson TypeToken so loadEvents can parse the stored JSON into
 * typed events.
 */
package com.norbelia.countdown.day.data;

import com.norbelia.countdown.day.model.CountdownEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CountdownRepository$loadEvents$type$1 extends TypeToken<List<? extends CountdownEvent>> {
    CountdownRepository$loadEvents$type$1() {
    }
}
