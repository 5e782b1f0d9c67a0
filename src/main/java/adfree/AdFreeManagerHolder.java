package adfree;

import yn.z_2;

public final class AdFreeManagerHolder {
    public static final AdFreeManagerHolder INSTANCE = new AdFreeManagerHolder();
    public static final AdFreeManager adFreeManager;

    static {
        // Runs on first use of the class. If Koin is not started yet, class init fails and every
        // later use throws NoClassDefFoundError.
        dp.b_2 koinApplication = fp.a.b;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        adFreeManager = (AdFreeManager) koinApplication.a_4.d.a(z_2.a(AdFreeManager.class), null, null);
    }

    private AdFreeManagerHolder() {
    }
}
