/*
 * List callback that takes an event id as a String, rejects null and forwards it to toggleArchive.
 * EventListScreen receives it as its last callback.
 */
package unnamed;

final class ToggleArchiveFunction extends ei5 implements dh5 {
    ToggleArchiveFunction(Object target) {
        super(1, target, CountdownViewModel.class, "toggleArchive", "toggleArchive(Ljava/lang/String;)V", 0);
    }

    public final void toggleArchive(String eventId) {
        eventId.getClass();
        ((CountdownViewModel) receiver).toggleArchive(eventId);
    }

    @Override
    public Object invoke(Object value) {
        toggleArchive((String) value);
        return xub.a;
    }
}
