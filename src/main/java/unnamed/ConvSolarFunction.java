/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setConvSolar.
 */
package unnamed;

import com.norbelia.countdown.day.model.SolarDateValue;

final class ConvSolarFunction extends ei5 implements dh5 {
    ConvSolarFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setConvSolar", "setConvSolar(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setConvSolar(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setConvSolar(value);
    }

    @Override
    public Object invoke(Object value) {
        setConvSolar((SolarDateValue) value);
        return xub.a;
    }
}
