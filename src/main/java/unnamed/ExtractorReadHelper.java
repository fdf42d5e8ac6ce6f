/*
 * Wraps MediaInput reads, peeks and skips so that running out of input gives a false result or a
 * short count instead of an EOFException, and raises ContainerParseException when a condition
 * fails.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public abstract class ExtractorReadHelper {
    /**
     * Throws a ContainerParseException with the message and a null cause.
     */
    public static void checkCondition(boolean condition, String message) throws ContainerParseException {
        if (!condition) {
            throw ContainerParseException.create(message, null);
        }
    }

    /**
     * With readErrorAllowed true, an EOFException from peekFully becomes false; otherwise it is
     * rethrown.
     */
    public static boolean tryReadFullyOrEof(MediaInput input, byte[] buffer, int offset, int length, boolean readErrorAllowed) throws IOException {
        try {
            return input.peekFully(buffer, offset, length, readErrorAllowed);
        } catch (EOFException e) {
            if (readErrorAllowed) {
                return false;
            }
            throw e;
        }
    }

    /**
     * Peeks in a loop until length bytes have arrived or peek returns −1, and returns the count. A
     * count below length means the input ended first.
     */
    public static int readUpTo(MediaInput input, byte[] target, int offset, int length) throws IOException {
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesRead = input.peek(target, offset + totalBytesRead, length - totalBytesRead);
            if (bytesRead == -1) {
                break;
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    /**
     * Returns false instead of throwing when the input ends before length bytes are read.
     */
    public static boolean tryReadFully(MediaInput input, byte[] target, int offset, int length) throws IOException {
        try {
            input.readFully(target, offset, length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Returns false instead of throwing when the input ends before length bytes are skipped.
     */
    public static boolean trySkipFully(MediaInput input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
