package account;

import account2.AccountEventReporter;

/**
 * The account status that account events carry: 1 a guest, 3 a signed-in user, 2 otherwise.
 */
public final class LoginStatus {
    public static final LoginStatus INSTANCE = new LoginStatus();

    private LoginStatus() {
    }

    public static int getStatus() {
        return AccountEventReporter.resolveAccountStatus();
    }
}
