/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setDiffEnd.
 */
package unnamed;

import com.norbelia.countdown.day.model.SolarDateValue;

final class DiffEndFunction extends ei5 implements dh5 {
    DiffEndFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setDiffEnd", "setDiffEnd(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setDiffEnd(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setDiffEnd(value);
    }

    @Override
    public Object invoke(Object value) {
        setDiffEnd((SolarDateValue) value);
        return xub.a;
    }
}
