/*
 * Runs synchronously when invoked and needs no suspension. It fixes DomainInteractor.env first,
 * because every later step reads that shared static again. The valid-domain map comes either from
 * JSON saved under the environment's name or from a built-in default. That map goes into a new
 * DomainProvider, which is stored in DomainInteractor.domainProvider. The provider is seeded with
 * any stored host result and checked, and then an IO-dispatched fetch job is launched and not
 * awaited.
 */
package app.startup2;

import com.meta.box.BuildConfig;
import com.meta.box.data.model.DevEnvType;
import com.meta.box.data.model.domain.DomainNameResult;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.domain.DomainEnvironment;
import app.domain.DomainFetchJob;
import app.domain.DomainInteractor;
import app.domain.DomainProvider;
import app.domain.LogFunctionRef;
import app.domain.UpdateValidDomainsRef;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.kv.DomainNameStore;
import app.util2.GsonHolder;

/**
 * Picks the domain environment from the dev env type, loads the saved valid domains (or builds the
 * default map for that environment) and starts the domain provider.
 */
@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$domainRoute$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class DomainRouteInitTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // The no-argument form passes a null continuation, which suits starting the body through
    // invoke.
    public DomainRouteInitTask() {
        this(null);
    }


    public DomainRouteInitTask(Continuation<? super DomainRouteInitTask> continuation) {
        // Arity 2 matches the Function2 shape of coroutine scope plus continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored, since the body does not read its scope.
        return (Continuation<Unit>) (Continuation) new DomainRouteInitTask((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Instead of going through create, invoke builds a fresh instance and calls invokeSuspend
        // on the caller's thread. The result it returns is always Unit, whatever the body would
        // return.
        DomainRouteInitTask task = new DomainRouteInitTask(continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DomainInteractor domainManager = DomainInteractor.INSTANCE;
        DomainEnvironment.Companion companion = DomainEnvironment.Companion;
        DevEnvType type = DomainInteractor.INSTANCE.getAppConfig().getDevEnvType();
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(type, "envType");
        DomainEnvironment environment;
        // Each of the four DevEnvType values maps to the DomainEnvironment of the same stage. For
        // example, Test gives DomainEnvironment.TEST.
        switch (type) {
            case Dev:
                environment = DomainEnvironment.DEV;
                break;
            case Test:
                environment = DomainEnvironment.TEST;
                break;
            case Pre:
                environment = DomainEnvironment.PRE;
                break;
            case Online:
                environment = DomainEnvironment.ONLINE;
                break;
            default:
                // Any enum value with no case here aborts startup of the domain route with this
                // exception.
                throw new NoWhenBranchMatchedException();
        }
        // This static must be set before any read below, because each read fails with an
        // uninitialized-property exception when it is null.
        DomainInteractor.env = environment;
        StringBuilder builder = new StringBuilder("init env:");
        DomainEnvironment logEnv = DomainInteractor.env;
        if (logEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        domainManager.log(builder.append(logEnv).toString());
        DomainNameStore domainNameStore = DomainInteractor.INSTANCE.getDomainStorage();
        DomainEnvironment storeEnv = DomainInteractor.env;
        if (storeEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        Objects.requireNonNull(domainNameStore);
        // The storage key is the enum constant's name. For DomainEnvironment.DEV, for example, the
        // saved JSON is looked up under the key "DEV".
        String json = domainNameStore.mmkv.decodeString(storeEnv.name());
        Object parsed;
        // Every Throwable from parsing is turned into a Result failure, which then counts as "no
        // saved domains". A malformed saved value therefore falls back to the defaults instead of
        // failing startup.
        try {
            GsonHolder gsonHolder = GsonHolder.INSTANCE;
            parsed = (Map) GsonHolder.gson.fromJson(json, new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        Map savedDomains = (Map) (parsed instanceof Result.Failure ? null : parsed);
        ConcurrentHashMap validDomains;
        if (savedDomains != null) {
            // The saved map is copied into a new ConcurrentHashMap, so the provider gets its own
            // concurrent map instead of the parsed one.
            validDomains = new ConcurrentHashMap<>(savedDomains);
        } else {
            validDomains = null;
        }
        if (validDomains == null) {
            DomainEnvironment defaultEnv = DomainInteractor.env;
            if (defaultEnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("env");
                throw null;
            }
            validDomains = new ConcurrentHashMap<>();
            String apiKey = "https://backend.example/";
            String apiUrl;
            // The ordinals 0 to 3 each pick one backend URL here and one portal URL below; any
            // other ordinal throws.
            switch (defaultEnv.ordinal()) {
                case 0:
                    apiUrl = "http://backend-develop.example/";
                    break;
                case 1:
                    apiUrl = "http://backend-staging2.example/";
                    break;
                case 2:
                    apiUrl = "http://backend-staging1.example/";
                    break;
                case 3:
                    apiUrl = "https://backend.example/";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String appUrl;
            switch (defaultEnv.ordinal()) {
                case 0:
                    appUrl = "http://portal-develop.example/";
                    break;
                case 1:
                    appUrl = "http://portal-staging2.example/";
                    break;
                case 2:
                    appUrl = "http://portal-staging1.example/";
                    break;
                case 3:
                    appUrl = "https://portal.example/";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The first four entries map each host to itself.
            validDomains.put(apiUrl, apiUrl);
            validDomains.put("https://static.example/", "https://static.example/");
            validDomains.put(appUrl, appUrl);
            validDomains.put("https://legacy-messaging.example/", "https://legacy-messaging.example/");
            DomainEnvironment keyEnv = DomainInteractor.env;
            if (keyEnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("env");
                throw null;
            }
            // This switch reproduces the backend URL chosen above, and for ordinal 3 it keeps the
            // initial value, which equals the ordinal-3 backend URL. As a result apiKey always
            // equals apiUrl.
            switch (keyEnv.ordinal()) {
                case 0:
                    apiKey = "http://backend-develop.example/";
                    break;
                case 1:
                    apiKey = "http://backend-staging2.example/";
                    break;
                case 2:
                    apiKey = "http://backend-staging1.example/";
                    break;
                case 3:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Because apiKey equals apiUrl, this overwrites the backend's self-mapping. For
            // ordinal 1, for example, the staging2 backend key ends up pointing at
            // BuildConfig.BASE_URL, and the map holds four entries.
            validDomains.put(apiKey, BuildConfig.BASE_URL);
        }
        DomainEnvironment providerEnv = DomainInteractor.env;
        if (providerEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        LogFunctionRef logFunctionRef = new LogFunctionRef(domainManager);
        UpdateValidDomainsRef updateValidDomainsRef = new UpdateValidDomainsRef(domainManager);
        // The log and update references wrap DomainInteractor, so the provider reports through
        // DomainInteractor and hands domain changes back to it.
        DomainInteractor.domainProvider = new DomainProvider(providerEnv, validDomains, logFunctionRef, updateValidDomainsRef);
        DomainNameStore resultStore = DomainInteractor.INSTANCE.getDomainStorage();
        DomainEnvironment resultEnv = DomainInteractor.env;
        if (resultEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // A previously stored host result for this environment is optional. When there is none,
        // the provider runs only on the valid-domain map.
        DomainNameResult result = resultStore.getDomainNameResult(resultEnv);
        if (result != null) {
            DomainProvider provider = DomainInteractor.domainProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("domainProvider");
                throw null;
            }
            provider.indexHosts(result);
        }
        DomainProvider domainProvider = DomainInteractor.domainProvider;
        if (domainProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("domainProvider");
            throw null;
        }
        // This validation runs on the calling thread, before the background fetch job starts.
        domainProvider.checkAllValidDomains();
        // Launched in GlobalScope on the IO dispatcher, so the fetch outlives this task and
        // nothing waits for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DomainFetchJob());
        return Unit.INSTANCE;
    }
}
