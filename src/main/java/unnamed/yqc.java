/*
 * Blank checks on strings: c is true for null, empty or whitespace-only text, f is its negation.
 */
package unnamed;

public final class yqc {
    public static boolean c(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean f(String s) {
        return !c(s);
    }
}
