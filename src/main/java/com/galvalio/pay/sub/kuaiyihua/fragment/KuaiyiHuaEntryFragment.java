/*
 * Decides where the KuaiyiHua entry screen sends the user once it starts loading. onStartLoading
 * first picks the entry and error URLs for the current environment, then shows a loading view and
 * requests base data. That reply either opens KuaiyiHuaMainFragment in a new
 * KuaiyiHuaEntryActivity, opens XiaoDaiH5Activity, or starts an H5 auth request. A successful auth
 * reply is packed into a Bundle, together with a JS interface creator, and handed to the host's
 * showH5, so the host activity must be a KuaiyiHuaEntryActivity. entryUrl and errorUrl are shared
 * between loading and the auth request, so loadUrls has to run before requestH5Auth.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.finance.loan.activity.XiaoDaiH5Activity;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaH5AuthRequestBuilder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 快易花申请入口
 */
public class KuaiyiHuaEntryFragment extends FFBaseAsyncFragment {
    //测试环境
    private final String sandboxEntryUrl = "https://sandbox.99bill.com/seashell/webapp/2016-kyh-ffan-apply/default.html";
    //正式环境
    private final String productEntryUrl = "https://www.99bill.com/seashell/webapp/2016-kyh-ffan-apply/default.html";
    /**
     * Stays empty until loadUrls runs; requestH5Auth later sends it as the redirect URL and
     * errorUrl as the error page URL.
     */
    private String entryUrl = "";
    private String errorUrl = "";

    /**
     * 加载跳转链接，参数中的 url_default 优先于默认入口链接
     */
    public void loadUrls() {
        // Product and Uat both get the production URLs; every other environment falls through to
        // the sandbox URLs.
        switch (AppEnvironment.getCurrent()) {
            case Product:
            case Uat:
                entryUrl = productEntryUrl;
                errorUrl = "https://www.99bill.com/mobsup/xy/kyhcommon/error.html";
                break;
            default:
                entryUrl = sandboxEntryUrl;
                errorUrl = "https://sandbox.99bill.com/mobsup/xy/kyhcommon/error.html";
                break;
        }
        // Only the entry URL can be overridden; errorUrl always follows the environment. A missing
        // or empty url_default keeps the environment default.
        if (getArguments() != null) {
            String urlDefault = getArguments().getString("url_default");
            entryUrl = TextUtils.isEmpty(urlDefault) ? entryUrl : urlDefault;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_entry;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void onStartLoading() {
        // The URLs are set before the request, so any later auth request carries the right
        // redirect and error pages.
        loadUrls();
        showLoadingView();
        KuaiyiHuaApi.requestBaseData(new DataCallback<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaBaseDataModel responseObject) {
                onEntryDataLoaded(responseObject);
            }
        });
    }

    /**
     * 基础数据请求回调
     */
    private void onEntryDataLoaded(KuaiyiHuaBaseDataModel dataModel) {
        // The reply can arrive after the fragment is detached, when getActivity() may be null, so
        // nothing is done then.
        if (!isAdded()) {
            return;
        }
        dismissLoadingView();
        //request failed
        if (dataModel == null) {
            // A null model closes the whole screen, whereas a null auth reply only shows a network
            // error toast.
            getActivity().finish();
        } else if (!ResponseUtils.isSuccess(dataModel.getStatus()) || dataModel.getData() == null) {
            ToastUtils2.show(dataModel.getMessage());
        } else {
            // Branch example: a data status of "2" opens the main page. An online status of "3"
            // with a data status of "0" or "3" opens the XiaoDai page. Every other combination,
            // including null values (equals on a literal is null-safe), requests H5 auth; for
            // instance online "3" with data "1" goes to auth.
            String dataStatus = dataModel.getData().getStatus();
            if ("2".equals(dataStatus)) {
                //直接跳到首页
                Bundle bundle;
                if (getArguments() == null) {
                    bundle = new Bundle();
                } else {
                    // When arguments exist, the fragment's own Bundle is reused, so the base data
                    // is written into it and every argument passed in, such as url_default, is
                    // forwarded to the main fragment.
                    bundle = getArguments();
                }
                bundle.putSerializable("kuaiyihua_base_data", dataModel.getData());
                // Unlike the XiaoDai branch, this does not finish the current activity.
                KuaiyiHuaEntryActivity.launch(getActivity(), KuaiyiHuaMainFragment.class.getName(), null, bundle);
            } else {
                String onlineStatus = dataModel.getData().getOnlineStatus();
                if ("1".equals(onlineStatus)) {
                    requestH5Auth();
                } else if ("3".equals(onlineStatus)) {
                    if (!"0".equals(dataStatus) && !"3".equals(dataStatus)) {
                        requestH5Auth();
                    } else {
                        //显示小贷页
                        H5Service.getH5Service().with(getActivity()).target(XiaoDaiH5Activity.class).setEnabled(true).start();
                        getActivity().finish();
                    }
                } else {
                    requestH5Auth();
                }
            }
        }
    }

    /**
     * 请求H5认证
     */
    private void requestH5Auth() {
        // This second loading view is dismissed in onH5AuthLoaded once a reply arrives.
        showLoadingView();
        //跳转快易花H5
        KuaiyiHuaH5AuthRequestBuilder builder = new KuaiyiHuaH5AuthRequestBuilder();
        builder.setErrorPageUrl(errorUrl);
        builder.setRedirectUrl(entryUrl);
        builder.setDataCallback(new DataCallback<KuaiyiHuaH5AuthModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaH5AuthModel responseObject) {
                onH5AuthLoaded(responseObject);
            }
        });
        builder.build().execute();
    }

    /**
     * H5认证请求回调
     */
    private void onH5AuthLoaded(KuaiyiHuaH5AuthModel authModel) {
        if (!isAdded()) {
            return;
        }
        dismissLoadingView();
        // A failed auth request leaves the activity open and only shows a toast.
        if (authModel == null) {
            ToastUtils2.show(R.string.network_error);
        } else if (!ResponseUtils.isSuccess(authModel.getStatus()) || authModel.getData() == null) {
            ToastUtils2.show(authModel.getMessage());
        } else {
            KuaiyiHuaH5AuthModel.Data data = authModel.getData();
            openKuaiyihuaH5(data.getMerchantCode(), data.getExtendsion(), data.getDigitalEnvelope(), data.getSignData());
        }
    }

    /**
     * 打开快易花H5页面
     */
    private void openKuaiyihuaH5(String merchantCode, String extension, String enveloApe, String signData) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantCode", merchantCode);
        bundle.putString("extendsion", extension);
        bundle.putString("digitalEnvelope", enveloApe);
        bundle.putString("signData", signData);

        // The creator travels inside the Bundle as a Serializable. The cast that follows fails
        // with ClassCastException if the host is not a KuaiyiHuaEntryActivity.
        bundle.putSerializable("js_interface_creator", new AssistJsInterfaceObj());
        ((KuaiyiHuaEntryActivity) getActivity()).showH5(bundle);
    }

    /**
     * 协助JS注入功能
     */
    private static class AssistJsInterfaceObj extends KuaiyiHuaH5Fragment.JsInterfaceCreator {
        @Override
        public String getJsInterfaceName() {
            return super.getJsInterfaceName();
        }

        @JavascriptInterface
        public void openBusinessHome(String url) {
            // Clearing mActivity after finishing makes any further call a no-op.
            if (mActivity != null) {
                mActivity.finish();
                mActivity = null;
            }
        }
    }
}
