/*
 * OkHttp interceptor that rewrites each request's scheme and host to those DomainInteractor
 * resolves, keeping the rest of the URL. It reports the original domain back when the call throws
 * or answers 5xx.
 */
package app.di;

import app.domain.DomainInteractor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostFailoverInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();
        HttpUrl url = chain.request().url();
        String domain = url.scheme() + "://" + url.host() + "/";
        try {
            HttpUrl.Companion companion = HttpUrl.Companion;
            DomainInteractor instance = DomainInteractor.INSTANCE;
            HttpUrl parse = companion.parse(instance.resolveDomain(domain));
            // parse returns null for a string that is not an http or https URL, and the original
            // URL is then kept.
            if (parse == null) {
                parse = originalHttpUrl;
            }
            Request req = chain.request().newBuilder().url(originalHttpUrl.newBuilder().scheme(parse.scheme()).host(parse.host()).build()).build();
            Response response = chain.proceed(req);
            if (response.code() >= 500) {
                instance.checkDomain(domain);
            }
            return response;
        } catch (Exception e) {
            // Failures are reported first, then rethrown unchanged to the caller.
            DomainInteractor.INSTANCE.checkDomain(domain);
            throw e;
        }
    }
}
