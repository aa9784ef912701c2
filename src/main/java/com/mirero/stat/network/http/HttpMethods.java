/*
 * Builds a Retrofit client over OkHttp with Gson conversion and RxJava Observables, and offers
 * three calls to the log endpoint. Each call maps the HttpResult wrapper to its subjects, turns a
 * nonzero status into an error, and then subscribes the caller's Subscriber. An instance whose
 * base URL was rejected is flagged by isError and ignores every request, so in that case the
 * caller gets no callback at all.
 */
package com.mirero.stat.network.http;

import com.mirero.stat.network.entity.HttpResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

/**
 * 用来统一处理Http的请求入口
 * <p>
 */
public class HttpMethods {

    /**
     * 超时时间
     */
    private static final int DEFAULT_TIMEOUT = 5;
    /**
     * url是否有问题
     */
    private boolean isError = false;
    /**
     * Kept because postSync creates its POST proxy from it on each call; in the error instance it
     * stays null, like apiService.
     */
    private Retrofit retrofit;
    private ApiService apiService;

    private HttpMethods() {
        // Marks the instance unusable; its retrofit and apiService stay null, so each request
        // method checks this flag first.
        isError = true;
    }

    /**
     * 构造器防止外部调用
     */
    private HttpMethods(String baseUrl) {

        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set, to 5 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl).build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 创建实例，url有问题时返回不可用的实例
     */
    public synchronized static HttpMethods getInstance(String url) {

        HttpMethods httpService = null;

        // Each call builds a fresh instance, and nothing is cached here.
        try {

            // The trailing slash makes Retrofit resolve ffan/v1/mxlog under the given path instead
            // of replacing its last segment; a URL that Retrofit rejects lands in the catch and
            // yields the flagged instance.
            httpService = new HttpMethods(url + "/");

        } catch (Exception ex) {

            httpService = new HttpMethods();
        }

        return httpService;
    }

    /**
     * 异步请求
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public <T> void get(Subscriber<T> subscriber, Map<String, Object> map) {

        if (!isError) {

            Func1 flatMap = new Func1<HttpResult<T>, T>() {
                @Override
                public T call(HttpResult<T> httpResult) {

                    // In this asynchronous path, any nonzero status raises ApiException(100), and
                    // status 0 yields the subjects.
                    if (httpResult.getStatus() != 0) {

                        throw new ApiException(100);
                    }

                    return httpResult.getSubjects();
                }
            };

            // An exception thrown inside map reaches the subscriber's onError instead of onNext.
            Observable olist = apiService.get(map).map(flatMap);

            toSubscribe(olist, subscriber);
        }
    }

    /**
     * 同步GET请求
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public <T> void getSync(Subscriber<T> subscriber, Map<String, Object> map) {

        if (!isError) {

            /**
             * 同步数据方式
             */
            Func1 flatMap = new Func1<HttpResult<T>, T>() {
                @Override
                public T call(HttpResult<T> httpResult) {

                    // As in get, any nonzero status raises
                    // ApiException(100). This path also skips toSubscribe.
                    if (httpResult.getStatus() != 0) {

                        throw new ApiException(100);
                    }

                    return httpResult.getSubjects();
                }
            };

            // No scheduler is applied, so with RxJavaCallAdapterFactory.create the request runs on
            // the calling thread and the subscriber is called back there.
            apiService.get(map).map(flatMap).subscribe(subscriber);
        }
    }

    /**
     * 同步POST请求
     *
     * @param subscriber 由调用者传过来的观察者对象
     */
    public <T> void postSync(Subscriber<T> subscriber, Map<String, Object> map) {

        if (!isError) {

            /**
             * 同步数据方式
             */
            Func1 flatMap = new Func1<HttpResult<T>, T>() {
                @Override
                public T call(HttpResult<T> httpResult) {

                    if (httpResult.getStatus() != 0) {

                        throw new ApiException(100);
                    }

                    return httpResult.getSubjects();
                }
            };

            // Creates a new POST proxy on each call and then subscribes without schedulers, so,
            // like getSync, it runs and calls back on the calling thread.
            retrofit.create(ApiServicePost.class).get(map).map(flatMap).subscribe(subscriber);
        }
    }

    /**
     * 指定执行线程后订阅，结果在主线程回调给subscriber
     *
     * @param <T>        Subscriber真正需要的数据类型
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {

        // Network work and unsubscription run on the io pool; only the callbacks move to the
        // Android main thread.
        o.subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
