/*
 * Zero-argument calculator callback forwarding to CountdownViewModel.copyDateSummary;
 * ScaffoldContent caches one instance per view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CopyReportFunction extends FunctionReferenceImpl implements Function0 {
    CopyReportFunction(Object target) {
        super(0, target, CountdownViewModel.class, "copyDateSummary", "copyDateSummary()V", 0);
    }

    public final void copyDateSummary() {
        ((CountdownViewModel) receiver).copyDateSummary();
    }

    @Override
    public Object invoke() {
        copyDateSummary();
        return Unit.INSTANCE;
    }
}
