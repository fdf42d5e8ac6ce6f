/*
 * Data-tab callback that passes backup text to restoreBackup. Unlike the other adapters
 * here, invoke returns the view model's Boolean result rather than Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RestoreBackupFunction extends FunctionReferenceImpl implements Function1 {
    RestoreBackupFunction(Object target) {
        super(1, target, CountdownViewModel.class, "restoreBackup", "restoreBackup(Ljava/lang/String;)Z", 0);
    }

    public final Boolean restoreBackup(String text) {
        text.getClass();
        return ((CountdownViewModel) receiver).restoreBackup(text);
    }

    @Override
    public Object invoke(Object value) {
        return restoreBackup((String) value);
    }
}
