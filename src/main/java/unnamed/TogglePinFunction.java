/*
 * List callback that takes an event id as a String, rejects null and forwards it to
 * CountdownViewModel.togglePinned, always returning Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TogglePinFunction extends FunctionReferenceImpl implements Function1 {
    TogglePinFunction(Object target) {
        super(1, target, CountdownViewModel.class, "togglePinned", "togglePinned(Ljava/lang/String;)V", 0);
    }

    public final void togglePinned(String eventId) {
        eventId.getClass();
        ((CountdownViewModel) receiver).togglePinned(eventId);
    }

    @Override
    public Object invoke(Object value) {
        togglePinned((String) value);
        return Unit.INSTANCE;
    }
}
