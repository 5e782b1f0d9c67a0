/*
 * Base of the login states; each subclass fixes its StateType in its constructor, which lets
 * StateType.matches check a state against its expected class.
 */
package app.data2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginState {
    public final StateType type;

    /**
     * The marker argument is ignored, and subclasses pass null.
     */
    public LoginState(StateType stateType, DefaultConstructorMarker defaultConstructorMarker) {
        this.type = stateType;
    }
}
