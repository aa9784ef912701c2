/*
 * Fetches H5 credit-authorisation data and hands it to the host activity. Loading starts by
 * reading error and redirect URLs from the fragment arguments and sending them in an H5 auth
 * request. A success status with data passes the merchant code, extension, digital envelope and
 * sign data to KuaiyihuaCashCreditActivity in a Bundle. A failure status shows the server message
 * as a toast.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaCashCreditActivity;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaH5AuthModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaH5AuthRequestBuilder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class KuaiyihuaCashCreditFragment extends FFBaseAsyncFragment {



    /**
     * Filled from the "kq_account" argument when the view is inflated.
     */
    private String accountNo;
    @Override
    protected void onStartLoading() {
        requestCashCredit();
    }

    /**
     * Without arguments nothing is sent, and the loading view is not shown either. The loading
     * view is shown only just before a request goes out, so every shown loading view is matched by
     * a response.
     */
    private void requestCashCredit(){
        Bundle bundle = getArguments();
        if(bundle!= null){
         String errUrl= bundle.getString("err_url");
         String redUrl= bundle.getString("red_url");
            showLoadingView();
            KuaiyiHuaH5AuthRequestBuilder builder = new KuaiyiHuaH5AuthRequestBuilder();
            builder.setErrorPageUrl(errUrl);
            builder.setRedirectUrl(redUrl);
            builder.setDataCallback(new DataCallback<KuaiyiHuaH5AuthModel>() {
                @Override
                public void onDataCallback(KuaiyiHuaH5AuthModel data) {
                    handleAuthResult(data);
                }

                public void handleAuthResult(KuaiyiHuaH5AuthModel model) {
                    // The response can arrive after the fragment has left its activity. This check
                    // stops the loading view and getActivity from being touched then.
                    if (isAdded()) {
                        dismissLoadingView();
                        // A null response only dismisses the loading view and shows nothing else.
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                KuaiyiHuaH5AuthModel.Data data = model.getData();
                                if(data != null){
                                    // Hands off only when the status is a success and the data
                                    // block is present.
                                    sendCreditData(data.getMerchantCode(),data.getExtendsion(),data.getDigitalEnvelope(),data.getSignData());
                                }
                            } else {
                                ToastUtils2.show(model.getMessage());
                            }
                        }
                    }
                }
            }).build().execute();
        }

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            accountNo = getArguments().getString("kq_account");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cash_credit_layout;
    }

    /**
     * Packs the four values under fixed keys for handleCreditData. The cast requires the host
     * activity to be a KuaiyihuaCashCreditActivity; any other host throws ClassCastException.
     */
    private void sendCreditData(String merchantCode,String extension,String digitalEnvelope,String signData){
        Bundle data = new Bundle();
        data.putString("merchantCode",merchantCode);
        data.putString("extendsion",extension);
        data.putString("digitalEnvelope",digitalEnvelope);
        data.putString("signData",signData);
        ((KuaiyihuaCashCreditActivity)getActivity()).handleCreditData(data);
    }

}
