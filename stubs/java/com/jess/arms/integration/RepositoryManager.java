// Stand-in for MVPArms' RepositoryManager: Retrofit 2 + OkHttp 3 + Gson + RxJava2, one instance per service.
package com.jess.arms.integration;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final String mBaseUrl;
    private final Gson mGson;
    private final Map<String, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(String baseUrl, Gson gson) {
        this.mBaseUrl = baseUrl;
        this.mGson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T instance = (T) mServices.get(service.getCanonicalName());
        if (instance == null) {
            instance = retrofit().create(service);
            mServices.put(service.getCanonicalName(), instance);
        }
        return instance;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            if (mBaseUrl == null || mBaseUrl.isEmpty()) {
                throw new IllegalStateException(
                        "Base URL required: call GlobalConfigModule.Builder.baseurl(..) in a ConfigModule's applyOptions");
            }
            // A bare OkHttpClient, without the timeouts and logging interceptor that MVPArms'
            // ClientModule adds.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
        }
        return mRetrofit;
    }
}
