/*
 * Runs real-name authentication for a KQ account. The user enters the KQ login password and ID
 * card number, then a pay password in a library dialog. Those three values and the mobile number
 * from the arguments go to the server. The next-step button checks the two fields and opens the
 * pay password dialog, whose string callback calls submitRealName. A successful response sets
 * RESULT_OK and finishes the host activity; any other status shows the server message.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.dalvonor.kqcipher.a_2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.dialog.KqForgetPasswordDialog;
import com.galvalio.pay.request.KQAccountRealNameRequest;
import com.galvalio.pay.util.PasswordEncryptor;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * DESC:KQ账户实名认证界面
 */

public class KQAccountRealNameAuthenticationFragment extends AsyncLoadFragment {

    private EditText etInputIdentifyNumber;                     //身份证号输入
    private EditText etInputKQLoginPassword;                    //KQ密码输入
    private TextView tvForgetMoreKQPassword;                    //忘记密码弹出更多操作
    private Button btnNextStep;                                 //下一步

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
        return R.layout.fragment_kq_account_realname_authentication;
    }

    private void initViews() {
        etInputIdentifyNumber = (EditText) mContentView.findViewById(R.id.edit_kq_login_idcard_number);
        etInputKQLoginPassword = (EditText) mContentView.findViewById(R.id.edit_kq_login_password);
        tvForgetMoreKQPassword = (TextView) mContentView.findViewById(R.id.tv_forget_kq_password);
        btnNextStep = (Button) mContentView.findViewById(R.id.btn_next_step);
    }

    private void initListeners() {
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Both fields are checked after trimming, login password first, so blank or
                // whitespace-only input stops here with a hint toast and no dialog opens.
                String trimInputName = etInputKQLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(trimInputName)) {
                    ToastUtils2.showToast(getString(R.string.kq_login_pwd_hint));
                    return;
                }
                String trimInputIdentifyNumber = etInputIdentifyNumber.getText().toString().trim();
                if (TextUtils.isEmpty(trimInputIdentifyNumber)) {
                    ToastUtils2.showToast(getString(R.string.idcard_hint));
                    return;
                }
                showPayPasswordDialog();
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

    private void showForgetPasswordDialog() {
        KqForgetPasswordDialog dialog = new KqForgetPasswordDialog();
        // The forget-password dialog is shown with this fragment's manager under a fixed tag;
        // nothing on this screen reacts to its outcome.
        dialog.show(getFragmentManager(), "kqForgetPasswordDialog");
    }

    private void showPayPasswordDialog() {
        final PayPasswordDialog mPayPasswordDialog = new PayPasswordDialog();
        // Only the overload taking a String does anything here: it passes the entered pay password
        // straight into submitRealName. The no-argument overload is left empty.
        mPayPasswordDialog.a(new a_2() {

            @Override
            public void a() {

            }

            @Override
            public void a(String password) {
                submitRealName(password);
            }
        });
        mPayPasswordDialog.show(getFragmentManager(), "mPayPasswordDialog");
        mPayPasswordDialog.a(false);
        // The colour passed is a single-state list built from the hex string #333333.
        mPayPasswordDialog.a(ColorStateList.valueOf(Color.parseColor("#333333")));

    }

    private void submitRealName(String certPassword) {
        showLoadingView();
        KQAccountRealNameRequest authentication = new KQAccountRealNameRequest();
        // The mobile number is read from the arguments under KEY_MOBILE and sent as given.
        authentication.setMobile(getArguments().getString("KEY_MOBILE")); //手机号
        // Only the login password is encoded with PasswordEncryptor; the ID number is sent
        // untrimmed, as typed, and the pay password is sent as the dialog delivered it.
        authentication.setLoginPassword(PasswordEncryptor.encode(etInputKQLoginPassword.getText().toString())); //登录密码
        authentication.setIdCard(etInputIdentifyNumber.getText().toString()); //身份证号
        authentication.setPayPassword(certPassword);//支付密码
        authentication.setListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel error) {
                // A detached fragment skips handling entirely, including dismissing the loading
                // view.
                if (isAdded()) {
                    dismissLoadingView();
                    if (error == null) {
                        return;
                    }
                    if (ResponseUtils.isSuccess(error.getStatus())) {
                        //实名认证成功
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();//关闭实名认证页面
                    } else {
                        ToastUtils2.showToast(error.getMessage());
                    }

                }
            }
        });
        authentication.build().start();
    }
}
