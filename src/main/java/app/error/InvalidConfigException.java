/*
 * A checked exception that carries only a message string.
 */
package app.error;

public final class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
