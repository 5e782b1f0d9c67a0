/*
 * Fills a Koin module with root-scope singletons, each keyed by its class alone, with no name
 * qualifier and no secondary types. Most entries pair a class with a shared definition object,
 * while DeviceInteractor and app.di.DeviceInfo2 use inline lambdas that pull their dependencies
 * from the scope. Koin runs a definition when its instance is first needed, or at start for
 * factories queued through prepareForCreationAtStart while the module's created-at-start flag is
 * set. Because lookups happen only at build time, a definition may rely on one declared later, and
 * several rely on types this module never declares.
 */
package app.di;

import app.interactor.AccountInteractor;
import app.interactor.AdReportInteractor;
import app.interactor.ArchiveInteractor;
import app.interactor.ControllerInteractor;
import app.interactor.DeviceInfo2;
import app.interactor.EditorInteractor;
import app.interactor.EdgeRecManager;
import app.interactor.DallaVelInteractor;
import app.interactor.FriendInteractor;
import app.interactor.GameCircleInteractor;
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
 * exists, and DataModule hands it to ModuleDSLKt.module when that class loads.
 */
public final class DataModuleDefinition extends Lambda implements Function1 {
    /**
     * Holds no state, so this one instance can fill any number of modules; each call writes only
     * into the Module it is given.
     */
    public static final DataModuleDefinition instance = new DataModuleDefinition();

    public DataModuleDefinition() {
        // Arity 1, for the single Module receiver.
        super(1);
    }

