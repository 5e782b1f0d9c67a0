/*
 * Builds Retrofit service proxies that share one OkHttpClient and decode bodies with Gson.
 */
package app.http;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    public final OkHttpClient client;
    public final boolean debugMode;

    public ApiClient(OkHttpClient client, boolean debugMode) {
        this.client = client;
        this.debugMode = debugMode;
    }

    public final <T> T createService(Class<T> serviceClass, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(this.client);
        // Retrofit throws IllegalArgumentException for a baseUrl whose path does not end with a
        // slash, and serviceClass must be an interface. A new Retrofit and Gson are built on every
        // call.
        builder.baseUrl(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        // The converter factory goes into the builder before build() is called.
        builder.addConverterFactory(gsonConverterFactory);
        return builder.build().create(serviceClass);
    }
}
