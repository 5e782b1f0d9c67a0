/*
 * Builds an UpdateChecker from a MetaApiService fetched through ScopeLookup.get.
 */
package app.di;

import api.MetaApiService;
import app.interactor.UpdateChecker;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckerDefinition extends Lambda<UpdateChecker> implements Function2<Scope, ParametersHolder, UpdateChecker> {
    public static final UpdateCheckerDefinition INSTANCE = new UpdateCheckerDefinition();

    public UpdateCheckerDefinition() {
        super(2);
    }

    @Override
    public UpdateChecker invoke(Scope $this$single, ParametersHolder it) {
        // The scope, the holder and their names go to ScopeLookup.get along with the class and two
        // nulls; its result must cast to MetaApiService.
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", it, "it", MetaApiService.class, null, null);
        return new UpdateChecker(metaApiService);
    }
}
