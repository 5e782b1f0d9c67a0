/*
 * Function0 that resolves GameDownloaderInteractor from the stored Koin scope on each invoke;
 * ArchiveInteractor wraps it in a lazy value so resolution happens on first use. The qualifier and
 * function passed in are not kept; get receives null for both.
 */
package app.interactor;

import org.koin.core.scope.Scope;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.meta.box.data.interactor.GameDownloaderInteractor;

public final class ArchiveInteractorProvider extends Lambda implements Function0 {
    public final Scope scope;

    public ArchiveInteractorProvider(final Scope scope, final Qualifier koinQualifier, final Function0 function0) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, null);
    }
}
