/*
 * A media container's input: reads and skips advance the read position, peeks read ahead of it
 * without advancing it. Reading past the end throws EOFException; peek gives -1 at the end.
 */
package unnamed;

import java.io.IOException;

public interface MediaInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    int peek(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;
}
