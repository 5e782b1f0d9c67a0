package app.pay;

import interactor.AccountInteractor;

import yn.z_2;

public final class AccountRepoProvider extends yn.j_2 implements xn.a {
    public static final AccountRepoProvider instance = new AccountRepoProvider();

    @Override
    public Object invoke() {
        // Koin must be started before first access. Otherwise resolving AccountInteractor throws
        // IllegalStateException.
        dp.b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (AccountInteractor) koin.a_4.d.a(z_2.a(AccountInteractor.class), null, null);
    }

    public AccountRepoProvider() {
        super(0);
    }
}
