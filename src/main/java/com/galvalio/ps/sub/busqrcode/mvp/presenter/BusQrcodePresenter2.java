package com.galvalio.ps.sub.busqrcode.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.galvalio.ps.sub.busqrcode.mvp.contract.BusQrcodeContract;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeQueryCodeRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.quanetro.qrcode.sdk.dispatch.QrCodeSignUtil;
import com.quanetro.qrcode.sdk.dispatch.QrcodeSdk;
import com.quanetro.qrcode.sdk.requestor.RequestCallback;

import java.util.HashMap;

import io.reactivex.annotations.NonNull;

/**
 * Presenter of the bus QR code page: queries the card's code from the server and, for offline
 * cards, has the QR code SDK make the code. Answers go to the page on the main thread.
 */
public class BusQrcodePresenter2 extends BasePresenter<BusQrcodeContract.BusQrcodeContractPresenter>
        implements BusQrcodeContract.BusQrcodeContractView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void submitQrcode(String cardType, String cardNo) {
        new BusQrcodeQueryCodeRequest().setCardType(cardType).setCardNo(cardNo).buildObservable()
                .compose(this.<BusQrcodeQueryCodeModel>bindToLifecycle())
                .subscribe(new SimpleObserver<BusQrcodeQueryCodeModel>() {
                    @Override
                    public void onNext(@NonNull BusQrcodeQueryCodeModel model) {
                        if (view == null) {
                            return;
                        }
                        if (model.isSuccess() && model.getData() != null) {
                            view.onQueryCodeSuccess(model.getData());
                        } else {
                            view.onQueryCodeError(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            view.onQueryCodeError(ResourceUtils.getString(R.string.overtime_network));
                        }
                    }
                });
    }

    @Override
    public void startScan(QrCodeSignUtil signUtil, HashMap<String, String> headers) {
        // The requestor named in signUtil makes the code; the SDK builds it with what init gives.
        QrcodeSdk.init(AppContextHolder.getContext(), ApiVersionProvider.getBaseUrl());
        QrcodeSdk.getDispatcher().dispatch(signUtil, headers, null, new RequestCallback() {
            @Override
            public void onSuccess(final String response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onQrCodeContent(response);
                        }
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onRequestError(code, message);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDetach() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
