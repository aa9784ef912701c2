/*
 * Shows the masked real name and ID card number of the user's KQ account after a binding failure,
 * with a confirm button that closes the host activity. onInflated wires the button and then starts
 * a real-name info request. The response handler masks both values before writing them into the
 * two text views.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * DESC:KQ账户绑定失败界面
 */

public class KQAccountBindingFailureFragment extends AsyncLoadFragment {
    private TextView mTvKQRealName;
    private TextView mTvKQCardNo;
    private Button mBtnConfirm;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        initViews();
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kq_account_binding_failure;
    }

    private void initViews() {

        mTvKQRealName = (TextView) mContentView.findViewById(R.id.tv_kq_realname);
        mTvKQCardNo = (TextView) mContentView.findViewById(R.id.tv_kq_idcard_number);
        mBtnConfirm = (Button)  mContentView.findViewById(R.id.btn_confirm);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the NBS event tracer before the host activity is
                // closed.
                NBSEventTrace.onClickEvent(v);
                getActivity().finish();
            }
        });
    }

    private void initData() {
        loadRealNameInfo();
    }


    /**
     * Names shorter than two characters come back unchanged; otherwise every occurrence of the
     * first character is replaced, so abca becomes *bc*.
     */
    private String getMaskRealName(String name) {

        if (!TextUtils.isEmpty(name) && name.length() >= 2) {
            String temp = name.substring(0, 1);
            name = name.replace(temp, "*");
        }

        return name;
    }

    /**
     * Numbers of 15 or more characters have the 11 characters at indexes 3 to 13 replaced by four
     * asterisks, e.g. ABCDEFGHIJKLMNOPQR becomes ABC****OPQR; shorter or empty values are returned
     * as they are.
     */
    private String getMaskCardNo(String cardNo) {
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 15) {
            String tempStr = cardNo.substring(3, 14);
            cardNo = cardNo.replace(tempStr, "****");
        }
        return cardNo;
    }


    private void loadRealNameInfo() {
        showLoadingView();
        RealNameInfoRequest request = new RealNameInfoRequest();
        request.setResponseListener(new ResponseListener<RealNameInfoResult>() {
            @Override
            public void onResponse(RealNameInfoResult error) {
                // When the fragment is detached, the loading view is left alone and nothing is
                // written.
                if (isAdded()) {
                    dismissLoadingView();
                    if (error == null) {
                        return;
                    }

                    // Both a success status and non-null data are needed; a success without data
                    // falls to the toast branch with the response message.
                    if (ResponseUtils.isSuccess(error.getStatus()) && error.getData() != null) {
                        mTvKQRealName.setText(getMaskRealName(error.getData().getMemberName()));
                        mTvKQCardNo.setText(getMaskCardNo(error.getData().getIdCard()));
                    } else {
                        ToastUtils2.showToast(error.getMessage());
                    }

                }
            }
        });
        request.build().start();
    }
}
