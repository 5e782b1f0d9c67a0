package app.lifecycle;

import app.util2.PackageUtils;

import kotlin.Lazy;

/**
 * Holds each service behind a Lazy, so no implementation is built until first access.
 * broadcastService holds an AdsFilterProvider, and hashService holds an ApkHashProvider.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final Lazy processService = PackageUtils.createLazy(ProcessServiceFactory.INSTANCE);
    public static final Lazy installService = PackageUtils.createLazy(InstallServiceFactory.INSTANCE);
    public static final Lazy activityService = PackageUtils.createLazy(ActivityServiceFactory.INSTANCE);
    public static final Lazy broadcastService = PackageUtils.createLazy(BroadcastServiceFactory.INSTANCE);
    public static final Lazy fileService = PackageUtils.createLazy(FileServiceFactory.INSTANCE);
    public static final Lazy hashService = PackageUtils.createLazy(HashServiceFactory.INSTANCE);
    public static final Lazy kkbbService = PackageUtils.createLazy(KkbbServiceFactory.INSTANCE);
    public static final Lazy fcmService = PackageUtils.createLazy(FcmServiceFactory.INSTANCE);

    public final ProcessService getProcessService() {
        return (ProcessService) processService.getValue();
    }

    public final HashProvider getComponentService() {
        return (HashProvider) hashService.getValue();
    }

    public final ActivityService getPackageService() {
        return (ActivityService) activityService.getValue();
    }

    public final PathService getStorageService() {
        return (PathService) fileService.getValue();
    }

    public final InstallService getAppService() {
        return (InstallService) installService.getValue();
    }

    public final KkbbService getHookService() {
        return (KkbbService) kkbbService.getValue();
    }
}
