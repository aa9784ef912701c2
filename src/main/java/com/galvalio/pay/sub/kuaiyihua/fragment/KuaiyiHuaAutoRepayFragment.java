/*
 * Fetches signed authorization fields and opens an H5 card-selection page through the host
 * activity. onStartLoading picks the redirect URL by environment, then sends the request with a
 * fixed error page. A successful reply's merchant code, extension, digital envelope and sign data
 * go into a bundle with a JavaScript interface creator. KuaiyiHuaAutoRepayActivity then opens its
 * H5 fragment with that bundle.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.galvalio.pay.sub.kuaiyihua.activity.KuaiyiHuaAutoRepayActivity;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaH5AuthRequestBuilder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class KuaiyiHuaAutoRepayFragment extends FFBaseAsyncFragment {

    /**
     * The two URLs differ only in host, and both ask for the page named selectCard.
     */
    private final String sandboxUrl = "https://sandbox.99bill.com/seashell/webapp/2016-kyh-ffan-apply/default.html?pageName=selectCard";
    private final String productUrl = "https://www.99bill.com/seashell/webapp/2016-kyh-ffan-apply/default.html?pageName=selectCard";
    
    /**
     * Empty until selectEnvironmentUrl runs, which must happen before loadH5Data reads it.
     */
    private String currentUrl = "";
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuai_li_lai;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            
        }
    }
    
    /**
     * Product and Uat both get the production URL here. KuaiyiHuaAssistFragment, by contrast,
     * sends Uat to the sandbox.
     */
    public void selectEnvironmentUrl(){
        switch (AppEnvironment.getEnvironment()){
            case Product:
            case Uat:
                currentUrl = productUrl;
                break;
            default:
                currentUrl = sandboxUrl;
                break;
        }
    }

    @Override
    protected void onStartLoading() {

        selectEnvironmentUrl();
        loadH5Data();
    }

    private void loadH5Data() {
        showLoadingView();
        KuaiyiHuaH5AuthRequestBuilder requestBuilder = new KuaiyiHuaH5AuthRequestBuilder();
        // The error page is the same for every environment, unlike the redirect URL set just after
        // it.
        requestBuilder.setErrorPageUrl("https://www.99bill.com/mobsup/xy/kyhcommon/error.html");
        requestBuilder.setRedirectUrl(currentUrl);
        requestBuilder.setDataCallback(new DataCallback<KuaiyiHuaH5AuthModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaH5AuthModel data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null reply returns without a message, while a failed status or missing data
                // toasts the server message and opens no page.
                if (data == null) {
                    return;
                }
                if (!ResponseUtils.isSuccess(data.getStatus())) {
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }

                KuaiyiHuaH5AuthModel.Data detail = data.getData();
                if (detail == null) {
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }
                String merchantCode = detail.getMerchantCode();
                String extendsion = detail.getExtendsion();
                String digitalEvenlope = detail.getDigitalEnvelope();
                String signData = detail.getSignData();
                openH5Page(merchantCode,extendsion,digitalEvenlope,signData);
            }
        });
        requestBuilder.build().start();
    }

    /**
     * The host activity is cast to KuaiyiHuaAutoRepayActivity, so any other host throws
     * ClassCastException.
     */
    private void openH5Page(String merchantCode, String extendsion, String digitalEnvelope, String signData) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantCode", merchantCode);
        bundle.putString("extendsion", extendsion);
        bundle.putString("digitalEnvelope", digitalEnvelope);
        bundle.putString("signData", signData);
        bundle.putSerializable("js_interface_creator", new AssistJsInterfaceObj());
        ((KuaiyiHuaAutoRepayActivity) getActivity()).openH5Fragment(bundle);
    }

    /**
     * Keeps the base class interface name. openBusinessHome is exposed to JavaScript, ignores its
     * url argument and finishes mActivity when it is set.
     */
    private static class AssistJsInterfaceObj extends KuaiLiLaiH5Fragment.JsInterfaceCreator {
        @Override
        public String getJsInterfaceName() {
            return super.getJsInterfaceName();
        }

        @JavascriptInterface
        public void openBusinessHome(String url) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
    }
}
