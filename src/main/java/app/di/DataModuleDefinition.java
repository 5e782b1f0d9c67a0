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
import kotlin.Unit;
import network.NetworkChangedInteractor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        org.koin.core.module.Module receiver = (org.koin.core.module.Module) receive;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        // The qualifier and kind are read once and shared by every declaration below, so changing
        // either one here changes all of them alike. Each gp.a also passes null as its third
        // argument and 1 as its fifth.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.e;
        kotlin.collections.EmptyList kind = kotlin.collections.EmptyList.INSTANCE;
        // Each singleton is also queued for eager creation when the module is created at start
        org.koin.core.instance.SingleInstanceFactory deviceInfo2Bean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, DeviceInfo2Definition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(deviceInfo2Bean);
        }
        // The key comes from the class literal, not from the definition's name. AccountInteractor
        // is built by ImRepositoryDefinition, and most key and definition pairs below are named
        // just as loosely, so match them by reading each line.
        org.koin.core.instance.SingleInstanceFactory accountInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, ImRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(accountInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory gameDownloaderInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, InteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(gameDownloaderInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory updateCheckerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, UpdateCheckerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(updateCheckerBean);
        }
        org.koin.core.instance.SingleInstanceFactory logoffInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LogoffInteractor.class), null, LogoffInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(logoffInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory packageChangedInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PackageChangedInteractor.class), null, PackageChangedInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(packageChangedInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory launchGameInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LaunchGameInteractor.class), null, LaunchGameInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(launchGameInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory uploadFileInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UploadFileInteractor.class), null, UploadFileInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(uploadFileInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory payInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PayInteractor.class), null, PayInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(payInteractorBean);
        }
        // ViewModelHolder is built by AppSettingsDefinition.instance, not by a definition named
        // after it.
        org.koin.core.instance.SingleInstanceFactory viewModelHolderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ViewModelHolder.class), null, AppSettingsDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(viewModelHolderBean);
        }
        org.koin.core.instance.SingleInstanceFactory youthLimitManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(YouthLimitManager.class), null, SessionRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(youthLimitManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory keFuInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KeFuInteractor.class), null, ReportServiceDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(keFuInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory friendInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, AppNetworkDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(friendInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory imInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImInteractor.class), null, CacheStoreDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(imInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory networkChangedInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NetworkChangedInteractor.class), null, ShareManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(networkChangedInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory dynamicLibraryPluginInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DynamicLibraryPluginInteractor.class), null, DeviceInfoDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(dynamicLibraryPluginInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory h5PageConfigManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, DownloadManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(h5PageConfigManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory jerryAdInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(JerryAdInteractor.class), null, JerryAdInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(jerryAdInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory videoCacheInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VideoCacheInteractor.class), null, VideoCacheInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(videoCacheInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory edgeRecManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, EdgeRecManagerDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(edgeRecManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory controllerInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ControllerInteractor.class), null, ControllerInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(controllerInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory userPrivilegeInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, UserPrivilegeInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(userPrivilegeInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory spaceManagementInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SpaceManagementInteractor.class), null, SpaceManagementInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(spaceManagementInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory networkStatusMonitorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NetworkStatusMonitor.class), null, NetworkStatusMonitorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(networkStatusMonitorBean);
        }
        org.koin.core.instance.SingleInstanceFactory installTimeProviderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(InstallTimeProvider.class), null, InstallTimeProviderDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(installTimeProviderBean);
        }
        // ApplicationInfoCreator builds this AdFreeManager, and the Application instance is its
        // only input.
        org.koin.core.instance.SingleInstanceFactory adFreeManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, ApplicationInfoCreator.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(adFreeManagerBean);
        }
        // ApiRepositoryCreator builds AdReportInteractor from MetaApiService and Context plus
        // DeviceInfo2 and AccountInteractor, both declared at the top of this method.
        org.koin.core.instance.SingleInstanceFactory adReportInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdReportInteractor.class), null, ApiRepositoryCreator.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(adReportInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory mgsInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, CoreServiceDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(mgsInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory linkRouterBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LinkRouter.class), null, ContextServiceFactory.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(linkRouterBean);
        }
        org.koin.core.instance.SingleInstanceFactory weChatHolderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, ResourceRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(weChatHolderBean);
        }
        org.koin.core.instance.SingleInstanceFactory metaVerseLaunchGameInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MetaVerseLaunchGameInteractor.class), null, FeedRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(metaVerseLaunchGameInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory sessionParamCacheBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionParamCache.class), null, LoginRepositoryDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sessionParamCacheBean);
        }
        org.koin.core.instance.SingleInstanceFactory tTaiInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, GameRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(tTaiInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory sessionManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionManager.class), null, LocalStoreDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sessionManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory dallaVelManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DallaVelManager.class), null, PlayerStoreDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(dallaVelManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory virtualSpaceInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VirtualSpaceInteractor.class), null, DatabaseRepositoryDefinition.instance, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(virtualSpaceInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory archiveInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, UserDataDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(archiveInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory postPublisherBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PostPublisher.class), null, ApplicationServiceDefinition2.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(postPublisherBean);
        }
        org.koin.core.instance.SingleInstanceFactory sharedVideoPlayerControllerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SharedVideoPlayerController.class), null, ImageLoaderDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(sharedVideoPlayerControllerBean);
        }
        org.koin.core.instance.SingleInstanceFactory gameCircleHelperBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameCircleHelper.class), null, GameStateDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(gameCircleHelperBean);
        }
        org.koin.core.instance.SingleInstanceFactory mwResourcePreDownloadInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MwResourcePreDownloadInteractor.class), null, SessionStoreDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(mwResourcePreDownloadInteractorBean);
        }
        // A new type needs its own declaration with the same qualifier and kind, followed by the
        // same if-block as the others.
        org.koin.core.instance.SingleInstanceFactory editorInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditorInteractor.class), null, EditorInteractorDefinition.INSTANCE, 1, kind), receiver);
        if (receiver.a) {
            receiver.c.add(editorInteractorBean);
        }
        return Unit.INSTANCE;
    }
}
