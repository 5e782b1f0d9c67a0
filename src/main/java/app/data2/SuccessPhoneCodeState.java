/*
 * Login state with no data whose type is SuccessPhoneCode.
 */
package app.data2;

public final class SuccessPhoneCodeState extends LoginState {
    public SuccessPhoneCodeState() {
        super(StateType.SuccessPhoneCode, null);
    }
}
