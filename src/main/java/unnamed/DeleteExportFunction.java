/*
 * Data-tab callback that casts its value to ExportHistoryItem, throws NullPointerException for
 * null and forwards it to deleteExportFile. Opening an item goes through a separate lambda in
 * ScaffoldContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norbelia.countdown.day.model.ExportHistoryItem;

final class DeleteExportFunction extends FunctionReferenceImpl implements Function1 {
    DeleteExportFunction(Object target) {
        super(1, target, CountdownViewModel.class, "deleteExportFile",
                "deleteExportFile(Lcom/norbelia/countdown/day/model/ExportHistoryItem;)V", 0);
    }

    public final void deleteExportFile(ExportHistoryItem item) {
        item.getClass();
        ((CountdownViewModel) receiver).deleteExportFile(item);
    }

    @Override
    public Object invoke(Object value) {
        deleteExportFile((ExportHistoryItem) value);
        return Unit.INSTANCE;
    }
}
