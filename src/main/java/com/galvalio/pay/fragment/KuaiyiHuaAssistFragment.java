/*
 * Fetches signed authorization data for an H5 page and hands it to the host activity to display.
 * When loading starts, loadH5Auth sends a credit request that carries an error page and a target
 * page, with the loading view shown. If the fragment is still added when the response arrives, the
 * callback hides the loading view. It then either shows a toast or passes the merchant code,
 * extension, digital envelope and signature to the activity. Along with these goes a JavaScript
 * interface creator whose openBusinessHome lets the page close the activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyiHuaAssistActivity;
import com.galvalio.pay.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.request.CashCreditRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 快易花赋能页面
 */
public class KuaiyiHuaAssistFragment extends AsyncLoadFragment {
    private String kqAccount;

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        // Without arguments kqAccount stays null.
        if (getArguments() != null) {
            kqAccount = getArguments().getString("kq_account");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuai_li_lai;
    }

    @Override
    protected void onStartLoading() {
        loadH5Auth();
    }

    private void loadH5Auth() {
        showLoadingView();
        CashCreditRequest request = new CashCreditRequest();
        request.setErrorUrl("https://www.99bill.com/mobsup/xy/kyhcommon/error.html");
        request.setTargetUrl("https://www.99bill.com/mobsup/xy/liftlimit/index.html");
        request.setDataCallback(new ResponseListener<KuaiyiHuaH5AuthModel>() {
            @Override
            public void onDataArrived(KuaiyiHuaH5AuthModel kuaiyiHuaH5AuthModel) {
                // The response can arrive after the fragment is detached, so nothing touches views
                // or the activity unless it is still added.
                if (isAdded()) {
                    dismissLoadingView();
                    // A null model is treated as a network failure. Opening the page needs both a
                    // success status and non-null data, and any other response shows the server's
                    // message.
                    if (kuaiyiHuaH5AuthModel == null) {
                        ToastUtils2.show(R.string.network_error);
                    } else if (ResponseUtils.isSuccess(kuaiyiHuaH5AuthModel.getStatus()) && kuaiyiHuaH5AuthModel.getData() != null) {
                        KuaiyiHuaH5AuthModel.KuaiyiHuaH5DataModel data = kuaiyiHuaH5AuthModel.getData();
                        openAssistActivity(data.getMerchantCode(), data.getExtendsion(), data.getDigitalEnvelope(), data.getSignData());
                    } else {
                        ToastUtils2.show(kuaiyiHuaH5AuthModel.getMessage());
                    }
                }
            }
        });
        request.build().start();
    }

    private void openAssistActivity(String merchantCode, String extendsion,  String digitalEnvelope, String signData) {
        Bundle args = new Bundle();
        args.putString("merchantCode", merchantCode);
        args.putString("extendsion", extendsion);
        args.putString("digitalEnvelope", digitalEnvelope);
        args.putString("signData", signData);
        // The creator travels inside the Bundle as a Serializable alongside the four strings.
        args.putSerializable("js_interface_creator", new AssistJsInterfaceObj());
        // The cast means this fragment must be hosted by KuaiyiHuaAssistActivity.
        KuaiyiHuaAssistActivity activity = (KuaiyiHuaAssistActivity) getActivity();
        activity.showH5Fragment(args);
    }

    /**
     * Being static, the class captures no reference to the fragment, which keeps it serializable
     * for the Bundle.
     */
    private static class AssistJsInterfaceObj extends KuaiLiLaiH5Fragment.JsInterfaceCreator
    {
        @Override
        public String getJsInterfaceName() {
            return super.getJsInterfaceName();
        }

        // H5页面调用，关闭当前页面
        @JavascriptInterface
        public void openBusinessHome(String msg) {
            // mActivity is inherited from the creator base class, and finishing is skipped when it
            // has not been set.
            if (mActivity != null) {
                mActivity.finish();
            }
        }

    }
}
