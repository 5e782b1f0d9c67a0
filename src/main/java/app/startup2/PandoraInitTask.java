/*
 * Runs synchronously when invoked. In the host process it first wires the event preview. It then
 * appends parameter and event listeners to Pandora's static lists and builds the HTTP client,
 * config API, MMKV-backed config repository and A/B manager. Whether the process is the main
 * process (package name equal to process name) decides the rest: the main process gets a
 * Room-backed reporter and background config sync, and any other process gets an event sender and
 * a flush thread.
 */
package app.startup2;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meta.analytics.internal.analytics.cache.EventDatabase;
import com.meta.analytics.internal.config.ConfigRepository;
import com.meta.analytics.preivew.EventPreview;
import com.meta.box.BuildConfig;
import com.meta.box.data.model.DevEnvType;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Objects;

import analytics.cache.room.EventDataDao;
import app.event.EventData;
import app.event.EventDataPool;
import app.http.ApiClient;
import app.cleanup.AbCommonParamsWriter;
import app.cleanup.CommonParamsWriter;
import app.cleanup.DisableFeatureAction;
import app.cleanup.EventParamsWriter;
import app.cleanup.PandoraEventLogger;
import app.cleanup.ServiceRegistry;
import app.cleanup.ProcessKind;
import app.cleanup.RecEdgeInterceptor;
import app.cleanup.RecEdgeParamsWriter;
import event.task.EventTaskFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.kv.DevSettingsStore;
import okhttp3.OkHttpClient;
import app.analytics.DatabaseInitCallback;
import app.analytics.EventFlushWorker;
import app.analytics.Pandora;
import app.analytics.PandoraInitCoroutine;
import app.analytics.GzipInterceptor;
import app.analytics.UserAgentInterceptor;
import cg.ProcessType2;
import app.startup.StartupProject;
import app.pelrimex.PelriMexCache;
import analytics.config.ConfigApi;
import analytics.config.SyncRemoteConfigCoroutineKt;
import analytics.EventBuffer;
import analytics.AnalyticsCore;
import analytics.PushAnalyticsClient;

/**
 * Sets up the Pandora analytics SDK: listeners, config repository, and either the local event
 * database (main process) or the cross-process event bridge (other processes).
 */
