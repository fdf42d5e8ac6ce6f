/*
 * One-argument calculator callback: invoke casts its value to SolarDateValue, rejects null through
 * getClass(), and passes it to CountdownViewModel.setEndDateValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norbelia.countdown.day.model.SolarDateValue;

final class DiffEndFunction extends FunctionReferenceImpl implements Function1 {
    DiffEndFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setEndDateValue", "setEndDateValue(Lcom/norbelia/countdown/day/model/SolarDateValue;)V", 0);
    }

    public final void setEndDateValue(SolarDateValue value) {
        value.getClass();
        ((CountdownViewModel) receiver).setEndDateValue(value);
    }

    @Override
    public Object invoke(Object value) {
        setEndDateValue((SolarDateValue) value);
        return Unit.INSTANCE;
    }
}
