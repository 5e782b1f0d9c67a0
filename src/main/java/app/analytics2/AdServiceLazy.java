package app.analytics2;

import app.interactor.AdReportInteractor;

import yn.j_2;
import yn.z_2;

public final class AdServiceLazy extends j_2 implements xn.a {
    public final ep.a component;

    @Override
    public final Object invoke() {
        ep.a koinComponent = component;
        // A component with its own scope resolves the interactor there; any other component uses
        // the scope held by its Koin instance.
        return (koinComponent instanceof ep.b_2 ? ((ep.b_2) koinComponent).getScope() : koinComponent.getKoin().a_4.d)
                .a(z_2.a(AdReportInteractor.class), null, null);
    }

    /**
     * Qualifier and parameters are not stored, so resolution always passes null for both.
     */
    public AdServiceLazy(ep.a koinComponent, mp.a qualifier, xn.a parameters) {
        super(0);
        this.component = koinComponent;
    }
}
