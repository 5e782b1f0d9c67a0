/*
 * Resolves one AdFreeManager from the Koin root scope when this class is first loaded and keeps it
 * in a static field for later callers.
 */
package adfree;

import kotlin.jvm.internal.Reflection;

public final class AdFreeManagerHolder {
    public static final AdFreeManagerHolder INSTANCE = new AdFreeManagerHolder();
    public static final AdFreeManager adFreeManager;

    static {
        // Class loading fails with IllegalStateException if Koin has not started, so the first
        // access must come after Koin startup.
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        adFreeManager = (AdFreeManager) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
    }

    private AdFreeManagerHolder() {
    }
}
