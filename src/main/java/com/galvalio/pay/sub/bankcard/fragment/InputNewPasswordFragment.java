/*
 * Collects a new payment password twice in one secure input widget and submits it with an SMS
 * verify code. The widget reports type 0 for the first entry, which must pass a strength check
 * before the widget is set to status 1 for confirmation; type 1 stores the confirmation and shows
 * the change button. Any edit hides the button again. The button's listener compares both entries
 * and either calls submitNewPassword, which encodes the confirmation and sends it, or shows a
 * mismatch dialog. On success the host activity finishes with RESULT_OK.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.request.ResetPayPwdRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.galvalio.pay.sub.main.util.PasswordStrengthChecker;
import com.galvalio.pay.sub.main.widget.SecurityPasswordEditText2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;

public class InputNewPasswordFragment extends FFBaseAsyncFragment{
    private SecurityPasswordEditText2 passwordInput;

    private TextView headerTitle;

    private Button changeButton;

    /**
     * Set only by a first entry that passed the strength check.
     */
    private String newPassword;

    private String confirmPassword;

    /**
     * Read from the "smsVerifyCode" argument in onStartLoading and sent unchanged with the reset
     * request.
     */
    private String verifyCode;

    @Override
    protected void onStartLoading() {
        setVerifyCode(getArguments().getString("smsVerifyCode"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_sub_manage_password;
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        passwordInput = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        headerTitle = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changeButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);

        // Asks for the soft keyboard to be visible so the user can type at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        initHeader();
        bindListeners();
    }

    private void initHeader() {
        headerTitle.setText(R.string.pay_input_new_pay_password);
    }

    private void bindListeners() {
        passwordInput.setOnEditTextListener(new SecurityPasswordEditText2.OnEditTextListener() {

            @Override
            public void onPasswordComplete(int type, String password) {
                // 0：首次输入新密码，1：再次确认密码
                if (type == 0) {
                    // A weak first entry is cleared and newPassword keeps its previous value.
                    if (!PasswordStrengthChecker.isStrong(password)) {
                        ToastUtils2.showToast(R.string.pay_is_simple);
                        passwordInput.resetView();
                    } else {
                        // On a strong entry the widget moves to the confirmation status and is
                        // cleared, and the header asks for the password again.
                        passwordInput.setInputStatus(1);
                        passwordInput.resetView();
                        setNewPassword(password);
                        headerTitle.setText(R.string.pay_input_new_pay_password_again);
                    }
                } else if (type == 1) {
                    // The button appears only after the confirmation completes; onPasswordChanged
                    // hides it on any later edit, so a half-typed confirmation cannot be
                    // submitted.
                    setConfirmPassword(password);
                    changeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPasswordChanged(int type, String number) {
                changeButton.setVisibility(View.GONE);
            }

        });

        changeButton.setOnClickListener(new ChangePasswordClickListener(this));
    }

    /**
     * Confirming resets the input and hides the button; the dialog is dismissed only if still
     * showing. It is shown with the activity's fragment manager.
     */
    final void showPasswordMismatchDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.pay_password_is_not_same))
                .setRightText(ResourceUtils.getString(R.string.confirm))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        passwordInput.resetView();
                        changeButton.setVisibility(View.GONE);
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * The confirmation, not newPassword, is encoded and sent; the listener calls this only after
     * finding the two equal.
     */
    final void submitNewPassword() {
        showLoadingView();
        ResetPayPwdRequest updatePwdRequest = new ResetPayPwdRequest();
        String newPassword = PasswordEncoder.encode(getConfirmPassword());
        updatePwdRequest.setPayPwd(newPassword);
        updatePwdRequest.setVerifyCode(getVerifyCode());
        updatePwdRequest.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel result) {
                dismissLoadingView();
                // A null result only dismisses the loading view, with no toast and no recorded
                // event.
                if (result != null) {
                    final HashMap<String, String> params = new HashMap<String, String>();
                    // Success and failure each record an event with the outcome, and failure also
                    // records the server message.
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        params.put("inputNewPwdResult", "success");
                        StatService.recordEvent("", params);
                        // The activity is finished only if the fragment is still added, since the
                        // reply may arrive after it was detached.
                        if (isAdded()) {
                            ToastUtils2.showToast(getString(R.string.pay_reset_pay_password_success));
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils2.showToast(result.getMessage());
                        params.put("inputNewPwdResult", "fail");
                        params.put("failMessage", result.getMessage());
                        StatService.recordEvent("", params);
                    }
                }
            }
        });
        updatePwdRequest.build().start();
    }

    public void setNewPassword(String password) {
        this.newPassword = password;
    }

    public void setConfirmPassword(String password) {
        this.confirmPassword = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
