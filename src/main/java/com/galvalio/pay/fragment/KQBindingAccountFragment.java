/*
 * Binds the user's KQ account by sending the KQ login password together with the mobile number
 * passed in the fragment arguments. The tip text shows that mobile number as returned by
 * StringUtils.getMobileNumber. The confirm button checks the password field and calls
 * submitBinding, and a successful response ends the host activity with RESULT_OK. A separate link
 * opens the forget-password dialog.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.dialog.KqForgetPasswordDialog;
import com.galvalio.pay.request.KQBindingAccountRequest;
import com.galvalio.pay.util.PasswordEncryptor;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * DESC:绑定KQ账户页面
 */

public class KQBindingAccountFragment extends AsyncLoadFragment {

    private EditText etInputKQLoginPassword;                    //KQ密码输入
    private TextView tvForgetMoreKQPassword;                    //忘记密码弹出更多操作
    private TextView tvShouldBindCardTip;                       //提示关联KQ卡
    private Button btnBindingKQAccount;                         //绑定KQ账户

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kq_binding_account;
    }

    private void initViews() {
        tvForgetMoreKQPassword = (TextView) mContentView.findViewById(R.id.tv_forget_kq_password);
        tvShouldBindCardTip = (TextView) mContentView.findViewById(R.id.tv_kq_binding_content);
        etInputKQLoginPassword = (EditText) mContentView.findViewById(R.id.edit_kq_login_password);
        btnBindingKQAccount = (Button) mContentView.findViewById(R.id.btn_confirm);
    }

    private void initListeners() {

        // The tip is filled here rather than in initViews, and it needs KEY_MOBILE in the
        // arguments because getMaskPhoneNumber reads the number from there.
        tvShouldBindCardTip.setText(ResourceUtils.formatString(R.string.kq_binding_content, new Object[]{getMaskPhoneNumber()}));

        btnBindingKQAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The trimmed value is used only for the empty check; submitBinding encodes the
                // untrimmed text, so leading or trailing spaces are sent.
                String trimInputName = etInputKQLoginPassword.getText().toString().trim();
                if(TextUtils.isEmpty(trimInputName)) {
                    ToastUtils2.showToast(getString(R.string.kq_login_pwd_hint));
                } else {
                    submitBinding();
                }
            }
        });

        tvForgetMoreKQPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                showForgetPasswordDialog();
            }
        });
    }

    private void showForgetPasswordDialog(){
        KqForgetPasswordDialog dialog = new KqForgetPasswordDialog();
        dialog.show(getFragmentManager(), "kqForgetPasswordDialog");
    }

    /**
     * Reads KEY_MOBILE and returns the value StringUtils.getMobileNumber produces from it, for
     * display in the tip.
     */
    private String getMaskPhoneNumber(){
        String mPhone = getArguments().getString("KEY_MOBILE");
        mPhone = StringUtils.getMobileNumber(mPhone);
        return mPhone;
    }

    private void submitBinding(){
        showLoadingView();
        KQBindingAccountRequest authentication = new KQBindingAccountRequest();
        // The mobile number is sent as read from the arguments, not the display form from
        // getMaskPhoneNumber.
        authentication.setMobile(getArguments().getString("KEY_MOBILE"));//手机号
        authentication.setLoginPassword(PasswordEncryptor.encode(etInputKQLoginPassword.getText().toString())); //登录密码
        authentication.setListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel error) {
                // When the fragment is detached nothing is done, not even dismissing the loading
                // view; otherwise the loading view is dismissed before a null response returns.
                if (isAdded()) {
                    dismissLoadingView();
                    if (error == null) {
                        return;
                    }
                    if (ResponseUtils.isSuccess(error.getStatus())) {
                        //绑定成功
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();//关闭绑定页面
                    } else {
                        // A failed status leaves the entered password in place, so the user can
                        // correct it and resend.
                        ToastUtils2.showToast(error.getMessage());
                    }

                }
            }
        });
        authentication.build().start();
    }
}
