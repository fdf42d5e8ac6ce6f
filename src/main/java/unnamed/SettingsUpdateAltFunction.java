/*
 * Same forwarding to updateSettings as SettingsUpdateFunction; ScaffoldContent caches this one for
 * the settings tab and the other for the data tab.
 */
package unnamed;

final class SettingsUpdateAltFunction extends ei5 implements dh5 {
    SettingsUpdateAltFunction(Object target) {
        super(1, target, CountdownViewModel.class, "updateSettings", "updateSettings(Lkotlin/jvm/functions/Function1;)V", 0);
    }

    public final void updateSettings(dh5 update) {
        update.getClass();
        ((CountdownViewModel) receiver).updateSettings(update);
    }

    @Override
    public Object invoke(Object value) {
        updateSettings((dh5) value);
        return xub.a;
    }
}
