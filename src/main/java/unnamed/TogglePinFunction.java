/*
 * List callback that takes an event id as a String, rejects null and forwards it to
 * CountdownViewModel.togglePin, always returning xub.a.
 */
package unnamed;

final class TogglePinFunction extends ei5 implements dh5 {
    TogglePinFunction(Object target) {
        super(1, target, CountdownViewModel.class, "togglePin", "togglePin(Ljava/lang/String;)V", 0);
    }

    public final void togglePin(String eventId) {
        eventId.getClass();
        ((CountdownViewModel) receiver).togglePin(eventId);
    }

    @Override
    public Object invoke(Object value) {
        togglePin((String) value);
        return xub.a;
    }
}
