/*
 * Adapts CountdownViewModel.setSearchQuery to a one-argument list callback: invoke casts its
 * value to String and forwards it, throwing NullPointerException on null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SearchQueryFunction extends FunctionReferenceImpl implements Function1 {
    SearchQueryFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setSearchQuery", "setSearchQuery(Ljava/lang/String;)V", 0);
    }

    public final void setSearchQuery(String query) {
        query.getClass();
        ((CountdownViewModel) receiver).setSearchQuery(query);
    }

    @Override
    public Object invoke(Object value) {
        setSearchQuery((String) value);
        return Unit.INSTANCE;
    }
}
