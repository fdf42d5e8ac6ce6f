/*
 * Holds one shared instance, a static mutable enabled flag and MAX_SIZE 8.
 */
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static boolean enabled;
    public static final int MAX_SIZE = 8;

    private Defaults() {
    }
}
