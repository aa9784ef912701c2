package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.mirero.base.http.model.BaseErrorModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the train ticket requests: a GET on the api host (setting basecore.api.base_url) that
 * runs on the io scheduler and answers an ApiCallback on the main thread.
 */
public abstract class TrainApi<T extends BaseErrorModel> extends ApiRequest<T> {

    public TrainApi() {
        setMethod(0);
    }

    protected abstract String getPath();

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + getPath();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public Subscription send(final ApiCallback<T> callback) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(build().sync().getData());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T model) {
                if (model != null && model.getStatus() == 200) {
                    callback.onSuccess(model);
                } else {
                    callback.onError(model == null ? null : model.getMessage());
                }
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
                callback.onComplete();
            }
        });
    }
}
