package app.zalrezo;

import app.interactor.VideoCacheInteractor;

import mp.Qualifier;

import op.Scope;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

/**
 * Each invoke asks the held scope for VideoCacheInteractor. The qualifier and function arguments
 * are not kept.
 */
public final class VideoCacheInteractorFactory extends Lambda implements Function0 {
    public final Scope scope;

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(VideoCacheInteractor.class), null, null);
    }

    public VideoCacheInteractorFactory(Scope scope, Qualifier qualifier, Function0 function0) {
        super(0);
        this.scope = scope;
    }
}
