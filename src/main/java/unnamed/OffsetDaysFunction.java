/*
 * Calculator callback that reads its argument as a Number, narrows it with intValue() and passes
 * that day count to adjustOffsetDays.
 */
package unnamed;

final class OffsetDaysFunction extends ei5 implements dh5 {
    OffsetDaysFunction(Object target) {
        super(1, target, CountdownViewModel.class, "adjustOffsetDays", "adjustOffsetDays(I)V", 0);
    }

    public final void adjustOffsetDays(int days) {
        ((CountdownViewModel) receiver).adjustOffsetDays(days);
    }

    @Override
    public Object invoke(Object value) {
        adjustOffsetDays(((Number) value).intValue());
        return xub.a;
    }
}
