/*
 * Zero-argument list callback forwarding to cycleSortMode; the new sort mode reaches the cached
 * list through its ordinal key.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ToggleSortFunction extends FunctionReferenceImpl implements Function0 {
    ToggleSortFunction(Object target) {
        super(0, target, CountdownViewModel.class, "cycleSortMode", "cycleSortMode()V", 0);
    }

    public final void cycleSortMode() {
        ((CountdownViewModel) receiver).cycleSortMode();
    }

    @Override
    public Object invoke() {
        cycleSortMode();
        return Unit.INSTANCE;
    }
}
