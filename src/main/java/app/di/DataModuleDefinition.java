package app.di;

import app.interactor.AccountInteractor;
import app.interactor.AdReportInteractor;
import app.interactor.ArchiveInteractor;
import app.interactor.ControllerInteractor;
import app.interactor.DeviceInfo2;
import app.interactor.EditorInteractor;
import app.interactor.EdgeRecManager;
import app.interactor.DallaVelManager;
import app.interactor.FriendInteractor;
import app.interactor.GameCircleHelper;
import app.interactor.H5PageConfigManager;
import app.interactor.ImInteractor;
import app.interactor.InstallTimeProvider;
import app.interactor.JerryAdInteractor;
import app.interactor.KeFuInteractor;
import app.interactor.LaunchGameInteractor;
import app.interactor.LinkRouter;
import app.interactor.LogoffInteractor;
import app.interactor.MgsInteractor;
import app.interactor.MwResourcePreDownloadInteractor;
import app.interactor.NetworkStatusMonitor;
import app.interactor.PackageChangedInteractor;
import app.interactor.PayInteractor;
import app.interactor.PostPublisher;
import app.interactor.SessionManager;
import app.interactor.SessionParamCache;
import app.interactor.SpaceManagementInteractor;
import app.interactor.TTaiInteractor;
import app.interactor.UpdateChecker;
import app.interactor.UploadFileInteractor;
import app.interactor.UserPrivilegeInteractor;
import app.interactor.VideoCacheInteractor;
import app.interactor.VirtualSpaceInteractor;
import app.interactor.ViewModelHolder;
import app.interactor.WeChatHolder;
import app.interactor.YouthLimitManager;
import app.metaverse.MetaVerseLaunchGameInteractor;
import adfree.AdFreeManager;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import torravel.DynamicLibraryPluginInteractor;
import braroria.SharedVideoPlayerController;
import mn.Unit;
import network.NetworkChangedInteractor;
import xn.Function1;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Declares every singleton of the data module against the receiver. Only one shared instance
 * exists, and DataModule hands it to k9.a.n when that class loads.
 */
public final class DataModuleDefinition extends Lambda implements Function1 {
    public static final DataModuleDefinition instance = new DataModuleDefinition();

    public DataModuleDefinition() {
        super(1);
    }

