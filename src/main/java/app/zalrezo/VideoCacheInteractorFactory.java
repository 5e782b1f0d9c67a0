/*
 * Lazy initializer that resolves VideoCacheInteractor from a given Koin scope each time it is
 * invoked. FeedVideoPlayer wraps it in a synchronized lazy, so the lookup happens once.
 */
package app.zalrezo;

import app.interactor.VideoCacheInteractor;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
