/*
 * Keeps whole texts under record names without a Context, as system properties of the process.
 */
package unnamed;

public final class msc {
    public static String a(String k) {
        return System.getProperty(k);
    }

    public static void b(String k, String text) {
        System.setProperty(k, text);
    }
}