    /**
     * The receiver must be a kp.a, or the cast throws ClassCastException. Returns Unit.INSTANCE
     * because the function type requires a result even though none is used.
     */
    @Override
    public final Object invoke(Object receive) {
        kp.a receiver = (kp.a) receive;
        Intrinsics.f(receiver, "$this$module");
        // The qualifier and kind are read once and shared by every declaration below, so changing
        // either one here changes all of them alike. Each gp.a also passes null as its third
        // argument and 1 as its fifth.
        mp.b_2 qualifier = np.b_2.e;
        nn.p_2 kind = nn.p_2.a;
        // Each singleton is also queued for eager creation when the module is created at start
        ip.e_2 deviceInfo2Bean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(DeviceInfo2.class), null, DeviceInfo2Definition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(deviceInfo2Bean);
        }
        // The key comes from the class literal, not from the definition's name. AccountInteractor
        // is built by ImRepositoryDefinition, and most key and definition pairs below are named
        // just as loosely, so match them by reading each line.
        ip.e_2 accountInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(AccountInteractor.class), null, ImRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(accountInteractorBean);
        }
        ip.e_2 gameDownloaderInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(GameDownloaderInteractor.class), null, InteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(gameDownloaderInteractorBean);
        }
        ip.e_2 updateCheckerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(UpdateChecker.class), null, UpdateCheckerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(updateCheckerBean);
        }
        ip.e_2 logoffInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(LogoffInteractor.class), null, LogoffInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(logoffInteractorBean);
        }
        ip.e_2 packageChangedInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(PackageChangedInteractor.class), null, PackageChangedInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(packageChangedInteractorBean);
        }
        ip.e_2 launchGameInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(LaunchGameInteractor.class), null, LaunchGameInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(launchGameInteractorBean);
        }
        ip.e_2 uploadFileInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(UploadFileInteractor.class), null, UploadFileInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(uploadFileInteractorBean);
        }
        ip.e_2 payInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(PayInteractor.class), null, PayInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(payInteractorBean);
        }
        // ViewModelHolder is built by AppSettingsDefinition.instance, not by a definition named
        // after it.
        ip.e_2 viewModelHolderBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(ViewModelHolder.class), null, AppSettingsDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(viewModelHolderBean);
        }
        ip.e_2 youthLimitManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(YouthLimitManager.class), null, SessionRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(youthLimitManagerBean);
        }
        ip.e_2 keFuInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(KeFuInteractor.class), null, ReportServiceDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(keFuInteractorBean);
        }
        ip.e_2 friendInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(FriendInteractor.class), null, AppNetworkDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(friendInteractorBean);
        }
        ip.e_2 imInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(ImInteractor.class), null, CacheStoreDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(imInteractorBean);
        }
        ip.e_2 networkChangedInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(NetworkChangedInteractor.class), null, ShareManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(networkChangedInteractorBean);
        }
        ip.e_2 dynamicLibraryPluginInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(DynamicLibraryPluginInteractor.class), null, DeviceInfoDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(dynamicLibraryPluginInteractorBean);
        }
        ip.e_2 h5PageConfigManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(H5PageConfigManager.class), null, DownloadManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(h5PageConfigManagerBean);
        }
        ip.e_2 jerryAdInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(JerryAdInteractor.class), null, JerryAdInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(jerryAdInteractorBean);
        }
        ip.e_2 videoCacheInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(VideoCacheInteractor.class), null, VideoCacheInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(videoCacheInteractorBean);
        }
        ip.e_2 edgeRecManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(EdgeRecManager.class), null, EdgeRecManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(edgeRecManagerBean);
        }
        ip.e_2 controllerInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(ControllerInteractor.class), null, ControllerInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(controllerInteractorBean);
        }
        ip.e_2 userPrivilegeInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(UserPrivilegeInteractor.class), null, UserPrivilegeInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(userPrivilegeInteractorBean);
        }
        ip.e_2 spaceManagementInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(SpaceManagementInteractor.class), null, SpaceManagementInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(spaceManagementInteractorBean);
        }
        ip.e_2 networkStatusMonitorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(NetworkStatusMonitor.class), null, NetworkStatusMonitorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(networkStatusMonitorBean);
        }
        ip.e_2 installTimeProviderBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(InstallTimeProvider.class), null, InstallTimeProviderDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(installTimeProviderBean);
        }
        // ApplicationInfoCreator builds this AdFreeManager, and the Application instance is its
        // only input.
        ip.e_2 adFreeManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(AdFreeManager.class), null, ApplicationInfoCreator.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(adFreeManagerBean);
        }
        // ApiRepositoryCreator builds AdReportInteractor from MetaApiService and Context plus
        // DeviceInfo2 and AccountInteractor, both declared at the top of this method.
        ip.e_2 adReportInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(AdReportInteractor.class), null, ApiRepositoryCreator.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(adReportInteractorBean);
        }
        ip.e_2 mgsInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(MgsInteractor.class), null, CoreServiceDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(mgsInteractorBean);
        }
        ip.e_2 linkRouterBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(LinkRouter.class), null, ContextServiceFactory.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(linkRouterBean);
        }
        ip.e_2 weChatHolderBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(WeChatHolder.class), null, ResourceRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(weChatHolderBean);
        }
        ip.e_2 metaVerseLaunchGameInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(MetaVerseLaunchGameInteractor.class), null, FeedRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(metaVerseLaunchGameInteractorBean);
        }
        ip.e_2 sessionParamCacheBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(SessionParamCache.class), null, LoginRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sessionParamCacheBean);
        }
        ip.e_2 tTaiInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(TTaiInteractor.class), null, GameRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(tTaiInteractorBean);
        }
        ip.e_2 sessionManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(SessionManager.class), null, LocalStoreDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sessionManagerBean);
        }
        ip.e_2 dallaVelManagerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(DallaVelManager.class), null, PlayerStoreDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(dallaVelManagerBean);
        }
        ip.e_2 virtualSpaceInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(VirtualSpaceInteractor.class), null, DatabaseRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(virtualSpaceInteractorBean);
        }
        ip.e_2 archiveInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(ArchiveInteractor.class), null, UserDataDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(archiveInteractorBean);
        }
        ip.e_2 postPublisherBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(PostPublisher.class), null, ApplicationServiceDefinition2.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(postPublisherBean);
        }
        ip.e_2 sharedVideoPlayerControllerBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(SharedVideoPlayerController.class), null, ImageLoaderDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sharedVideoPlayerControllerBean);
        }
        ip.e_2 gameCircleHelperBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(GameCircleHelper.class), null, GameStateDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(gameCircleHelperBean);
        }
        ip.e_2 mwResourcePreDownloadInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(MwResourcePreDownloadInteractor.class), null, SessionStoreDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(mwResourcePreDownloadInteractorBean);
        }
        // A new type needs its own declaration with the same qualifier and kind, followed by the
        // same if-block as the others.
        ip.e_2 editorInteractorBean = SingleDeclarations.declare(new gp.a(qualifier, Reflection.a(EditorInteractor.class), null, EditorInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(editorInteractorBean);
        }
        return Unit.INSTANCE;
    }
}
