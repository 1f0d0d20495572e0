/*
 * Hands out Retrofit service instances for API interfaces, creating each one on first request and
 * caching it by its interface class. Every instance is built from one shared builder with a fixed
 * base URL, a Gson converter and one shared OkHttp client.
 */
package com.melneren.cinema.control;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {
    private static String ENDPOINT = "http://api.douban.com/";
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Maps each interface class to the single service object created for it, so later calls for
     * the same class reuse that object.
     */
    private static Map<Class,Object> apiModule = new ConcurrentHashMap<>();
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ENDPOINT).addConverterFactory(GsonConverterFactory.create());

    public static <T> T of(Class<T> sClass){
        T service;
        if (apiModule.containsKey(sClass)){
            service = (T) apiModule.get(sClass);
        }else {
            // Each build reuses the same static builder, client and base URL, so all services
            // share one connection setup.
            Retrofit retrofit = builder.client(httpClient).build();
            service = retrofit.create(sClass);
            apiModule.put(sClass,service);
        }
        return service;
    }
}
