package app.exception;

/**
 * A value that cannot be written to or read from a Parcel.
 */
public class ParcelException extends Exception {
    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }
}
