/*
 * Zero-argument list callback forwarding to toggleSortMode; the new sort mode reaches the cached
 * list through its ordinal key.
 */
package unnamed;

final class ToggleSortFunction extends ei5 implements bh5 {
    ToggleSortFunction(Object target) {
        super(0, target, CountdownViewModel.class, "toggleSortMode", "toggleSortMode()V", 0);
    }

    public final void toggleSortMode() {
        ((CountdownViewModel) receiver).toggleSortMode();
    }

    @Override
    public Object invoke() {
        toggleSortMode();
        return xub.a;
    }
}
