/*
 * One-argument callback for the data tab. Its value is itself a dh5 update function, which is
 * null-checked and passed unchanged to CountdownViewModel.updateSettings.
 */
package unnamed;

final class SettingsUpdateFunction extends ei5 implements dh5 {
    SettingsUpdateFunction(Object target) {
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
