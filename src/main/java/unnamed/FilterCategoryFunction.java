/*
 * List callback that casts its value to FilterCategory, rejects null and forwards it to
 * setFilterCategory. The new category later reaches CountdownAppScreen's filtered list through
 * its ordinal cache key.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.norbelia.countdown.day.model.FilterCategory;

final class FilterCategoryFunction extends FunctionReferenceImpl implements Function1 {
    FilterCategoryFunction(Object target) {
        super(1, target, CountdownViewModel.class, "setFilterCategory",
                "setFilterCategory(Lcom/norbelia/countdown/day/model/FilterCategory;)V", 0);
    }

    public final void setFilterCategory(FilterCategory category) {
        category.getClass();
        ((CountdownViewModel) receiver).setFilterCategory(category);
    }

    @Override
    public Object invoke(Object value) {
        setFilterCategory((FilterCategory) value);
        return Unit.INSTANCE;
    }
}
