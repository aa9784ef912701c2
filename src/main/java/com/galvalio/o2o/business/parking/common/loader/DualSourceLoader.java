/*
 * Fetches two RPC results in parallel on a cached thread pool and delivers them together on the
 * main thread. The first task stores its data and counts down a latch of count one. The second
 * task stores its own data, waits on that latch, then posts the delivery, so both results are set
 * before the callback runs. The callback holds its view through a SoftReference.
 */
package com.galvalio.o2o.business.parking.common.loader;

import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.RpcRequest;

import java.lang.ref.SoftReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 同时获取两份数据的通用异构接口加载器,全部结束后才会更新界面
 *
 */
public class  DualSourceLoader<S, T, R> {
    private final RpcRequest<S> firstSource;
    private final RpcRequest<T> secondSource;
    /**
     * A new pool for each loader; each load call submits two tasks to it.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    private LoadCallback<S, T, R> callback;

    /**
     * Written by the pool threads and read in the main-thread delivery; the latch orders the first
     * write before that read.
     */
    private S firstResult;
    private T secondResult;

    public DualSourceLoader(RpcRequest<S> first, RpcRequest<T> second) {
        this.firstSource = first;
        this.secondSource = second;
    }

    public DualSourceLoader<S, T, R> setCallback(LoadCallback<S, T, R> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 获取全部数据
     */
    public void load() {
        final CountDownLatch latch = new CountDownLatch(1);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpResponse r = firstSource.sendWithHandler();
                firstResult = (S) r.getData();
                latch.countDown();
            }
        });

        executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpResponse r = secondSource.sendWithHandler();
                secondResult = (T) r.getData();

                // 等待第一份数据返回后再回调
                try {
                    // If interrupted, the stack trace is printed and delivery still goes ahead,
                    // with firstResult possibly not yet set.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ToastUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // setCallback must have been called before this runs.
                        callback.deliver(firstResult, secondResult);
                    }
                });
            }
        });
    }

    public static abstract class LoadCallback<S, T, R> {
        private SoftReference<R> resultRef;

        public LoadCallback(R view) {
            resultRef = new SoftReference<R>(view);
        }

        private void deliver(S s, T t) {
            // The view may have been reclaimed, so onLoaded can receive null for it.
            R view = resultRef == null ? null : resultRef.get();
            onLoaded(s, t, view);
        }
        public abstract void onLoaded(S s, T t, R view);
    }
}
