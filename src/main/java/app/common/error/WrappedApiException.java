/*
 * Runtime exception built from either a message with no cause, or a cause paired with a fixed
 * placeholder message.
 */
package app.common.error;

public final class WrappedApiException extends RuntimeException {
    public WrappedApiException(String message) {
        super(message, null);
    }

    public WrappedApiException(Throwable cause) {
        super("Error message is not available", cause);
    }
}
