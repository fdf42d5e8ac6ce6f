/*
 * Zero-argument calculator callback that forwards every invoke to the view model's swapDateRange
 * and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SwapDiffDatesFunction extends FunctionReferenceImpl implements Function0 {
    SwapDiffDatesFunction(Object target) {
        super(0, target, CountdownViewModel.class, "swapDateRange", "swapDateRange()V", 0);
    }

    public final void swapDateRange() {
        ((CountdownViewModel) receiver).swapDateRange();
    }

    @Override
    public Object invoke() {
        swapDateRange();
        return Unit.INSTANCE;
    }
}
