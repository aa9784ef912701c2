/*
 * Collects a new pay password as two entries on one secure input view and submits the second
 * entry. A first entry that fails the strength check is cleared and must be typed again. A strong
 * first entry is stored, and the view switches to input status 1 for confirmation. The
 * confirmation is stored and reveals the change button, whose handler is a separate listener class
 * given this fragment. On a successful request, the activity finishes with RESULT_OK and the plain
 * confirmation under "extra_password".
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.request.SetPayPasswordRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.galvalio.pay.sub.main.util.PasswordStrengthChecker;
import com.galvalio.pay.sub.main.widget.SecurityPasswordEditText2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 需求：设置支付密码
 */
public class SetPayPasswordFragment extends FFBaseAsyncFragment {

    private TextView headerTitle;
    private SecurityPasswordEditText2 passwordEditText;
    private Button changeButton;
    private TextView passwordDescription;

    /**
     * Stored only after the first entry passes the strength check.
     */
    private String firstPassword;
    /**
     * Set by the second entry. Encoded, it is sent to the server, and returned unencoded to the
     * caller on success.
     */
    private String confirmPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_sub_manage_password;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        passwordEditText = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        headerTitle = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changeButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);
        passwordDescription = (TextView) mContentView.findViewById(R.id.pay_password_des);
        // Asks the window to show the soft keyboard when this screen appears, so the password can
        // be typed straight away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setHeaderText();
        setupInputListener();
    }

    /**
     * Called by the host after back was pressed: closes the keyboard opened for the password.
     */
    public void onActivityBackPressed() {
        // Does nothing if the view is not inflated yet or the fragment has no activity.
        if (passwordEditText != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
        }
    }

    private void setHeaderText() {
         headerTitle.setText(R.string.pay_set_pay_password_header_text);
    }

    private void setupInputListener() {
        passwordEditText.setOnEditTextListener(new SecurityPasswordEditText2.OnEditTextListener() {

            @Override
            public void onPasswordChanged(int inputStatus, String text) {

            }

            @Override
            public void onPasswordComplete(int inputStatus, String text) {
                // 0: first entry, 1: confirmation entry
                if (inputStatus == 0) {
                    if (!PasswordStrengthChecker.isStrongEnough(text)) {
                        ToastUtils2.show(R.string.pay_is_simple);
                        // The weak-entry path leaves the input status at 0, so the next completed
                        // entry is again treated as a first password.
                        headerTitle.setText(getString(R.string.pay_header_simple_tip));

                        passwordEditText.resetView();
                    } else {
                        // After this switch the next completed entry arrives with status 1 and is
                        // taken as the confirmation.
                        passwordEditText.setInputStatus(1);
                        passwordEditText.resetView();
                        setFirstPassword(text);
                        headerTitle.setText(R.string.pay_input_new_pay_password_again);
                        passwordDescription.setVisibility(View.GONE);
                    }
                } else if (inputStatus == 1) {
                    setConfirmPassword(text);
                    // The button stays hidden until a confirmation entry exists, so submitPassword
                    // is not reachable through it without confirmPassword set.
                    changeButton.setVisibility(View.VISIBLE);
                }
            }

        });

        changeButton.setOnClickListener(new SetPayPasswordFragment$2(this));

    }

    /**
     * 显示两次密码不一致的弹框
     */
    final void showPasswordMismatchDialog() {
        // The button clears the input and hides the change button, so the user must complete a new
        // entry before submitting again.
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.pay_password_is_not_same)).setRightText(ResourceUtils.getString(R.string.confirm))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        passwordEditText.resetView();
                        changeButton.setVisibility(View.GONE);

                        // 点击后dismiss掉dialog
                        if (dialog.isShowing()) {
                            // Dismissing with state loss avoids an exception if the activity has
                            // already saved its state.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * The loading view is dismissed before any other check, even when the reply is null, which
     * shows nothing. A failure status shows the server message. On success, a toast is shown, and
     * the result is set only while the fragment is attached.
     */
    final void submitPassword() {
        showLoadingView();
        DataCallback<StatusModel> dataCallback = new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel data) {
                handleSubmitResult(data);
            }

            public void handleSubmitResult(StatusModel stm) {

                dismissLoadingView();

                if (stm != null) {
                    if (ResponseUtils.isSuccess(stm.getStatus())) {
                        ToastUtils2.show(R.string.pay_password_set_success_tip);

                        if (isAdded()) {
                            Intent data = new Intent();
                            data.putExtra("extra_password", confirmPassword);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils2.show(stm.getMessage());
                    }
                }
            }

        };
        SetPayPasswordRequest req = new SetPayPasswordRequest();
        // Sends the request with HTTP method code 1 and the confirmation passed through
        // PasswordEncoder.
        req.setHttpMethod(1);
        req.setPayPwd(PasswordEncoder.encode(getConfirmPassword()));
        req.setDataCallback(dataCallback);
        req.build().execute();
    }

    /**
     * Lets the host end this screen with RESULT_CANCELED so the caller's onActivityResult skips
     * its follow-up steps.
     */
    public void cancelAndFinish() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * @return the firstPassword
     */
    public String getFirstPassword() {
        return firstPassword;
    }

    /**
     * @param firstPassword the firstPassword to set
     */
    public void setFirstPassword(String firstPassword) {
        this.firstPassword = firstPassword;
    }

    /**
     * @return the confirmPassword
     */
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * @param confirmPassword the confirmPassword to set
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
