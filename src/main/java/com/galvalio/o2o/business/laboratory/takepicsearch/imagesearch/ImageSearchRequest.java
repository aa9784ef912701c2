/*
 * Uploads one image file as a multipart request to the image-search endpoint and turns its single
 * data callback into an RxJava stream. search builds a fresh request for each subscription on the
 * io scheduler, adding the member id through putIfPresent and the image under the "file" field.
 * The parsed ImageSearchModel reaches the consumer on the main thread. Errors reach that same
 * consumer as null, so callers must treat null as a failure.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch.imagesearch;

import com.galvalio.o2o.business.laboratory.takepicsearch.model.ImageSearchModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 图片搜索
 */
public class ImageSearchRequest extends FfanMultipartRequestBuilder<ImageSearchModel> {

    private final String fileField = "file";
    private final String memberIdField = "memberId";

    /**
     * Must be set before the request builds its params, because addCommonParams wraps it in a
     * File.
     */
    private String imagePath;

    public ImageSearchRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    protected void addCommonParams(Params shell) {
        // The base params go in first, then the member id and the file.
        super.addCommonParams(shell);
        putIfPresent(shell, memberIdField, WandaAccountManager.getInstance().getUserId()); // 登陆的用户id
        shell.put(fileField, new File(imagePath));
    }

    @Override
    protected String getApiUrl() {
        // Appended to the base returned by getUrlPath.
        return getUrlPath() + "/innovation/v1/goods/imageSearch/params";
    }

    @Override
    protected Class<ImageSearchModel> getResponseClass() {
        return ImageSearchModel.class;
    }

    public static Disposable search(final String imagePath, final Consumer<ImageSearchModel> mConsumer) {

        // The request is created inside subscribe, so nothing is sent until the subscribe call
        // below, which happens immediately; the returned Disposable lets the caller stop delivery.
        Observable<ImageSearchModel> observable = Observable.create(new ObservableOnSubscribe<ImageSearchModel>() {
            @Override
            public void subscribe(final ObservableEmitter<ImageSearchModel> emitter) throws Exception {
                ImageSearchRequest imageSearchRequest = new ImageSearchRequest();
                imageSearchRequest.setImagePath(imagePath).setCallback(new DataCallback<ImageSearchModel>() {
                    @Override
                    public void onDataCallback(ImageSearchModel response) {
                        deliver(response);
                    }

                    // Emits the one response and then completes the stream, since each request
                    // answers once.
                    public void deliver(ImageSearchModel response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                }).build().execute();
            }
        });

        // The network work runs on an io thread and the result is observed on the main thread, so
        // the consumer can update views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mConsumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed or empty search (onNext refuses null) reaches mConsumer as null.
                        mConsumer.accept(null);
                    }
                });

    }

}
