/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setDiffStart.
 */
package unnamed;

import com.norbelia.countdown.day.model.SolarDateValue;

final class DiffStartFunction extends ei5 implements dh5 {
    DiffStartFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setDiffStart", "setDiffStart(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setDiffStart(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setDiffStart(value);
    }

    @Override
    public Object invoke(Object value) {
        setDiffStart((SolarDateValue) value);
        return xub.a;
    }
}
