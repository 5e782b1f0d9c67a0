package app.nps;

import app.interactor.ControllerInteractor;

import ep.KoinComponent;
import ep.KoinScopeComponent;

import mp.Qualifier;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

public final class NpsControllerLazy extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    /**
     * qualifier and parameterList are accepted but never used.
     */
    public NpsControllerLazy(KoinComponent component, Qualifier qualifier, Function0 parameterList) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        // A component that has its own scope resolves ControllerInteractor from that scope. Any
        // other component resolves it through its Koin instance.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().a_4.d).a(Reflection.a(ControllerInteractor.class), null, null);
    }
}
