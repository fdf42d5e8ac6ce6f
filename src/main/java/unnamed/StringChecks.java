/*
 * Blank checks on strings: isBlank is true for null, empty or whitespace-only text, isNotBlank is its
 * negation.
 */
package unnamed;

public final class StringChecks {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
