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
}
