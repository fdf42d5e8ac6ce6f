/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setStartDateValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norbelia.countdown.day.model.SolarDateValue;

final class DiffStartFunction extends FunctionReferenceImpl implements Function1 {
    DiffStartFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setStartDateValue", "setStartDateValue(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setStartDateValue(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setStartDateValue(value);
    }

    @Override
    public Object invoke(Object value) {
        setStartDateValue((SolarDateValue) value);
        return Unit.INSTANCE;
    }
}
