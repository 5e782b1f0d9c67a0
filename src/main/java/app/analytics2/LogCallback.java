/*
 * Receives the result of every monitor upload from ApiMonitor.upload. A response is logged at
 * debug level with its body, and a failure is logged as an error with no retry, so a failed batch
 * is lost.
 */
package app.analytics2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class LogCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.Forest.d("onResponse :" + response.body(), new Object[0]);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Timber.Forest.e(th);
    }
}
