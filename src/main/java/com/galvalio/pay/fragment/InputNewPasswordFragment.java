/*
 * Collects a new pay password in two entries and sends a reset request. The SMS code comes from
 * the `smsVerifyCode` argument in onStartLoading. The first full entry must pass
 * PasswordChecker.isStrong, and then the input switches to confirm mode and the title changes. A
 * full second entry reveals the change button, and any edit hides it again. Clicking compares the
 * two entries: a match sends the encrypted password with the SMS code, and a mismatch opens a
 * dialog.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.request.ResetPasswordRequest;
import com.galvalio.pay.util.PasswordChecker;
import com.galvalio.pay.util.PasswordEncryptor;
import com.galvalio.pay.widget.SecurityPasswordEditText2;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class InputNewPasswordFragment extends AsyncLoadFragment {

    private SecurityPasswordEditText2 passwordInput;
    private TextView headerTitle;
    private Button changePasswordButton;
    private String smsVerifyCode;
    private String firstPassword;

    private String secondPassword;

    @Override
    protected void onStartLoading() {
        // Requires arguments to be set on this fragment, since getArguments() is read without a
        // null check.
        setSmsVerifyCode(getArguments().getString("smsVerifyCode"));
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        passwordInput = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        headerTitle = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changePasswordButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);


        // Asks for the soft keyboard to be visible when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setHeaderTitle();
        bindListeners();
    }

    private void setHeaderTitle() {
        headerTitle.setText(R.string.pay_input_new_pay_password);
    }

    private void bindListeners() {
        passwordInput.setOnEditTextListener(new SecurityPasswordEditText2.EditTextListener() {
            @Override
            public void onComplete(int type, String inputString) {
                // Type 0 is the first entry and type 1 is the confirmation. setInputStatus(1)
                // below is what makes the next full entry report type 1.
                if (type == 0) {
                    if (!PasswordChecker.isStrong(inputString)) { //验证密码
                        ToastUtils2.show(R.string.pay_is_simple);
                        // A weak password is cleared and input stays at the first-entry step.
                        passwordInput.clearInput();
                    } else {
                        passwordInput.setInputStatus(1);
                        passwordInput.clearInput();
                        setFirstPassword(inputString);
                        headerTitle.setText(R.string.pay_input_new_pay_password_again);
                    }
                } else if (type == 1) {
                    setSecondPassword(inputString);
                    changePasswordButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onChanged(int type, String inputString) {
                // Any edit hides the button, so it can only be tapped after a complete
                // confirmation entry.
                changePasswordButton.setVisibility(View.GONE);
            }
        });

        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Both entries must be exactly equal, compared as strings.
                if (getFirstPassword().equals(getSecondPassword())) {
                    submitNewPassword();
                } else {
                    showPasswordMismatch();
                }
            }
        });
    }

    private void showPasswordMismatch() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setContent(ResourceUtils
                .getString(R.string.pay_password_is_not_same))
                .setButtonText(ResourceUtils
                        .getString(R.string.confirm)).setButtonListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View view) {
                // Clears the input and hides the button. This fragment does not reset the input
                // status or firstPassword here.
                passwordInput.clearInput();
                changePasswordButton.setVisibility(View.GONE);
                // Dismisses with state loss allowed, so closing the dialog does not fail after the
                // activity state has been saved.
                if (dialog.isDialogShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private void submitNewPassword() {
        showLoadingView();
        ResetPasswordRequest addSetPasswordModel = new ResetPasswordRequest();
        // Only the second entry is encrypted and sent, because it was just checked to equal the
        // first.
        String securityPassword = PasswordEncryptor.encrypt(getSecondPassword());
        addSetPasswordModel.setPassword(securityPassword);
        addSetPasswordModel.setSmsVerifyCode(getSmsVerifyCode());
        addSetPasswordModel.setResponseListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel data) {
                // The overlay is dismissed on any response. A null response does nothing more.
                dismissLoadingView();
                if (null != data) {
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        ToastUtils2.show(R.string.pay_reset_pay_password_success);
                        // Finishes with RESULT_OK only while still attached, so the calling screen
                        // learns the reset worked.
                        if (isAdded()) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils2.show(data.getMessage());
                    }
                }
            }
        });
        // The request is sent without a tag, so the back-key cancel in the cashier fragment does
        // not reach it.
        addSetPasswordModel.build().start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card_manage_password;
    }

    public void setFirstPassword(String firstPassword) {
        this.firstPassword = firstPassword;
    }

    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }

    public String getFirstPassword() {
        return firstPassword;
    }

    public String getSecondPassword() {
        return secondPassword;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }
}
