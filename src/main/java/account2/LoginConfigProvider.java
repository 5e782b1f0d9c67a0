package account2;

import app.interactor.AccountInteractor;

import yn.j_2;
import yn.z_2;

/**
 * Initializer for AccountEventReporter.configLazy.
 */
public final class LoginConfigProvider extends j_2 implements xn.a {
    public static final LoginConfigProvider INSTANCE = new LoginConfigProvider();

    public LoginConfigProvider() {
        super(0);
    }

    // resolves the instance from the global Koin application
    @Override
    public Object invoke() {
        dp.b_2 koinApplication = fp.a.b;
        // Throws when configLazy is first read before the Koin application is started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (AccountInteractor) koinApplication.a_4.d.a(z_2.a(AccountInteractor.class), null, null);
    }
}
