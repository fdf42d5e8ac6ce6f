/*
 * List callback that takes an event id as a String, rejects null and forwards it to toggleArchived.
 * EventListScreen receives it as its last callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ToggleArchiveFunction extends FunctionReferenceImpl implements Function1 {
    ToggleArchiveFunction(Object target) {
        super(1, target, CountdownViewModel.class, "toggleArchived", "toggleArchived(Ljava/lang/String;)V", 0);
    }

    public final void toggleArchived(String eventId) {
        eventId.getClass();
        ((CountdownViewModel) receiver).toggleArchived(eventId);
    }

    @Override
    public Object invoke(Object value) {
        toggleArchived((String) value);
        return Unit.INSTANCE;
    }
}