    /**
     * The receiver must be a Module, or the cast throws ClassCastException. Returns Unit.INSTANCE
     * because the function type requires a result even though none is used.
     */
    @Override
    public final Object invoke(Object receive) {
        // A null receiver gets past this cast and is rejected on the next line by
        // checkNotNullParameter.
        org.koin.core.module.Module receiver = (org.koin.core.module.Module) receive;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        // The qualifier and kind are read once and shared by every declaration below, so changing
        // either one here changes all of them alike. Each BeanDefinition also passes null as its third
        // argument and 1 as its fifth.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // This list fills the last BeanDefinition slot, the secondary types. Because it is empty,
        // each instance can be found only through the exact class beside it, not through a
        // supertype or an interface it implements.
        kotlin.collections.EmptyList kind = kotlin.collections.EmptyList.INSTANCE;
        // Each singleton is also queued for eager creation when the module is created at start
        org.koin.core.instance.SingleInstanceFactory deviceInfo2Bean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, DeviceInfo2Definition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        // When this runs through DataModule, which passes false to module(), the flag is false, so
        // none of these branches queues anything and every singleton waits for its first lookup.
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(deviceInfo2Bean);
        }
        // DeviceInteractor reads on demand what DeviceInfo2 collected at start-up; app.di.DeviceInfo2,
        // the device's part of the common request params (ad reports, customer service), stands on it.
        SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(app.interactor.DeviceInteractor.class), null, (kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.interactor.DeviceInteractor>) (scope, params) -> new app.interactor.DeviceInteractor(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), (DeviceInfo2) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null), (app.kv.DataStores) scope.get(Reflection.getOrCreateKotlinClass(app.kv.DataStores.class), null, null)), org.koin.core.definition.Kind.Singleton, kind), receiver);
        // Written out in full to reach app.di.DeviceInfo2, which the import would otherwise hide;
        // it is also never queued. Building it resolves DataStores, AccountInteractor,
        // DeviceInteractor and the Android context in argument order. AccountInteractor is
        // declared on the next line, which works because no lookup runs until an instance is
        // requested.
        SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(app.di.DeviceInfo2.class), null, (kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.di.DeviceInfo2>) (scope, params) -> new app.di.DeviceInfo2((app.kv.DataStores) scope.get(Reflection.getOrCreateKotlinClass(app.kv.DataStores.class), null, null), (AccountInteractor) scope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (app.interactor.DeviceInteractor) scope.get(Reflection.getOrCreateKotlinClass(app.interactor.DeviceInteractor.class), null, null), org.koin.android.ext.koin.ModuleExtKt.androidContext(scope)), org.koin.core.definition.Kind.Singleton, kind), receiver);
        // Whatever ImRepositoryDefinition returns is stored under AccountInteractor, so it must be
        // one, or the casts in every creator that resolves AccountInteractor fail.
        org.koin.core.instance.SingleInstanceFactory accountInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, ImRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(accountInteractorBean);
        }
        // Keyed by the full GameDownloaderInteractor class, so a class with the same simple name
        // in another package would be a separate entry.
        org.koin.core.instance.SingleInstanceFactory gameDownloaderInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, InteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(gameDownloaderInteractorBean);
        }
        // Each block follows the same three steps: declare, keep the factory, and queue it when
        // the module is created at start. A new singleton that skips the last step is only ever
        // built on demand.
        org.koin.core.instance.SingleInstanceFactory updateCheckerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, UpdateCheckerDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(updateCheckerBean);
        }
        // A singleton's definition runs once per Koin application. Later lookups return the cached
        // LogoffInteractor, and parameters passed to those later lookups are not seen.
        org.koin.core.instance.SingleInstanceFactory logoffInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LogoffInteractor.class), null, LogoffInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(logoffInteractorBean);
        }
        // Declaring PackageChangedInteractor again in this root scope with no qualifier would
        // reuse this exact key rather than add a second instance.
        org.koin.core.instance.SingleInstanceFactory packageChangedInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PackageChangedInteractor.class), null, PackageChangedInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(packageChangedInteractorBean);
        }
        // An exception thrown while LaunchGameInteractorDefinition builds its instance surfaces at
        // whichever lookup first requests LaunchGameInteractor.
        org.koin.core.instance.SingleInstanceFactory launchGameInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LaunchGameInteractor.class), null, LaunchGameInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(launchGameInteractorBean);
        }
        // UploadFileInteractorDefinition is a shared object, so every module filled by this
        // definition uses the same building function.
        org.koin.core.instance.SingleInstanceFactory uploadFileInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UploadFileInteractor.class), null, UploadFileInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(uploadFileInteractorBean);
        }
        // PayInteractorDefinition receives the scope only at build time, so anything it resolves
        // must be loaded by then, not when this line runs.
        org.koin.core.instance.SingleInstanceFactory payInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PayInteractor.class), null, PayInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(payInteractorBean);
        }
        // The instance AppSettingsDefinition returns has to be a ViewModelHolder, since lookups
        // cast to the key's class.
        org.koin.core.instance.SingleInstanceFactory viewModelHolderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ViewModelHolder.class), null, AppSettingsDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(viewModelHolderBean);
        }
        // YouthLimitManager sits in the root scope, so the single instance
        // SessionRepositoryDefinition produces serves every lookup in the application.
        org.koin.core.instance.SingleInstanceFactory youthLimitManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(YouthLimitManager.class), null, SessionRepositoryDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(youthLimitManagerBean);
        }
        // Like every entry here, KeFuInteractor is unnamed, so callers request it by class alone
        // and cannot select an alternative definition.
        org.koin.core.instance.SingleInstanceFactory keFuInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KeFuInteractor.class), null, ReportServiceDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(keFuInteractorBean);
        }
        // FriendListViewModelCreator and FriendRequestListViewModelCreator look up
        // FriendInteractor by this key, so the view models they build share the instance
        // AppNetworkDefinition returns.
        org.koin.core.instance.SingleInstanceFactory friendInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, AppNetworkDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(friendInteractorBean);
        }
        // The variable here, like the others, exists only to be passed to
        // prepareForCreationAtStart; nothing else reads it.
        org.koin.core.instance.SingleInstanceFactory imInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImInteractor.class), null, CacheStoreDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(imInteractorBean);
        }
        // NetworkChangedInteractor is keyed separately from NetworkStatusMonitor further down, so
        // the two are distinct singletons even if their definitions resolve shared dependencies.
        org.koin.core.instance.SingleInstanceFactory networkChangedInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NetworkChangedInteractor.class), null, ShareManagerDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(networkChangedInteractorBean);
        }
        // DeviceInfoDefinition is a different object from the DeviceInfo2Definition used for
        // app.interactor.DeviceInfo2 at the top of the list.
        org.koin.core.instance.SingleInstanceFactory dynamicLibraryPluginInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DynamicLibraryPluginInteractor.class), null, DeviceInfoDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(dynamicLibraryPluginInteractorBean);
        }
        // The key is H5PageConfigManager whatever the definition object is called, so callers find
        // it only through that class.
        org.koin.core.instance.SingleInstanceFactory h5PageConfigManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, DownloadManagerDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(h5PageConfigManagerBean);
        }
        // Separate from AdFreeManager and AdReportInteractor, which are declared later with
        // creators defined in this package.
        org.koin.core.instance.SingleInstanceFactory jerryAdInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(JerryAdInteractor.class), null, JerryAdInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(jerryAdInteractorBean);
        }
        // Being of Singleton kind, VideoCacheInteractor is built once and then reused by every
        // lookup.
        org.koin.core.instance.SingleInstanceFactory videoCacheInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VideoCacheInteractor.class), null, VideoCacheInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(videoCacheInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory edgeRecManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, EdgeRecManagerDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(edgeRecManagerBean);
        }
        // ControllerInteractor resolves its own dependencies when first built, so its place among
        // its neighbours carries no build-order meaning.
        org.koin.core.instance.SingleInstanceFactory controllerInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ControllerInteractor.class), null, ControllerInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(controllerInteractorBean);
        }
        // If the UserPrivilegeInteractor definition looks up a type that no loaded module
        // declares, the failure happens at first lookup, not here.
        org.koin.core.instance.SingleInstanceFactory userPrivilegeInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, UserPrivilegeInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(userPrivilegeInteractorBean);
        }
        // SpaceManagementInteractor is declared without extra options; adding a qualifier would
        // force every caller to pass that qualifier.
        org.koin.core.instance.SingleInstanceFactory spaceManagementInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SpaceManagementInteractor.class), null, SpaceManagementInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(spaceManagementInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory networkStatusMonitorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NetworkStatusMonitor.class), null, NetworkStatusMonitorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(networkStatusMonitorBean);
        }
        // InstallTimeProvider, like the other entries here, is visible to the whole application
        // because it lives in the root scope.
        org.koin.core.instance.SingleInstanceFactory installTimeProviderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(InstallTimeProvider.class), null, InstallTimeProviderDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(installTimeProviderBean);
        }
        // ApplicationInfoCreator resolves an Application through ScopeLookup. No Application is
        // declared here, so it must come from another loaded module.
        org.koin.core.instance.SingleInstanceFactory adFreeManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, ApplicationInfoCreator.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(adFreeManagerBean);
        }
        // ApiRepositoryCreator uses an API service and Context from other modules plus
        // DeviceInteractor and AccountInteractor from this one. Building AdReportInteractor first
        // also builds whichever of those is not yet created.
        org.koin.core.instance.SingleInstanceFactory adReportInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AdReportInteractor.class), null, ApiRepositoryCreator.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(adReportInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory mgsInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, CoreServiceDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(mgsInteractorBean);
        }
        // ContextServiceFactory is reached through a lowercase instance field, as some other
        // definitions here are; each is still a single shared object.
        org.koin.core.instance.SingleInstanceFactory linkRouterBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LinkRouter.class), null, ContextServiceFactory.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(linkRouterBean);
        }
        org.koin.core.instance.SingleInstanceFactory weChatHolderBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, ResourceRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(weChatHolderBean);
        }
        // This key is separate from LaunchGameInteractor's earlier entry, so the two launch
        // interactors are distinct singletons.
        org.koin.core.instance.SingleInstanceFactory metaVerseLaunchGameInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MetaVerseLaunchGameInteractor.class), null, FeedRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(metaVerseLaunchGameInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory sessionParamCacheBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionParamCache.class), null, LoginRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(sessionParamCacheBean);
        }
        org.koin.core.instance.SingleInstanceFactory tTaiInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, GameRepositoryDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(tTaiInteractorBean);
        }
        // SessionManager and SessionParamCache above are distinct keys, each built by its own
        // definition.
        org.koin.core.instance.SingleInstanceFactory sessionManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionManager.class), null, LocalStoreDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(sessionManagerBean);
        }
        // The local name differs from the DallaVelInteractor key; only the class passed to
        // BeanDefinition decides how callers find it.
        org.koin.core.instance.SingleInstanceFactory dallaVelManagerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DallaVelInteractor.class), null, PlayerStoreDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(dallaVelManagerBean);
        }
        org.koin.core.instance.SingleInstanceFactory virtualSpaceInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VirtualSpaceInteractor.class), null, DatabaseRepositoryDefinition.instance, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(virtualSpaceInteractorBean);
        }
        // ArchiveInteractor, built by UserDataDefinition, is the instance
        // FloatingBallViewModelCreator resolves by class.
        org.koin.core.instance.SingleInstanceFactory archiveInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, UserDataDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(archiveInteractorBean);
        }
        org.koin.core.instance.SingleInstanceFactory postPublisherBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PostPublisher.class), null, ApplicationServiceDefinition2.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(postPublisherBean);
        }
        org.koin.core.instance.SingleInstanceFactory sharedVideoPlayerControllerBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SharedVideoPlayerController.class), null, ImageLoaderDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(sharedVideoPlayerControllerBean);
        }
        org.koin.core.instance.SingleInstanceFactory gameCircleHelperBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameCircleInteractor.class), null, GameStateDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(gameCircleHelperBean);
        }
        org.koin.core.instance.SingleInstanceFactory mwResourcePreDownloadInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MwResourcePreDownloadInteractor.class), null, SessionStoreDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(mwResourcePreDownloadInteractorBean);
        }
        // EditorInteractor is what EditorGamePreloadViewModelCreator resolves. Being last in the
        // list does not affect lookups that depend on it.
        org.koin.core.instance.SingleInstanceFactory editorInteractorBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditorInteractor.class), null, EditorInteractorDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kind), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(editorInteractorBean);
        }
        return Unit.INSTANCE;
    }
}
