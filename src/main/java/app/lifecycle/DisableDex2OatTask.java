package app.lifecycle;

import core.client.InstallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every caller. It returns Unit because there is no
 * result.
 */
public final class DisableDex2OatTask extends Lambda implements Function0 {
    public static final DisableDex2OatTask INSTANCE = new DisableDex2OatTask();

    @Override
    public Object invoke() {
        disableDex2OatRedirect();
        return Unit.INSTANCE;
    }

    public final void disableDex2OatRedirect() {
        InstallManager.get().disableLocalDex2OatRedirect();
    }

    public DisableDex2OatTask() {
        super(0);
    }
}
