/*
 * Data-tab callback that casts its value to ExportHistoryItem, throws NullPointerException for
 * null and forwards it to deleteExportItem. Opening an item goes through a separate lambda in
 * ScaffoldContent.
 */
package unnamed;

import com.norbelia.countdown.day.model.ExportHistoryItem;

final class DeleteExportFunction extends ei5 implements dh5 {
    DeleteExportFunction(Object target) {
        super(1, target, CountdownViewModel.class, "deleteExportItem",
                "deleteExportItem(Lcom/norbelia/countdown/day/model/ExportHistoryItem;)V", 0);
    }

    public final void deleteExportItem(ExportHistoryItem item) {
        item.getClass();
        ((CountdownViewModel) receiver).deleteExportItem(item);
    }

    @Override
    public Object invoke(Object value) {
        deleteExportItem((ExportHistoryItem) value);
        return xub.a;
    }
}
