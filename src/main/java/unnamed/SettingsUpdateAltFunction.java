/*
 * Same forwarding to updateSettings as SettingsUpdateFunction; ScaffoldContent caches this one for
 * the settings tab and the other for the data tab.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SettingsUpdateAltFunction extends FunctionReferenceImpl implements Function1 {
    SettingsUpdateAltFunction(Object target) {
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
