/*
 * As a no-argument startup task, calls getApplication() on the project supplied at construction
 * and returns Unit.
 */
package app.startup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.startup.StartupProject;

public final class ApplicationInit extends Lambda implements Function0 {
    public final StartupProject project;

    @Override
    public Object invoke() {
        this.project.getApplication();
        return Unit.INSTANCE;
    }

    public ApplicationInit(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }
}
