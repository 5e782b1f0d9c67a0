package app.pay;

import app.interactor.H5PageConfigManager;

import yn.z_2;

public final class PayChannelRepoProvider extends yn.j_2 implements xn.a {
    public static final PayChannelRepoProvider instance = new PayChannelRepoProvider();

    @Override
    public Object invoke() {
        // Requires a started Koin application. H5PageConfigManager cannot be resolved before then
        // and this throws.
        dp.b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (H5PageConfigManager) koin.a_4.d.a(z_2.a(H5PageConfigManager.class), null, null);
    }

    public PayChannelRepoProvider() {
        super(0);
    }
}
