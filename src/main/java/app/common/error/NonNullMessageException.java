/*
 * Runtime exception that stores its message and then throws if that message is null.
 */
package app.common.error;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullMessageException extends RuntimeException {
    public NonNullMessageException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
