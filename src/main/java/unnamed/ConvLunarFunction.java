/*
 * Four-argument calculator callback. Year, month and day arrive as Numbers narrowed with
 * intValue(), and the leap-month flag is unboxed from Boolean; all four go to setLunarSelection, and a
 * null argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ConvLunarFunction extends FunctionReferenceImpl implements Function4 {
    ConvLunarFunction(Object target) {
        super(4, target, CountdownViewModel.class, "setLunarSelection", "setLunarSelection(IIIZ)V", 0);
    }

    public final void setLunarSelection(int year, int month, int day, boolean leapMonth) {
        ((CountdownViewModel) receiver).setLunarSelection(year, month, day, leapMonth);
    }

    @Override
    public Object invoke(Object year, Object month, Object day, Object leapMonth) {
        setLunarSelection(((Number) year).intValue(), ((Number) month).intValue(), ((Number) day).intValue(),
                (Boolean) leapMonth);
        return Unit.INSTANCE;
    }
}
