/*
 * Four-argument calculator callback. Year, month and day arrive as Numbers narrowed with
 * intValue(), and the leap-month flag is unboxed from Boolean; all four go to setConvLunar, and a
 * null argument throws.
 */
package unnamed;

final class ConvLunarFunction extends ei5 implements uh5 {
    ConvLunarFunction(Object target) {
        super(4, target, CountdownViewModel.class, "setConvLunar", "setConvLunar(IIIZ)V", 0);
    }

    public final void setConvLunar(int year, int month, int day, boolean leapMonth) {
        ((CountdownViewModel) receiver).setConvLunar(year, month, day, leapMonth);
    }

    @Override
    public Object invoke(Object year, Object month, Object day, Object leapMonth) {
        setConvLunar(((Number) year).intValue(), ((Number) month).intValue(), ((Number) day).intValue(),
                (Boolean) leapMonth);
        return xub.a;
    }
}
