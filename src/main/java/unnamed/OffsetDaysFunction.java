/*
 * Calculator callback that reads its argument as a Number, narrows it with intValue() and passes
 * that day count to applyDisplayOffset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OffsetDaysFunction extends FunctionReferenceImpl implements Function1 {
    OffsetDaysFunction(Object target) {
        super(1, target, CountdownViewModel.class, "applyDisplayOffset", "applyDisplayOffset(I)V", 0);
    }

    public final void applyDisplayOffset(int days) {
        ((CountdownViewModel) receiver).applyDisplayOffset(days);
    }

    @Override
    public Object invoke(Object value) {
        applyDisplayOffset(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
