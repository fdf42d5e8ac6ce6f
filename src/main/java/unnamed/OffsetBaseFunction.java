/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setSelectedSolarDate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norbelia.countdown.day.model.SolarDateValue;

final class OffsetBaseFunction extends FunctionReferenceImpl implements Function1 {
    OffsetBaseFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setSelectedSolarDate", "setSelectedSolarDate(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setSelectedSolarDate(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setSelectedSolarDate(value);
    }

    @Override
    public Object invoke(Object value) {
        setSelectedSolarDate((SolarDateValue) value);
        return Unit.INSTANCE;
    }
}
