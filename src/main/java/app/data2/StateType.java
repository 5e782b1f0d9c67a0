/*
 * Links each login state type to the LoginState subclass that carries it.
 */
package app.data2;

import kotlin.jvm.internal.Intrinsics;

public enum StateType {
    Start(StartState.class),
    Failed(FailedState.class),
    SuccessPhoneCode(SuccessPhoneCodeState.class),
    SuccessLogin(SuccessLoginState.class),
    SuccessLogout(SuccessLogoutState.class);

    public final Class<? extends LoginState> stateClass;

    private StateType(Class<? extends LoginState> clazz) {
        this.stateClass = clazz;
    }

    /**
     * True only when the state's type is this constant and its runtime class is exactly the linked
     * class; for example, Failed.matches(new FailedState("x")) is true and Start.matches of the
     * same state is false.
     */
    public final boolean matches(LoginState loginState) {
        Intrinsics.checkNotNullParameter(loginState, "state");
        return loginState.type == this && Intrinsics.areEqual(loginState.getClass(), this.stateClass);
    }
}
