/*
 * Builds a LogoffInteractor from a MetaApiService and an AccountInteractor, fetching the first
 * through ScopeLookup.get and the second directly from the scope.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.LogoffInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class LogoffInteractorDefinition extends Lambda<LogoffInteractor> implements Function2<Scope, ParametersHolder, LogoffInteractor> {
    public static final LogoffInteractorDefinition INSTANCE = new LogoffInteractorDefinition();

    public LogoffInteractorDefinition() {
        super(2);
    }

    @Override
    public LogoffInteractor invoke(Scope $this$single, ParametersHolder it) {
        // Resolved first, so a failure here means AccountInteractor is never requested.
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", it, "it", MetaApiService.class, null, null);
        // A plain unqualified get; unlike the line above, the holder and the argument names are
        // not passed along.
        AccountInteractor accountInteractor = (AccountInteractor) $this$single.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        return new LogoffInteractor(metaApiService, accountInteractor);
    }
}
