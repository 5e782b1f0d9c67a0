/*
 * When the detected ROM type is RomType.EMUI, it uses reflection to turn off ActivityThread's
 * static USE_CACHE field and the platform API cache manager. It then picks a cache manager from up
 * to three sources and wraps it in a proxy with a CacheApiInvocationHandler. On any other ROM type
 * it returns at once. The outer catch covers the whole sequence, so a throw at any step skips the
 * steps after it and the task still returns Unit.
 */
package app.startup2;

import android.common.HwFrameworkFactory;
import android.common.IHwApiCacheManagerEx;

import kotlin.ResultKt;
import app.util2.CacheApiInvocationHandler;
import app.util2.DeviceUtils2;
import app.util2.ReflectUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$bugfix$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class HuaweiCacheBugfix extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public HuaweiCacheBugfix() {
        this(null);
    }

    public HuaweiCacheBugfix(Continuation<? super HuaweiCacheBugfix> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HuaweiCacheBugfix((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HuaweiCacheBugfix) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object cacheManagerResult;
        ResultKt.throwOnFailure(obj);
        if (DeviceUtils2.detectRomType() == DeviceUtils2.RomType.EMUI) {
            try {
                // This array is passed as the single argument of the exemption method, called on
                // the VM runtime only when ReflectUtils holds both objects.
                String[] exemptions = {"L"};
                Object vmRuntime = ReflectUtils.vmRuntime;
                if (vmRuntime != null) {
                    Method exemptionsMethod = ReflectUtils.hiddenApiExemptionsMethod;
                    if (exemptionsMethod != null) {
                        try {
                            // A failure here is swallowed on its own, so the field and cache steps
                            // still run.
                            exemptionsMethod.invoke(vmRuntime, new Object[]{exemptions});
                        } catch (Throwable ignored) {
                            // failures are ignored
                        }
                    }
                }
                // getDeclaredField throws when USE_CACHE is absent, which jumps to the outer catch
                // and skips the cache-manager steps.
                Field declaredField = ReflectUtils.getActivityThreadClass().getDeclaredField("USE_CACHE");
                declaredField.setAccessible(true);
                // The field is static, hence the null receiver.
                declaredField.set(null, Boolean.FALSE);
                // Any exception from this call ends the sequence through the outer catch.
                HwFrameworkFactory.getHwApiCacheManagerEx().disableCache();
                try {
                    // Candidates in priority order: the factory's manager, then the two static
                    // getters reached by reflection. All three are evaluated first; filterNotNull
                    // drops nulls and firstOrNull picks the first left, or null when none is.
                    cacheManagerResult = (IHwApiCacheManagerEx) kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.ArraysKt.filterNotNull(new IHwApiCacheManagerEx[]{HwFrameworkFactory.getHwApiCacheManagerEx(),
                            (IHwApiCacheManagerEx) ReflectUtils.invokeStaticMethod("huawei.android.common.HwFrameworkFactoryImpl", "getHwApiCacheManagerEx"),
                            (IHwApiCacheManagerEx) ReflectUtils.invokeStaticMethod("huawei.android.app.HwApiCacheMangerEx", "getDefault")}));
                } catch (Throwable th) {
                    // A throw from any source is kept as a Result.Failure instead of propagating,
                    // so the check below turns it into a null manager.
                    cacheManagerResult = ResultKt.createFailure(th);
                }
                IHwApiCacheManagerEx cacheManager = (IHwApiCacheManagerEx) (!(cacheManagerResult instanceof Result.Failure) ? cacheManagerResult : null);
                if (cacheManager != null) {
                    Proxy.newProxyInstance(cacheManager.getClass().getClassLoader(), cacheManager.getClass().getInterfaces(), new CacheApiInvocationHandler(cacheManager));
                }
            } catch (Throwable th) {
                // Exceptions from any step end here and are discarded.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
