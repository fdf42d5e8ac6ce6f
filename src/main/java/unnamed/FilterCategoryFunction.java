/*
 * List callback that casts its value to FilterCategory, rejects null and forwards it to
 * updateFilterCategory. The new category later reaches CountdownAppScreen's filtered list through
 * its ordinal cache key.
 */
package unnamed;

import com.norbelia.countdown.day.model.FilterCategory;

final class FilterCategoryFunction extends ei5 implements dh5 {
    FilterCategoryFunction(Object target) {
        super(1, target, CountdownViewModel.class, "updateFilterCategory",
                "updateFilterCategory(Lcom/norbelia/countdown/day/model/FilterCategory;)V", 0);
    }

    public final void updateFilterCategory(FilterCategory category) {
        category.getClass();
        ((CountdownViewModel) receiver).updateFilterCategory(category);
    }

    @Override
    public Object invoke(Object value) {
        updateFilterCategory((FilterCategory) value);
        return xub.a;
    }
}
