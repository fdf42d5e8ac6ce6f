/*
 * The top bar's title strings per tab, as CountdownAppUi's TopBarTitle reads them.
 */
package unnamed;

public final class AppStrings {
    public static final int homeTitle = R.string.title_home;
    public static final int calculatorTitle = R.string.title_calculator;
    public static final int dataTitle = R.string.title_data;

    private AppStrings() {
    }
}
