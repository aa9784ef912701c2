/*
 * Fetches the map configuration for a plaza asynchronously and reports the outcome through
 * PanoramaCallback. The lazily created singleton builds its own OkHttpClient and Retrofit, apart
 * from RetrofitManager, using MapConfig's base URL and debug flag at construction. MapConfig
 * changes made after that do not reach it. Each fetchPanoramaPoints call enqueues one request and
 * maps empty bodies, business status codes and transport failures to onSuccess or onFailure.
 */
package com.mirero.galvalio.map.http.httpservice;

import com.mirero.galvalio.map.engine.MapLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 全景点位置加载接口
 */
public class PanoramaPointLoader {
    public interface PanoramaCallback {
        void onFailure(int code, String errorMessage);

        void onSuccess(PlazaMapConfig plazaMapConfig);
    }


    private PlazaMapApi api;
    private String baseUrl = MapConfig.getBaseUrl();
    /**
     * Holds only the most recently started request; each fetch overwrites it.
     */
    private Call<ResponseOfObject<PlazaMapConfig>> call;


    private PanoramaPointLoader() {
        initApi();
    }


    private static class SingletonHolder {
        static final PanoramaPointLoader INSTANCE = new PanoramaPointLoader();
    }

    public static PanoramaPointLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private void initApi() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        //log
        if (MapConfig.isDebug()) {
            // BASIC logs the request line and the response status line, without headers or bodies.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(interceptor);

        }

        OkHttpClient okHttpClient = clientBuilder.build();

        // The custom Gson converter returns null on malformed JSON, which reaches onResponse as a
        // null body and takes the failure branch.
        api = new Retrofit.Builder()
                .baseUrl(MapConfig.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(com.mirero.galvalio.map.http.converter.GsonConverterFactory.create())
                .build()
                .create(PlazaMapApi.class);
    }

    public void fetchPanoramaPoints(String plazaId, String clientType, String platform, final PanoramaCallback callback) {
        call = api.getPlazaMapConfig(plazaId, clientType, platform);
        call.enqueue(new Callback<ResponseOfObject<PlazaMapConfig>>() {

            @Override
            public void onResponse(Call<ResponseOfObject<PlazaMapConfig>> call, Response<ResponseOfObject<PlazaMapConfig>> response) {
                // A missing body covers both non-2xx responses, for which Retrofit leaves body()
                // null, and unparseable JSON. The callback then gets the HTTP status code and
                // reason phrase.
                if (response.body() == null || response.body().data == null) {
                    MapLog.debug("onResponse get panorama points failed!~");
                    callback.onFailure(response.code(), response.message());
                    return;
                }
                MapLog.debug("panoramaPointInfoCall get response " + response.raw() + " " + response.body().data.toString());
                if (response.body() == null) {
                    MapLog.error("panoramaPointInfoCall onResponse body is empty " + response.raw());
                    callback.onFailure(response.code(), response.message());
                } else {
                    // The status field inside the body decides the outcome. For example, HTTP 200
                    // with a body status of 500 reports onFailure(500, body message).
                    if (response.body().status == 200) {
                        callback.onSuccess(response.body().data);
                    } else {
                        callback.onFailure(response.body().status, response.body().message);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseOfObject<PlazaMapConfig>> call, Throwable t) {
                MapLog.error(" panoramaPointInfoCall get failed " + t);
                // Transport failures carry no HTTP status, so 400 is reported together with the
                // exception message, which may be null.
                callback.onFailure(400, t.getMessage());
            }


        });


    }


}
