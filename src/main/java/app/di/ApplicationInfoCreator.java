/*
 * Builds the AdFreeManager singleton registered in DataModuleDefinition from the Application that
 * ScopeLookup resolves for the given scope and parameter holder. A receiver of the wrong type
 * makes the casts throw ClassCastException.
 */
package app.di;

import adfree.AdFreeManager;
import android.app.Application;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ApplicationInfoCreator extends Lambda implements Function2 {
    public static final ApplicationInfoCreator instance = new ApplicationInfoCreator();

    public ApplicationInfoCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Application single = (Application) ScopeLookup.get((Scope) receive, "$this$single", (ParametersHolder) receive2, "it", Application.class, null, null);
        return new AdFreeManager(single);
    }
}
