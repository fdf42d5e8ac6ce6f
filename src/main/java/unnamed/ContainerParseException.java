/*
 * Raised when a media container's data is malformed.
 */
package unnamed;

import java.io.IOException;

public class ContainerParseException extends IOException {
    public ContainerParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ContainerParseException create(String message, Throwable cause) {
        return new ContainerParseException(message, cause);
    }
}
