/*
 * Data-tab callback that passes backup text to restoreFromBackupText. Unlike the other adapters
 * here, invoke returns the view model's Boolean result rather than xub.a.
 */
package unnamed;

final class RestoreBackupFunction extends ei5 implements dh5 {
    RestoreBackupFunction(Object target) {
        super(1, target, CountdownViewModel.class, "restoreFromBackupText", "restoreFromBackupText(Ljava/lang/String;)Z", 0);
    }

    public final Boolean restoreFromBackupText(String text) {
        text.getClass();
        return ((CountdownViewModel) receiver).restoreFromBackupText(text);
    }

    @Override
    public Object invoke(Object value) {
        return restoreFromBackupText((String) value);
    }
}
