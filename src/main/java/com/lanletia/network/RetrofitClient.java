package com.lanletia.network;

import android.os.Handler;
import android.os.Looper;

import com.lanletia.BuildConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend client. The system property "backend.url" names the backend's address
 * (BuildConfig.DOMAIN when unset); when it is set, every request, full addresses included, goes
 * to the scheme, host and port it names.
 */
public class RetrofitClient {

    public static final String BACKEND_SETTING = "backend.url";

    private static Retrofit retrofit;
    private static String builtFor;

    public static synchronized Retrofit getRetrofitClient() {
        String backend = System.getProperty(BACKEND_SETTING, BuildConfig.DOMAIN);
        if (retrofit == null || !backend.equals(builtFor)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (!backend.equals(BuildConfig.DOMAIN)) {
                HttpUrl base = HttpUrl.get(backend);
                client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                        .build()));
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(backend)
                    .client(client.build())
                    // Answers of enqueued calls reach the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            builtFor = backend;
        }
        return retrofit;
    }
}
