/*
 * Loads an H5 page, caches its titles per URL to restore the title later, and serves one bridge
 * handler. A bridge call stores its callback and callback id, then parses the JSON data into
 * ServiceData. For action "1" it starts a screen for result (request 1004) and waits for an MD5
 * password extra; for any other action it sends the request at once with no password. A successful
 * StatusModel is sent back to the page as JSON through the stored callback. A failed status or an
 * error only shows a toast, and the page gets no response.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.R;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeServiceRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BridgeMessage;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.Serializable;

/**
 * Hosts an H5 page and serves its "galvalio.bus.serviceAction" bridge call, which opens or closes a
 * card service and answers the page with the server status.
 */
public class BusQrcodeHandleServiceFragment extends FFBaseH5Fragment implements FragmentManagerProvider {

    /**
     * State of the latest bridge call. A second call before the first finishes overwrites all
     * three fields, so the reply goes to the newer callback id.
     */
    private ServiceData serviceData;
    private BridgeCallback bridgeCallback;
    private String callbackId;

    /**
     * Maps a page URL to the last non-empty title seen for it. The cached title is used when a
     * later load for that URL yields no title.
     */
    private ArrayMap<String,String> titleCache = new ArrayMap<>();
    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Registered before loadWebPage starts loading the page.
        webView.registerHandler("galvalio.bus.serviceAction", new BridgeHandler() {
            @Override
            public void handle(BridgeMessage message, BridgeCallback callback) {
                bridgeCallback = callback;
                callbackId = message.getCallbackId();
                // The message data is parsed as JSON into serviceId and action. Gson returns null
                // for null or empty data, and handleService ignores a null.
                handleService(GsonProvider.getGson().fromJson(message.getData(), ServiceData.class));
            }
        });
        loadWebPage();
    }

    protected void loadWebPage() {
        showLoadingView();
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {
            @Override
            public void onTitleReceived(WebView webView, String title) {
                // This callback can arrive after the fragment is detached, and getActivity() would
                // then be null.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                String url = webView.getUrl();
                // H5使用url缓存title
                if (titleCache != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                    titleCache.put(url, title);
                }
                // 设置标题，优先使用当前收到的标题
                if (!TextUtils.isEmpty(title)) {
                    // A freshly received title goes straight to the activity. Cached titles go
                    // through the fragment's setTitle instead.
                    getActivity().setTitle(title);
                } else if (!TextUtils.isEmpty(url) && !CollectionUtils.isEmpty(titleCache)) {
                    String cacheTitle = titleCache.get(url);
                    if (!TextUtils.isEmpty(cacheTitle)) {
                        setTitle(cacheTitle);
                    }
                }
            }
        }, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String url, String tag) {
                // Only the tag and the web view reach the fragment's shouldOverrideUrl; the URL
                // itself is not passed on.
                return BusQrcodeHandleServiceFragment.this.shouldOverrideUrl(tag, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                dismissLoadingView();
                // When a page finishes, any cached title for its URL is applied again. This
                // restores the title of a page already visited even if onTitleReceived supplies
                // none.
                if (!CollectionUtils.isEmpty(titleCache)) {
                    String cacheTitle = titleCache.get(url);
                    if (!TextUtils.isEmpty(cacheTitle)) {
                        setTitle(cacheTitle);
                    }
                }
            }
        });
    }

    private void handleService(ServiceData serviceData) {
        if (serviceData == null)
            return;
        this.serviceData = serviceData;
        // Opening needs a password first. The extra_md5_password extra is read only from results
        // that pass isResultOk. Any other result never reaches requestService, and the bridge call
        // stays unanswered.
        if(isOpenAction()){
            observeActivityResult()
                    .map(ActivityResultFunctions.<String> extractExtra("extra_md5_password", String.class))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(@NonNull String password) {
                            requestService(password);
                        }
                    });
        }else{
            requestService(null);
        }
    }

    /**
     * Reads the serviceData field set by handleService. The loading indicator and the lifecycle
     * binding are composed into the chain before subscribing.
     */
    private void requestService(String password) {
        new BusQrcodeServiceRequest()
                .setServiceId(serviceData.getServiceId())
                .setAction(serviceData.getAction())
                .setPassword(password)
                .buildObservable()
                .compose(RxLoadings.<StatusModel>handleLoading(this))
                .compose(this.<StatusModel> bindToLifecycle())
                .subscribe(new SimpleObserver<StatusModel>() {
                    @Override
                    public void onNext(@NonNull StatusModel statusModel) {
                        if(statusModel.isSuccess()){
                            // isOpenAction reads the field again at this point, so the toast
                            // follows the current serviceData, which a newer bridge call may have
                            // replaced.
                            if(isOpenAction()) {
                                ToastUtils2.show(R.string.bus_qrcode_card_service_open_toast);
                            }else {
                                ToastUtils2.show(R.string.bus_qrcode_card_service_close_toast);
                            }

                            // The page receives the whole StatusModel as JSON, and only when the
                            // status is a success.
                            bridgeCallback.respond(callbackId, GsonProvider.getGson().toJson(statusModel));
                        }else{
                            ToastUtils2.show(statusModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils2.show(getString(R.string.overtime_network));
                    }
                });
    }

    private Observable<ActivityResult> observeActivityResult(){
        // Uses request code 1004 and keeps only results that pass isResultOk. The navigator
        // decides which screen is opened.
        return ServiceProvider.getNavigator().startForResult(BusQrcodeHandleServiceFragment.this, 1004)
                .filter(ActivityResultFunctions.isResultOk());
    }

    private boolean isOpenAction(){
        // Action "1" means open. Every other value, including null, is handled as close.
        return "1".equals(serviceData.getAction());
    }

    /**
     * Gson fills the two private fields by name from the bridge JSON, so no setters are needed.
     */
    static class ServiceData implements Serializable{
        private String serviceId;
        private String action;

        public String getServiceId() {
            return serviceId;
        }

        public String getAction() {
            return action;
        }
    }
}
