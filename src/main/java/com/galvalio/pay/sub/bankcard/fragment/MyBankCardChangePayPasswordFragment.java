/*
 * Runs a three-step change of the pay password inside one password widget, where the step number
 * passed by the widget selects the stage. Step 0 verifies the old password with the server, and
 * step 1 takes a new password and rejects weak ones. Step 2 takes the confirmation and reveals the
 * change button, and any edit hides that button again. The click listener in
 * MyBankCardChangePayPasswordFragment$2 compares the new and confirmation values. It then calls
 * either submitPasswordChange, which sends the old and confirmed passwords encoded, or
 * showPasswordMismatchDialog. The three password fields are filled in step order and read together
 * only at submission.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.zhongyintong.request.ChangePasswordRequest;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.galvalio.pay.sub.main.util.PasswordStrengthChecker;
import com.galvalio.pay.sub.main.widget.SecurityPasswordEditText2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class MyBankCardChangePayPasswordFragment extends FFBaseAsyncFragment {
    private SecurityPasswordEditText2 passwordInput;
    private Button changeButton;
    private TextView headerTitle;

    /**
     * Raw values from steps 1 and 2 and the verified step-0 entry; they stay unencoded until
     * submitPasswordChange encodes them.
     */
    private String newPassword;
    private String confirmPassword;
    private String oldPassword;
    private TextView passwordDesc;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        passwordInput = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        headerTitle = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changeButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);

        passwordDesc = (TextView) mContentView.findViewById(R.id.pay_password_des);
        // Hidden until the old password passes, when the success callback in verifyOldPassword
        // shows it.
        passwordDesc.setVisibility(View.GONE);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bindPasswordInput();
    }

    private void bindPasswordInput() {
        passwordInput.setOnEditTextListener(new SecurityPasswordEditText2.OnEditTextListener() {
            @Override
            public void onPasswordComplete(int step, String password) {
                // After each stage succeeds, setInputStatus moves the widget to the next status,
                // and completed entries arrive with that step number.
                if (step == 0) {
                    verifyOldPassword(password);
                    StatService.onEvent("fft_jinrongshezhi_zhifushezhi_xiugaizhifumima_yanmi");
                } else if (step == 1) {
                    StatService.onEvent("fft_jinrongshezhi_zhifushezhi_xiugaizhifumima_querenxinmi");
                    // A weak new password is cleared without calling setInputStatus, so the user
                    // stays on step 1.
                    if (!PasswordStrengthChecker.isStrong(password)) {
                        ToastUtils2.show(R.string.pay_is_simple);
                        passwordInput.resetView();
                    } else {
                        showConfirmNewPassword(password);
                    }
                } else if (step == 2) {
                    // This is the only place that makes the change button visible, so a click
                    // always follows a completed confirmation entry.
                    setConfirmPassword(password);
                    changeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPasswordChanged(int step, String password) {
                // Any edit hides the button, so a changed confirmation must be completed again
                // before submitting.
                changeButton.setVisibility(View.GONE);
            }
        });


        changeButton.setOnClickListener(new MyBankCardChangePayPasswordFragment$2(this));
    }

    /**
     * Package-private so the click listener class can call it. The dialog button clears the entry
     * and hides the change button without calling setInputStatus, so the widget stays on the
     * confirmation step.
     */
    final void showPasswordMismatchDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.pay_password_is_not_same)).
                setRightText(ResourceUtils.getString(R.string.confirm)).
                setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        passwordInput.resetView();
                        changeButton.setVisibility(View.GONE);
                        if (dialog.isShowing())
                            dialog.dismissAllowingStateLoss();
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * Stores the step-1 value, then moves the widget to status 2 and clears it before retitling
     * the header for the confirmation.
     */
    private void showConfirmNewPassword(String password) {
        setNewPassword(password);
        passwordInput.setInputStatus(2);
        passwordInput.resetView();
        headerTitle.setText(R.string.pay_input_new_pay_password_again);
    }

    private void verifyOldPassword(final String oneTimePassword) {
        showLoadingView();

        CheckIsSetPasswordRequest passwordRequest = new CheckIsSetPasswordRequest();
        // Only the encoded form is sent; the raw value is kept on success for the final change
        // request.
        passwordRequest.setPayPwd(PasswordEncoder.encode(oneTimePassword));
        passwordRequest.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                dismissLoadingView();
                if (model == null || !isAdded()) return;
                // On success, the raw entry is kept as the old password and the widget moves to
                // status 1. Statuses 2003 and 2004 open the error dialog with different buttons.
                // Any other status changes nothing and shows no message.
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    setOldPassword(oneTimePassword);
                    passwordInput.setInputStatus(1);
                    passwordInput.resetView();
                    headerTitle.setText(R.string.pay_input_new_pay_password);
                    passwordDesc.setVisibility(View.VISIBLE);
                    setTitle(getString(R.string.set_pay_password));
                } else if (model.getStatus() == 2003) {
                    showErrorDialog(model.getMessage(), model.getErrorContent(), R.string.find_password, R.string.reinput);
                } else if (model.getStatus() == 2004) {
                    showErrorDialog(model.getMessage(), model.getErrorContent(), R.string.pay_find_password, R.string.cancel);
                }
            }

        });
        passwordRequest.build().execute();
    }

    /**
     * Called by the click listener once the new and confirmation entries match. It sends the old
     * and confirmed passwords, each passed through PasswordEncoder.encode.
     */
    final void submitPasswordChange() {
        showLoadingView();

        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setOldPayPwd(PasswordEncoder.encode(getOldPassword()));
        request.setNewPayPwd(PasswordEncoder.encode(getConfirmPassword()));
        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel model) {
                // Returns before touching the loading view when the fragment is detached;
                // getString and getActivity below both need an attached fragment.
                if (!isAdded()) return;
                dismissLoadingView();
                if (model == null) return;
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(getString(R.string.change_password_succeed));
                    if (isAdded()) {
                        getActivity().finish();
                    }
                } else
                    ToastUtils2.show(model.getMessage());
            }
        });
        request.build().execute();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_sub_manage_password;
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

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    private void openSecurityPage() {
        PayServiceImpl.getInstance().openSecurityPage(getContext());
    }

    /**
     * Offers the same two buttons as the dialog in InputPayPasswordFragment, but leaves the
     * keyboard mode alone. The left button clears the entry and opens the security page; the right
     * button only clears it.
     */
    private void showErrorDialog(String title, String description, int leftBtn, int rightBtn) {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(title).setDescription(description).
                setLeftText(ResourceUtils.getString(leftBtn)).
                setRightText(ResourceUtils.getString(rightBtn)).
                setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        int id = v.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            passwordInput.resetView();
                            openSecurityPage();
                            if (dialog.isShowing())
                                dialog.dismissAllowingStateLoss();
                        } else if (id == R.id.tv_right_common_dialog) {
                            passwordInput.resetView();
                            if (dialog.isShowing())
                                dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }
}
