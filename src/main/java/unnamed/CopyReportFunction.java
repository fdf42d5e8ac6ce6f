/*
 * Zero-argument calculator callback forwarding to CountdownViewModel.copyCalculatorReport;
 * ScaffoldContent caches one instance per view model.
 */
package unnamed;

final class CopyReportFunction extends ei5 implements bh5 {
    CopyReportFunction(Object target) {
        super(0, target, CountdownViewModel.class, "copyCalculatorReport", "copyCalculatorReport()V", 0);
    }

    public final void copyCalculatorReport() {
        ((CountdownViewModel) receiver).copyCalculatorReport();
    }

    @Override
    public Object invoke() {
        copyCalculatorReport();
        return xub.a;
    }
}
