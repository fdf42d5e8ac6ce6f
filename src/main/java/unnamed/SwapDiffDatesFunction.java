/*
 * Zero-argument calculator callback that forwards every invoke to the view model's swapDiffDates
 * and returns xub.a.
 */
package unnamed;

final class SwapDiffDatesFunction extends ei5 implements bh5 {
    SwapDiffDatesFunction(Object target) {
        super(0, target, CountdownViewModel.class, "swapDiffDates", "swapDiffDates()V", 0);
    }

    public final void swapDiffDates() {
        ((CountdownViewModel) receiver).swapDiffDates();
    }

    @Override
    public Object invoke() {
        swapDiffDates();
        return xub.a;
    }
}
