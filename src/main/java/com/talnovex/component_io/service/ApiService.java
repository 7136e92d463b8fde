package com.talnovex.component_io.service;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.talnovex.component_io.api.CommonKtApi;
import com.talnovex.component_io.api.WorkServiceApi;
import com.talnovex.component_io.interceptor.HeaderInterceptor;
import com.talnovex.component_io.manager.IPManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 网络请求接口入口。
 * The base URL is taken from IPManager once, when this class is first used; switching the server
 * in the developer settings restarts the process, so it is never read again.
 * Kotlin callers use both ApiService.workServiceApi (the field) and ApiService.getWorkServiceApi().
 */
public class ApiService {

    private static final Retrofit sRetrofit = new Retrofit.Builder()
            .baseUrl(IPManager.getInstance().getUserIp())
            .client(new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(true, false))
                    .build())
            // 请求体与返回体都按 fastjson 转换
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .build();

    public static WorkServiceApi workServiceApi = sRetrofit.create(WorkServiceApi.class);

    private static final CommonKtApi sCommonKtApi = sRetrofit.create(CommonKtApi.class);

    public static WorkServiceApi getWorkServiceApi() {
        return workServiceApi;
    }

    public static CommonKtApi getCommonKtApi() {
        return sCommonKtApi;
    }
}
