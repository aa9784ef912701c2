/*
 * Fetches signed authorization fields and replaces itself with a KuaiyiHuaH5Fragment built from
 * them. Both URLs are set in onStartLoading before the request. The error page depends on the
 * environment, and the redirect URL comes from the "extra_url" argument. A successful reply's
 * merchant code, extension, digital envelope and sign data go into the new fragment's arguments,
 * together with a JavaScript interface creator.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaH5AuthRequestBuilder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class KuaiyiHuaAuthFragment extends FFBaseAsyncFragment {
    
    private String extraUrl;
    private String errorUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuai_li_lai;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        
    }

    /**
     * Product and Uat share the production error page, and every other environment uses the
     * sandbox one. Without arguments, extraUrl stays null and is passed on as the redirect URL.
     */
    public void initUrls(){
        switch (AppEnvironment.getEnvironment()){
            case Product:
            case Uat:
                errorUrl = "https://www.99bill.com/mobsup/xy/kyhcommon/error.html";
                break;
            default:
                errorUrl = "https://sandbox.99bill.com/mobsup/xy/kyhcommon/error.html";
                break;

        }
        if (getArguments() != null) {
            extraUrl = getArguments().getString("extra_url");
        }
    }

    @Override
    protected void onStartLoading() {

        initUrls();
        loadH5Data();
    }

    private void loadH5Data() {
        showLoadingView();
        KuaiyiHuaH5AuthRequestBuilder requestBuilder = new KuaiyiHuaH5AuthRequestBuilder();
        requestBuilder.setErrorPageUrl(errorUrl);
        requestBuilder.setRedirectUrl(extraUrl);
        requestBuilder.setDataCallback(new DataCallback<KuaiyiHuaH5AuthModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaH5AuthModel data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null reply returns without a message, while a failed status or missing data
                // toasts the server message.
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
     * Fragment.instantiate makes the bundle the new fragment's arguments. The host must be a
     * BaseActivity, because the cast throws ClassCastException otherwise.
     */
    private void openH5Page(String merchantCode, String extendsion, String digitalEnvelope, String signData) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantCode", merchantCode);
        bundle.putString("extendsion", extendsion);
        bundle.putString("digitalEnvelope", digitalEnvelope);
        bundle.putString("signData", signData);
        bundle.putSerializable("js_interface_creator", new AssistJsInterfaceObj());
        ((BaseActivity) getActivity()).replaceFragment(Fragment.instantiate(getActivity(), KuaiyiHuaH5Fragment.class.getName(), bundle));
    }
    
    /**
     * Extends KuaiyiHuaH5Fragment.JsInterfaceCreator to match the fragment opened here.
     * openBusinessHome ignores its url argument and finishes mActivity when it is set.
     */
    private static class AssistJsInterfaceObj extends KuaiyiHuaH5Fragment.JsInterfaceCreator {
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
