/*
 * Orders export history items newest first by comparing the right item's modification time before
 * the left's; listExports sorts with it.
 */
package com.norbelia.countdown.day.data;

import com.norbelia.countdown.day.model.ExportHistoryItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountdownRepository$ModifiedDescComparator implements Comparator<ExportHistoryItem> {
   @Override
   public final int compare(ExportHistoryItem left, ExportHistoryItem right) {
      return ComparisonsKt.compareValues(right.getModifiedMs(), left.getModifiedMs());
   }
}
