package com.lanletia.helpers;

import android.content.Context;

import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

/**
 * The backend client under the name ApplyNowPresenter uses: the same client as RetrofitClient.
 */
public class RetrofitRequest {

    private static final RetrofitRequest instance = new RetrofitRequest();

    public static RetrofitRequest getInstance(Context context) {
        return instance;
    }

    public ApiEndpoint getApi() {
        return RetrofitClient.getRetrofitClient().create(ApiEndpoint.class);
    }
}
