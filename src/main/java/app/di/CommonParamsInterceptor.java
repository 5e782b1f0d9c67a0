/*
 * Adds a fixed set of device and app headers, plus an optional login token, to every outgoing
 * OkHttp request. The values come from one CommonParams object that a Lazy fetches from Koin on
 * first use, so the header step reads shared state instead of holding its own copies. intercept
 * wraps the header step so that any failure surfaces as an IOException, the only checked exception
 * OkHttp's chain declares.
 */
package app.di;

import java.io.IOException;

import kotlin.Lazy;
import app.util2.PackageUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CommonParamsInterceptor implements Interceptor {
    /**
     * The Koin lookup runs when the first request reads the value, not when the interceptor is
     * built.
     */
    public final Lazy commonParams = PackageUtils.createLazy(CommonParamsInterceptor$commonParams$2.INSTANCE);

    public final CommonParams getCommonParams() {
        return (CommonParams) this.commonParams.getValue();
    }

    public final Response proceedWithCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // a request sent with isAuthorizable=false gets no Authorization header
        boolean authorizable = !Intrinsics.areEqual(request.headers().get("isAuthorizable"), "false");
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a name the request already carries ends up
        // with two values.
        builder.addHeader("uuid", getCommonParams().getUuid());
        builder.addHeader("onlyId", getCommonParams().getOnlyId());
        builder.addHeader("appVersionCode", String.valueOf(getCommonParams().appVersionCode));
        builder.addHeader("channelId", getCommonParams().getChannelId());
        builder.addHeader("apkChannelId", getCommonParams().getApkChannelId());
        builder.addHeader("userStatus", String.valueOf(getCommonParams().getUserStatus()));
        builder.addHeader("smid", getCommonParams().getSmid());
        // An empty oaid string, of length 0, leaves this header out entirely.
        if (getCommonParams().getOaid().length() > 0) {
            builder.addHeader("oaid", getCommonParams().getOaid());
        }
        builder.addHeader("iosAndroid", "a");
        builder.addHeader("isLockLocation", String.valueOf(getCommonParams().isLockLocation()));
        builder.addHeader("kernel_version", getCommonParams().getKernelVersion());
        String selfPackageName = getCommonParams().selfPackageName;
        Intrinsics.checkNotNullExpressionValue(selfPackageName, "commonParams.selfPackageName");
        builder.addHeader("selfPackageName", selfPackageName);
        builder.addHeader("superGameId", String.valueOf(getCommonParams().superGameId));
        builder.addHeader("metaverseEngineVersion", getCommonParams().getMetaverseEngineVersion());
        builder.addHeader("metaverseVersion", getCommonParams().getMetaverseVersion());
        if (authorizable) {
            String token = getCommonParams().metaKV.getAccountCache().getLoginToken();
            // With no cached login token, the request goes out without Authorization even when it
            // is authorizable.
            if (token != null) {
                builder.addHeader("Authorization", token);
            }
        }
        return chain.proceed(builder.build());
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            return proceedWithCommonHeaders(chain);
        } catch (Throwable e) {
            // any other failure reaches OkHttp as an IOException
            if (!(e instanceof IOException)) {
                throw new IOException(e);
            }
            // An IOException is rethrown unchanged, so callers still see its original type.
            throw (IOException) e;
        }
    }
}
