/*
 * Changes the pay password in three rounds through one secure input field: the server checks the
 * current password, a new password is typed and checked for complexity, then it is repeated. The
 * field's input status of 0, 1 or 2 tracks the round; each passing round sets the next status,
 * clears the field and retitles the screen. The typed values go into currentPassword, newPassword
 * and confirmPassword. The change button, shown only after the repeat, sends the old and the
 * repeated new password. Wrong-password responses offer the reset password screen.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.request.ChangePasswordRequest;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.util.PasswordChecker;
import com.galvalio.pay.widget.SecurityPasswordEditText2;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class MyBankCardChangePayPasswordFragment extends AsyncLoadFragment {
    private SecurityPasswordEditText2 passwordInput;
    private String currentPassword;
    private TextView titleText;
    private TextView passwordDesc;
    private Button changeButton;
    private String newPassword;
    private String confirmPassword;

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        passwordInput = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        titleText = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changeButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);
        passwordDesc = (TextView) mContentView.findViewById(R.id.pay_password_des);
        // The password description stays hidden until the current password is verified.
        passwordDesc.setVisibility(View.GONE);

        // Opens the soft keyboard with the screen so typing can start at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        bindListeners();
    }

    private void bindListeners() {
        passwordInput.setOnEditTextListener(new SecurityPasswordEditText2.EditTextListener() {
            @Override
            public void onComplete(int inputStatus, String inputText) {
                // 0: current password, 1: new password, 2: new password again
                if (inputStatus == 0) {
                    verifyCurrentPassword(inputText);
                } else if (inputStatus == 1) {
                    // A password that is too simple is rejected: the field is cleared and stays in
                    // status 1 for another try.
                    if (!PasswordChecker.isComplex(inputText)) {
                        ToastUtils2.showResource(R.string.pay_is_simple);
                        passwordInput.clearInput();
                    } else {
                        onNewPasswordEntered(inputText);
                    }
                } else if (inputStatus == 2) {
                    setConfirmPassword(inputText);
                    // The change button appears only once the repeat is entered; any later edit
                    // hides it through onChanged.
                    changeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onChanged(int inputStatus, String inputText) {
                // Any edit hides the change button again, so it shows only after a complete
                // repeat.
                changeButton.setVisibility(View.GONE);
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Only matching new and repeated passwords go to the server; a mismatch shows a
                // dialog.
                if (getNewPassword().equals(getConfirmPassword())) {
                    changePassword();
                } else {
                    showNotSameDialog();
                }
            }
        });
    }

    private void showNotSameDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setContent(ResourceUtils.getString(R.string.pay_password_is_not_same)).setButtonText(ResourceUtils.getString(R.string.confirm)).setOnButtonClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v) {
                // Clears the field and hides the button; the status stays 2, so only the repeat
                // has to be typed again.
                passwordInput.clearInput();
                changeButton.setVisibility(View.GONE);
                if (dialog.isDialogShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        dialog.showDialog(getActivity().getSupportFragmentManager());

    }

    private void onNewPasswordEntered(String password) {
        setNewPassword(password);
        // Moves the field to the repeat round and empties it for the second entry.
        passwordInput.setInputStatus(2);
        passwordInput.clearInput();

        titleText.setText(R.string.pay_input_new_pay_password_again);
    }

    private void verifyCurrentPassword(final String password) {
        showLoadingView();

        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setPassword(password);
        request.setListener(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel result) {
                dismissLoadingView();
                // The loading view is dismissed before this check, even if the fragment has been
                // detached.
                if (result != null && isAdded()) {
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        // The current password is kept only after the server accepts it, and
                        // changePassword sends it as the old password.
                        setCurrentPassword(password);
                        passwordInput.setInputStatus(1);
                        passwordInput.clearInput();
                        titleText.setText(R.string.pay_input_new_pay_password);
                        passwordDesc.setVisibility(View.VISIBLE);
                        setTitle(getString(R.string.set_pay_password));
                    } else if (result.getStatus() == 2003) {
                        showTwoButtonDialog(result.getMessage(), result.getErrorContent(), R.string.find_password, R.string.reinput);
                    } else if (result.getStatus() == 2004) {
                        showTwoButtonDialog(result.getMessage(), result.getErrorContent(), R.string.pay_find_password, R.string.cancel);
                    }
                }
            }
        });

        request.buildRequest().execute();
    }

    private void changePassword() {
        showLoadingView();
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setOldPassword(getCurrentPassword());
        // The repeated password is sent, which equals the new one because the button calls this
        // only after the equality check.
        request.setNewPassword(getConfirmPassword());
        request.setListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel result) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (result != null) {
                        if (ResponseUtils.isSuccess(result.getStatus())) {
                            ToastUtils2.show(getString(R.string.change_password_succeed));
                            // After a successful change the host activity is closed.
                            if (isAdded()) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils2.show(result.getMessage());
                        }
                    }
                }
            }
        });

        request.buildRequest().execute();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card_manage_password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    private void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getCurrentPassword() {
        return this.currentPassword;
    }

    private void openResetPassword() {
        // Opens the reset password screen with the AUTO_SELECT fragment type.
        ResetPasswordActivity.startFromFragment(this, ResetPasswordFragmentType.AUTO_SELECT);
    }

    private void showTwoButtonDialog(String title, String content, int leftMessage, int rightMessage) {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(title).setContent(content).setButtonText(ResourceUtils.getString(leftMessage)).setRightButtonText(ResourceUtils.getString(rightMessage)).setOnButtonClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v) {
                int id = v.getId();
                // The left button clears the field and opens password reset; the right button only
                // clears the field. Both dismiss the dialog only if it is still showing.
                if (id == R.id.tv_left_common_dialog) {
                    passwordInput.clearInput();
                    openResetPassword();
                    if (dialog.isDialogShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                } else if (id == R.id.tv_right_common_dialog) {
                    passwordInput.clearInput();
                    if (dialog.isDialogShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        });

        dialog.showDialog(getActivity().getSupportFragmentManager());
    }
}
