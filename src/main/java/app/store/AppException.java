/*
 * Checked exception that carries only a message; the String constructor rejects null, and the
 * marker constructor ignores its marker.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AppException extends Exception {
    public AppException(String message, DefaultConstructorMarker marker) {
        super(message);
    }

    public AppException(String s) {
        super(s);
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
