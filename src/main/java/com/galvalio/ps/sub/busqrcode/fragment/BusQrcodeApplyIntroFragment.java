/*
 * Hosts the web page for applying for a bus QR code and drives the native payment steps that page
 * asks for. On inflate it registers a JS bridge handler, reads the apply model from the arguments,
 * loads the page, and finishes the activity on any login event. When the page calls the handler,
 * the card's free flag and the page's data choose between two flows. In one, the page has already
 * made an order, so a successful payment opens the code with that order number. In the other,
 * payment selection and password verification lead to either an immediate open for a free card or
 * a fee order. Page titles are cached per URL.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeCardFeeOrderRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BridgeMessage;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;

/**
 * @description 乘车码H5类型的申请界面
 */

public class BusQrcodeApplyIntroFragment extends FFBaseH5Fragment implements FragmentManagerProvider {

    private BusQrcodeApplyModel applyModel;
    private ArrayMap<String, String> titleMap = new ArrayMap<>();

    /**
     * Supplies the child fragment manager for this fragment through FragmentManagerProvider.
     */
    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    protected void onInflated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The bridge message data is parsed with Gson into RequestData. The page gets "true" right
        // after the flow starts, so the reply does not carry the payment outcome.
        webView.registerHandler("galvalio.bus.starApplyQrcode", new BridgeHandler() {
            @Override
            public void handle(BridgeMessage message, BridgeCallback callback) {
                handlePayment(GsonProvider.getGson().fromJson(message.getData(), RequestData.class));
                callback.respond(message.getCallbackId(), Boolean.TRUE.toString());
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            applyModel = (BusQrcodeApplyModel) arguments.getSerializable("apply_model");
        }
        // With no model, the activity is asked to finish; the steps below still run.
        if (applyModel == null) {
            tryFinishActivity();
        }
        loadH5Page();
        observeLogin();
    }

    private void observeLogin() {
        ServiceProvider.getRxBus().getLoginBus()
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        onLoginChanged(aBoolean);
                    }

                    public void onLoginChanged(@NonNull Boolean success) throws Exception {
                        // Unlike a filter on success, any login event, true or false, finishes the
                        // activity.
                        tryFinishActivity();
                    }
                });
    }

    protected void loadH5Page() {
        showLoadingView();
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                // The callback can fire after the fragment is detached, when getActivity would be
                // null, so work is skipped then.
                if (isAdded()) {
                    dismissLoadingView();
                    String url = view.getUrl();
                    if (titleMap != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title) && !url.contains(title)) {
                        titleMap.put(url, title);
                    }
                    // A real title is shown directly. Otherwise the cached title for this URL, if
                    // any, is restored.
                    if (!TextUtils.isEmpty(title) && !url.contains(title)) {
                        getActivity().setTitle(title);
                    } else {
                        if (!TextUtils.isEmpty(url)&&!CollectionUtils.isEmpty(titleMap)) {
                            String temp = titleMap.get(url);
                            if (!TextUtils.isEmpty(temp)) {
                                //使用缓存的页面标题
                                BusQrcodeApplyIntroFragment.this.setTitle(temp);
                            }
                        }
                    }
                }
            }
        }, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String originalUrl, String nativeUrl) {
                // URL interception is delegated to the base class using the native form of the
                // URL.
                return BusQrcodeApplyIntroFragment.this.shouldOverrideUrl(nativeUrl, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                dismissLoadingView();
                // When a page finishes loading, any title cached for its URL is shown again.
                if (!CollectionUtils.isEmpty(titleMap)) {
                    String temp = titleMap.get(url);
                    if (!TextUtils.isEmpty(temp)) {
                        BusQrcodeApplyIntroFragment.this.setTitle(temp);
                    }
                }
            }
        });
    }

    private void handlePayment(RequestData requestData) {
        // The direct-order flow needs all of these: the card is not free ("1" means free), the
        // page data is present, payFlag is "01" and orderNo is non-null. For example, free "0"
        // with payFlag "01" and orderNo "A1" takes this branch. payFlag "00", a free card, or null
        // data falls to the verify flow.
        if (!"1".equals(applyModel.getCardFree()) && requestData != null && "01".equals(requestData.getPayFlag()) && requestData.getOrderNo() != null) {
            getPaymentObservable().subscribe(new BaseObserver() {
                @Override
                public void onNext(@NonNull Object o) {
                    onPaymentResult((ActivityResult) o);
                }

                public void onPaymentResult(@NonNull ActivityResult result) {
                    // The result is only known to be OK from the filter. The code is opened with
                    // no password and the page's order number.
                    BusQrcodeRouter.launchOpen(BusQrcodeApplyIntroFragment.this.getActivity(), applyModel.getCardType(), null, requestData.getOrderNo());
                }
            });
        } else {
            getPaymentObservable()
                    .flatMap(new Function<ActivityResult, io.reactivex.ObservableSource<ActivityResult>>() {
                        @Override
                        public io.reactivex.ObservableSource<ActivityResult> apply(@NonNull ActivityResult activityResult) throws Exception {
                            return verify(activityResult);
                        }

                        public io.reactivex.ObservableSource<ActivityResult> verify(@NonNull ActivityResult result) throws Exception {
                            return getVerifyObservable();
                        }
                    })
                    .map(ActivityResultFunctions.extractExtra("extra_md5_password", String.class))
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onNext(@NonNull Object o) {
                            onPasswordEntered((String) o);
                        }

                        public void onPasswordEntered(@NonNull String pwd) {
                            // A free card opens at once with the password and no order. A paid
                            // card first creates a fee order using the password as its pin.
                            if ("1".equals(applyModel.getCardFree())) {
                                BusQrcodeRouter.launchOpen(BusQrcodeApplyIntroFragment.this.getActivity(), applyModel.getCardType(),pwd,null);
                            } else {
                                createOrder(pwd);
                            }
                        }
                    });
        }
    }

    private io.reactivex.Observable<ActivityResult> getPaymentObservable() {
        // Request code 1006. The credit-card flag is passed as is and negated for the last
        // argument. The filter drops any result that is not OK, so cancelling ends the chain with
        // no emission.
        return ServiceProvider.getCommonService()
                .startPayment(this, 1006, applyModel.isSupportCreditCard(), false, !applyModel.isSupportCreditCard())
                .filter(ActivityResultFunctions.isResultOk());
    }

    private io.reactivex.Observable<ActivityResult> getVerifyObservable() {
        // Request code 1004. As with payment, a result that is not OK ends the chain silently.
        return ServiceProvider.getCommonService()
                .startVerify(this, 1004)
                .filter(ActivityResultFunctions.isResultOk());
    }

    private void createOrder(final String pin) {
        // The handler's price argument is ignored, because the order is always the card-fee order
        // for this card type and pin. A successful recharge finishes the activity.
        new RechargeOrderHandler(this) {
            @Nullable
            @Override
            protected io.reactivex.Observable<RechargeOrderCreateModel> createOrder(int price) {
                return buildOrderObservable(pin);
            }

            @Override
            protected void onRechargeSuccess(@NonNull RechargeOrderCreateModel.Data data) {
                BusQrcodeApplyIntroFragment.this.tryFinishActivity();
            }
        }.startRecharge();
    }

    private io.reactivex.Observable<RechargeOrderCreateModel> buildOrderObservable(String pin) {
        return new BusQrcodeCardFeeOrderRequest()
                .setCardType(applyModel.getCardType())
                .setPin(pin)
                .buildObservable();
    }

    /**
     * Gson fills these private fields by name from the bridge JSON, so no setters are needed.
     */
    static class RequestData implements Serializable {
        //        "payFlag":"01:需要支付/00:不需要支付",
//        "orderNo":"如果payflg=01,则代表需要支付的订单号，否则为空"
        private String orderNo;
        private String payFlag;

        public String getPayFlag() {
            return this.payFlag;
        }

        public String getOrderNo() {
            return this.orderNo;
        }
    }
}
