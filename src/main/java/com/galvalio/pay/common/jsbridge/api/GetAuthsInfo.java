/*
 * Fetches authorization data for the H5 page and returns the extension, digital envelope and
 * signature strings to it. handleRequest needs a request and an added fragment. It cancels any
 * earlier fetch still running, then builds the request from the three H5 fields. The result passes
 * through the fragment's lifecycle binding, a loading indicator, prompt handling and a non-null
 * filter. Only data that survives the filter reaches onNext, which answers with respondSuccess;
 * nothing here sends an error response.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.pay.sub.main.model.KuaiLiLaiH5AuthModel;
import com.galvalio.pay.sub.main.request.KuaiLiLaiH5AuthRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 获取免密授权
 *
 */
public class GetAuthsInfo extends JSMessageHandler<GetAuthsInfo.RequestData, GetAuthsInfo.ResponseData> {
    @Override
    public String getActionName() {
        return "common.99bill.GetAuthsInfo";
    }

    /**
     * Holds the latest subscription so that a repeated call replaces a pending fetch instead of
     * stacking a second one.
     */
    private Disposable disposable;
    @Override
    public void handleRequest(RequestData data) {
        if (data == null) {
            return;
        }
        final BaseH5Fragment fragment = getFragment();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Disposing first means that when H5 calls twice in quick succession, only the second
        // call's result is sent back.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // subscribeWith returns the BaseObserver passed in, which is cast to Disposable so it can
        // be cancelled on the next call.
        disposable = (Disposable) new KuaiLiLaiH5AuthRequest().setMerchantCode(data.merchantCode).setRedirectUrl(data.redirectUrl)
                .setErrorPageUrl(data.errorPageUrl).buildObservable()
                .compose(fragment.bindToLifecycle())
                .compose(RxLoadings.handleLoading(fragment))
                .compose(RxData.processDataWithPrompt())
                .compose(RxData.getNonNullDataOnly())
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        handleData((KuaiLiLaiH5AuthModel.Data) data);
                    }

                    public void handleData(@NonNull KuaiLiLaiH5AuthModel.Data da) {
                        respondSuccess(new ResponseData(da.getExtendsion(),da.getDigitalEnvelope(),da.getSignData()));
                    }
                });
    }

    /**
     * These fields have no accessors; handleRequest reads them directly, which Java allows from
     * the enclosing class.
     */
    public class RequestData implements JSMessageHandler.RequestData {
        private String merchantCode;
        private String redirectUrl;
        private String errorPageUrl;
    }

    /**
     * Carries the three strings straight from the model data, with no checks or changes.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {

        public ResponseData(String extendsion, String digitalEnvelope, String signData) {
            this.extendsion = extendsion;
            this.digitalEnvelope = digitalEnvelope;
            this.signData = signData;
        }

        private String extendsion;
        private String digitalEnvelope;
        private String signData;


    }
}
