/*
 * An IOException that carries only a message and an underlying cause.
 */
package util.json;

import java.io.IOException;

public final class JsonIoException extends IOException {
    public JsonIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