@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$pandora$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class PandoraInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the application, process name and process type.
    public final StartupProject project;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Like the other startup tasks, this runs the body directly on the caller's thread instead
        // of through create and resume.
        PandoraInitTask task = new PandoraInitTask(this.project, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ServiceRegistry pandoraInit = ServiceRegistry.INSTANCE;
        Context context = this.project.getApplication();
        String processName = this.project.getProcessName();
        ProcessType2 startupInfo = this.project.getProcessType();
        ProcessKind processKind = ProcessKind.INSTANCE;
        // The preview is wired only for the host process type, which is a separate check from the
        // main-process test further down.
        if (Intrinsics.areEqual(startupInfo, ProcessKind.hostType)) {
            // The preview opens automatically only when this developer flag is stored as true. It
            // defaults to false.
            if (((DevSettingsStore) ServiceRegistry.versionService.getValue()).mmkv.getBoolean("key_open_shoe_event_toggle", false)) {
                EventPreview.INSTANCE.open(context);
            }
            EventPreview.INSTANCE.setCloseListener(DisableFeatureAction.INSTANCE);
        }
        // isOnline is true only when PANDORA_ENV_TYPE is the exact string "Online", the enum
        // constant's name.
        boolean isOnline = Intrinsics.areEqual(BuildConfig.PANDORA_ENV_TYPE, DevEnvType.Online.name());
        Pandora.PandoraConfig pandoraConfig = new Pandora.PandoraConfig("cDEwMDAx", processName, isOnline, false);
        pandoraConfig.errorHandler = PandoraEventLogger.INSTANCE;
        Pandora pandora = Pandora.INSTANCE;
        CommonParamsWriter commonParamsWriter = new CommonParamsWriter(pandoraInit);
        List<Function1<Pandora.Params, Unit>> paramListeners = Pandora.paramListeners;
        // Pandora's listener lists are static and are only appended to here, so every run of this
        // task adds another set of writers.
        paramListeners.add(commonParamsWriter);
        EventParamsWriter eventParamsWriter = new EventParamsWriter(pandoraInit);
        List<Function1<EventData, Unit>> eventInterceptors = Pandora.eventListeners;
        eventInterceptors.add(eventParamsWriter);
        eventInterceptors.add(new RecEdgeParamsWriter(pandoraInit));
        // The event listeners are appended in this order: common event params, rec-edge params,
        // then the rec-edge interceptor.
        eventInterceptors.add(new RecEdgeInterceptor(pandoraInit));
        AbCommonParamsWriter abCommonParamsWriter = new AbCommonParamsWriter(pandoraInit);
        List<Function1<Pandora.Params, Unit>> abParamListeners = Pandora.paramCallbacks;
        // The A/B parameter writer is added to the same list that is later given to the config
        // repository.
        abParamListeners.add(abCommonParamsWriter);
        Pandora.debug = false;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            // The application context is preferred when one is available, so nothing below holds
            // on to a shorter-lived context.
            context = applicationContext;
        }
        // OkHttp runs application interceptors in the order they are added: user agent first, then
        // gzip.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(pandoraConfig, context))
                .addInterceptor(new GzipInterceptor()).build();
        Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n \u2026r())\n            .build()");
        ApiClient apiClient = new ApiClient(client, isOnline);
        // Online builds always use the fixed collector host. Every other build uses the URL from
        // BuildConfig.
        String baseUrl = isOnline ? "https://collector.example" : BuildConfig.PANDORA_URL;
        ConfigApi configApi = apiClient.createService(ConfigApi.class, baseUrl);
        if (MMKV.getRootDir() == null) {
            // MMKV must be initialized before mmkvWithID, so this initializes it only if no root
            // directory is set yet.
            MMKV.initialize(context);
        }
        MMKV mmkv = MMKV.mmkvWithID("pandora_cache", 2);
        Pandora.Params configParams = (Pandora.Params) Pandora.lazyParams.getValue();
        // Both the config repository and the AbCommonParamsWriter use the A/B parameter list.
        ConfigRepository repository = new ConfigRepository(mmkv, configApi, configParams, abParamListeners);
        Pandora.abManager = new PelriMexCache(repository);
        boolean isMainProcess = Intrinsics.areEqual(context.getPackageName(), processName);
        if (isMainProcess) {
            Objects.requireNonNull(EventDatabase.Companion);
            RoomDatabase database = Room.databaseBuilder(context, EventDatabase.class, "pandora")
                    .fallbackToDestructiveMigration().fallbackToDestructiveMigrationOnDowngrade().build();
            Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026\n                .build()");
            EventDataDao eventDataDao = ((EventDatabase) database).eventDataDao();
            EventBuffer eventQueue = new EventBuffer(eventDataDao, repository);
            PushAnalyticsClient eventUploader = new PushAnalyticsClient(apiClient);
            EventDataPool eventOptions = Pandora.eventPool;
            Intrinsics.checkNotNullExpressionValue(eventInterceptors, "eventInterceptors");
            Pandora.Params eventParams = (Pandora.Params) Pandora.lazyCommonParams.getValue();
            Function1 errorHandler = pandoraConfig.errorHandler;
            // The main-process reporter combines the uploader, the DAO, a buffer over the DAO and
            // repository, the event pool, both listener lists and the common params.
            Pandora.reporter = new AnalyticsCore(eventUploader, eventDataDao, eventQueue, eventOptions, repository, eventInterceptors, paramListeners, eventParams, errorHandler, false);
            // The callback is attached after the reporter is assigned, so the repository's
            // database hook has a reporter to work with.
            repository.databaseInitCallback = new DatabaseInitCallback();
            if (Pandora.debug) {
                Log.d("Pandora-log", "syncRemoteConfig");
            }
            GlobalScope globalScope = GlobalScope.INSTANCE;
            // Remote config sync runs on IO in GlobalScope and is not awaited.
            BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SyncRemoteConfigCoroutineKt.syncRemoteConfig(repository, continuation));
            // With an empty context this coroutine runs on the default dispatcher, also unawaited.
            BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PandoraInitCoroutine(eventDataDao, context, isMainProcess, null));
        } else {
            // Processes other than the main one send events through a task factory instead of a
            // local database.
            Pandora.sender = new EventTaskFactory(context, 0, isMainProcess, null, 8);
            EventFlushWorker eventFlushWorker = EventFlushWorker.instance;
            // Each non-main run starts a new thread on the same shared worker instance.
            new Thread(eventFlushWorker).start();
        }
        return Unit.INSTANCE;
    }

    public PandoraInitTask(StartupProject startupProject) {
        // A null continuation suits starting the body through invoke.
        this(startupProject, null);
    }


    public PandoraInitTask(StartupProject startupProject, Continuation<? super PandoraInitTask> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the project into the new instance and ignores the receiver argument.
        return (Continuation<Unit>) (Continuation) new PandoraInitTask(this.project, (Continuation) continuation);
    }
}
