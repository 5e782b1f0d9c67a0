package app.realname;

import com.meta.box.ui.realname.RealNameViewModel;

/**
 * Resolves RealNameViewModel from Koin. RechargeTipsDialog uses it as its lazy initializer.
 */
public final class RealNameViewModelLookup extends yn.j_2 implements xn.a {
    public static final RealNameViewModelLookup INSTANCE = new RealNameViewModelLookup();

    public RealNameViewModelLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        dp.b_2 koinApplication = fp.a.b;
        // Throws IllegalStateException when Koin has not been started, rather than returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (RealNameViewModel) koinApplication.a_4.d.a(yn.z_2.a(RealNameViewModel.class), null, null);
    }
}
