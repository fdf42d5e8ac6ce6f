/*
 * Adapts CountdownViewModel.updateSearchQuery to a one-argument list callback: invoke casts its
 * value to String and forwards it, throwing NullPointerException on null.
 */
package unnamed;

final class SearchQueryFunction extends ei5 implements dh5 {
    SearchQueryFunction(Object target) {
        super(1, target, CountdownViewModel.class, "updateSearchQuery", "updateSearchQuery(Ljava/lang/String;)V", 0);
    }

    public final void updateSearchQuery(String query) {
        query.getClass();
        ((CountdownViewModel) receiver).updateSearchQuery(query);
    }

    @Override
    public Object invoke(Object value) {
        updateSearchQuery((String) value);
        return xub.a;
    }
}
