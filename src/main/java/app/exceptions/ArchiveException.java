package app.exceptions;

import java.io.IOException;

/**
 * Failure while reading or extracting a zip archive.
 */
public class ArchiveException extends IOException {
    public ArchiveException(String message) {
        super(message);
    }

    public ArchiveException(Throwable cause) {
        super(cause);
    }
}
