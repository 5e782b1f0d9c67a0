package app.analytics2;

import okhttp3.ResponseBody;

import retrofit.ext.ApiResponse;
import retrofit.ext.Call;
import retrofit.ext.Callback;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by every upload. It only logs the response body or the failure, with no retry.
 */
public final class LogCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, ApiResponse<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Logger2.appLog.log("onResponse :" + response.body(), new Object[0]);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Logger2.appLog.logError(th);
    }
}
