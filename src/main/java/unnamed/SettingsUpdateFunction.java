/*
 * One-argument callback for the data tab. Its value is itself a Function1 update function, which is
 * null-checked and passed unchanged to CountdownViewModel.updateSettings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SettingsUpdateFunction extends FunctionReferenceImpl implements Function1 {
    SettingsUpdateFunction(Object target) {
        super(1, target, CountdownViewModel.class, "updateSettings", "updateSettings(Lkotlin/jvm/functions/Function1;)V", 0);
    }

    public final void updateSettings(Function1 update) {
        update.getClass();
        ((CountdownViewModel) receiver).updateSettings(update);
    }

    @Override
    public Object invoke(Object value) {
        updateSettings((Function1) value);
        return Unit.INSTANCE;
    }
}
