// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: FileCorruptException.
package io.objectbox.exception;

/** The store's file cannot be read. */
public class FileCorruptException extends RuntimeException {
    public FileCorruptException(String message) {
        super(message);
    }

    public FileCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
