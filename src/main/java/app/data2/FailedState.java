/*
 * Login state for a failed attempt, with a non-null message explaining it; its type is always
 * Failed.
 */
package app.data2;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState extends LoginState {
    public final String message;

    public FailedState(String message) {
        super(StateType.Failed, null);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
