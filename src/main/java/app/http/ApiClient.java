package app.http;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit.ext.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    public final OkHttpClient client;
    public final boolean debugMode;

    public ApiClient(OkHttpClient client, boolean debugMode) {
        this.client = client;
        this.debugMode = debugMode;
    }

    /**
     * A new builder and a new Gson converter are made on every call; the cast to T is unchecked.
     */
    public final <T> T createService(Class<T> serviceClass, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.c(this.client);
        builder.a(baseUrl);
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
        // The converter factory goes into the builder's d list before b() is called.
        builder.d.add(gsonConverterFactory);
        return (T) builder.b().b(serviceClass);
    }
}
