/*
 * Builds the network module's OkHttpClient with fixed timeouts and a chain of application
 * interceptors, plus one extra interceptor only in the host process. The process check reads the
 * startup ProjectManager, so this definition must run after startup has set it.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import org.koin.core.module.Module;
import kotlin.jvm.functions.Function2;
import okhttp3.logging.HttpLoggingInterceptor;
import app.analytics2.ApiMonitor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import app.cleanup.ProcessKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import cg.ProcessType2;
import cg.ProjectManager;
import cg.ProjectManagerSingleton;

public final class HttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public OkHttpClient invoke(Scope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Module networkModule = NetworkModule.networkModule;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor();
        // OkHttp runs application interceptors in the order they are added. Host failover
        // therefore wraps everything, and the common headers go on before logging, which at BASIC
        // records only the request and response lines. Connecting waits up to 10 seconds and
        // reading up to 60.
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).addInterceptor(new HostFailoverInterceptor()).addInterceptor(commonParamsInterceptor).addInterceptor(loggingInterceptor);
        ProjectManager rootProjectManager = ProjectManagerSingleton.instance;
        if (rootProjectManager == null) {
            // A client requested before startup sets the singleton fails here, and no client is
            // built.
            throw new IllegalStateException("startup has not been started");
        }
        ProcessType2 processType = rootProjectManager.getProcessType();
        ProcessKind processKind = ProcessKind.INSTANCE;
        // only the host process gets the token interceptor
        if (Intrinsics.areEqual(processType, ProcessKind.hostType)) {
            addInterceptor.addInterceptor(new TokenInterceptor());
        }
        // Added last, the slow-request interceptor sits innermost among the application
        // interceptors, after the token interceptor when that one is present.
        return addInterceptor.addInterceptor(new SlowRequestInterceptor(new ApiMonitor())).build();
    }
}
