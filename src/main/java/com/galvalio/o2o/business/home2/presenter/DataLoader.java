/*
 * Loads one result that is not paged. load runs the stored request synchronously on a ThreadPool
 * worker, then posts the outcome to the main looper, where the host's view shows the data or an
 * empty state. Call setRequest before load, or load does nothing. setView supplies the host whose
 * getView is called when the result arrives.
 */
package com.galvalio.o2o.business.home2.presenter;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.controller.ViewHost;
import com.galvalio.o2o.business.home2.view2.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * 数据load
 * 用来加载非list数据
 * 异步load请求，并通知view去更新数据
 */
public class DataLoader<R> implements Loader2<ViewHost<R, DataCallback<R>>> {
    protected ViewHost<R, DataCallback<R>> view;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private ApiRequest<R> request;

    @Override
    public void load() {
        if (null != request) {
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    HttpResponse<R> res = request.build().execute();
                    // A null response leads to showEmpty; a non-null response is passed to
                    // showContent even if its data is null.
                    if (null == res) {
                        // The view is checked on the worker thread before posting, so nothing is
                        // posted while no view is attached.
                        if (null != view && null != view.getView()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.getView().showEmpty();
                                }
                            });
                        }
                    } else {
                        final R data = res.getData();
                        if (null != view && null != view.getView()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.getView().showContent(data);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    public void setView(ViewHost<R, DataCallback<R>> view) {
        this.view = view;
    }

    public void setRequest(ApiRequest<R> request) {
        this.request = request;
    }
}
