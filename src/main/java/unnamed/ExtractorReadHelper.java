/*
 * Wraps ExtractorInput reads, peeks and skips so that running out of input gives a false result or
 * a short count instead of an EOFException, and raises a ParserException for a malformed container
 * when a condition fails.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public abstract class ExtractorReadHelper {
    /**
     * Throws a ParserException for a malformed container with the message and a null cause.
     */
    public static void checkCondition(boolean condition, String message) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(message, null);
        }
    }

    /**
     * With allowEndOfInput true, an EOFException from peekFully becomes false; otherwise it is
     * rethrown.
     */
    public static boolean tryReadFullyOrEof(ExtractorInput input, byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        try {
            return input.peekFully(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    /**
     * Peeks in a loop until length bytes have arrived or peek returns −1, and returns the count. A
     * count below length means the input ended first.
     */
    public static int readUpTo(ExtractorInput input, byte[] target, int offset, int length) throws IOException {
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
    public static boolean tryReadFully(ExtractorInput input, byte[] target, int offset, int length) throws IOException {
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
    public static boolean trySkipFully(ExtractorInput input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
