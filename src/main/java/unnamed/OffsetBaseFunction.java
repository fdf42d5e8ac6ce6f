/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setOffsetBase.
 */
package unnamed;

import com.norbelia.countdown.day.model.SolarDateValue;

final class OffsetBaseFunction extends ei5 implements dh5 {
    OffsetBaseFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setOffsetBase", "setOffsetBase(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setOffsetBase(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setOffsetBase(value);
    }

    @Override
    public Object invoke(Object value) {
        setOffsetBase((SolarDateValue) value);
        return xub.a;
    }
}
