/*
 * Koin single definition that builds the app's Retrofit instance. It fetches the OkHttpClient
 * through ScopeLookup.get, logs the base URL via Timber, and builds a Gson with custom
 * deserializers. It then wires URL, client and Gson converter into a Retrofit.Builder.
 */
package app.di;

import com.google.gson.Gson;
import com.meta.box.BuildConfig;
import com.meta.box.data.model.QrResult;
import com.meta.box.data.model.QrResultDeserializer;
import com.meta.box.data.model.mw.MWPartInfoResponseDeserializer;
import com.meta.box.data.model.mw.PartInfoResponse;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class RetrofitDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        OkHttpClient okHttpClient = (OkHttpClient) ScopeLookup.get((org.koin.core.scope.Scope) receiver, "$this$single", (org.koin.core.parameter.ParametersHolder) parameters, "it", OkHttpClient.class, null, null);
        String BASE_URL = BuildConfig.BASE_URL;
        // Both values are null-checked before use. Retrofit's baseUrl also rejects a URL it cannot
        // parse, or one whose path does not end in a slash.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(BASE_URL, "BASE_URL");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        String message = "baseUrl: " + BASE_URL;
        Object[] args = new Object[0];

        timber.log.Timber.Forest.d(message, args);
        // registerTypeAdapter binds each deserializer to its exact type, so subclasses of QrResult
        // or PartInfoResponse are not covered; other types use Gson's default reflection.
        Gson gson = new Gson().newBuilder().registerTypeAdapter(QrResult.class, new QrResultDeserializer()).registerTypeAdapter(PartInfoResponse.class, MWPartInfoResponseDeserializer.INSTANCE).create();
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        builder.client(okHttpClient);
        Objects.requireNonNull(gson, "gson == null");
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);

        return builder.build();
    }
}
