/*
 * Collects the pay password for a payment screen, checks it with the server and hands it back to
 * the calling activity. The password widget reports a full entry through onComplete. That method
 * encodes the password, starts a check request and stores an MD5 digest in mMd5Str for the
 * response handler to read. On success both forms go back as the activity result. Status 2003 or
 * 2004 opens a two-button dialog: the left button leads to password reset, and the right button
 * clears the entry and asks for the keyboard again.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.util.PasswordEncryptor;
import com.galvalio.pay.widget.SecurityPasswordEditText2;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * DESC:付款输入支付密码界面
 */

public class InputPayPasswordFragment extends AsyncLoadFragment implements SecurityPasswordEditText2.EditTextListener {

    /**
     * Attributes object of the host window, captured once in onInflated; showSoftInput and
     * hideSoftInput only change its softInputMode field.
     */
    private WindowManager.LayoutParams mParams;
    private SecurityPasswordEditText2 mPwdEditText;
    private TextView mTvTip;

    /**
     * MD5 digest of the last completed entry, written by onComplete and read by the check
     * request's response handler when it builds the result intent.
     */
    private String mMd5Str;

    @Override
    protected void onStartLoading() {
        // The tip text comes from the fragment arguments under extra_tip and is written into
        // mTvTip, the view that onInflated looks up.
        String tip = getArguments().getString("extra_tip");
        mTvTip.setText(tip);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        mParams = getActivity().getWindow().getAttributes();

        mPwdEditText = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        mPwdEditText.setOnEditTextListener(this);

        showSoftInput();

        mTvTip = (TextView) mContentView.findViewById(R.id.tv_tip);
    }

    private void showSoftInput() {
        mParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    private void hideSoftInput() {
        mParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }


    @Override
    public void onComplete(int length, final String password) {
        // The encoded form is what the server checks and what is returned as extra_password; the
        // digest is computed after the request starts, and only the response handler reads it.
        final String base64Str = PasswordEncryptor.encode(password);
        verifyPassword(base64Str);
        mMd5Str = PasswordEncryptor.md5(password);
    }


    private void verifyPassword(final String base64Str) {
        showLoadingView();
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setPassword(base64Str);
        request.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel error) {
                dismissLoadingView();
                // A null response, or a fragment no longer attached to its activity, ends handling
                // here; the loading view is dismissed before this check, so it is taken down in
                // every case.
                if (error == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(error.getStatus())) {

                    Intent data = new Intent();
                    // The caller receives both the encoded password and the MD5 digest, and
                    // RESULT_OK plus finish closes the screen right after.
                    data.putExtra("extra_password", base64Str);
                    data.putExtra("extra_md5_password", mMd5Str);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();

                } else if(error.getStatus() == 2003){ //提示后可找回密码或重新输入

                    showConfirmDialog(error.getMessage(), error.getErrorContent(), R.string.find_password, R.string.reinput);

                } else if (error.getStatus() == 2004) { //提示后可找回支付密码或取消

                    showConfirmDialog(error.getMessage(), error.getErrorContent(), R.string.pay_find_password, R.string.cancel);

                } else {
                    // Any other failing status only shows the server message and leaves the
                    // entered digits in place.
                    ToastUtils2.showToast(error.getMessage());
                }

            }
        });
        request.build().start();
    }

    @Override
    public void onChanged(int length, String password) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_pay_password2;
    }

    /**
     * Both status dialogs share one click handler, so for status 2004 the right-hand cancel button
     * also clears the entry and requests the keyboard, just as re-input does for 2003.
     */
    private void showConfirmDialog(String title, String content, final int leftButtonStringResId, final int rightButtonStringResId) {

        // The keyboard mode is set to hidden before the dialog appears; the right button sets it
        // back to visible.
        hideSoftInput();
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(title).setContent(content)
                .setLeftButtonText(ResourceUtils.getString(leftButtonStringResId))
                .setRightButtonText(ResourceUtils.getString(rightButtonStringResId))
                .setButtonClickListener(new DialogButtonListener() {
                    @Override
                    public void onButtonClick(View v) {
                        int id = v.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            // Input is cleared before leaving for reset, so a partial password is
                            // not kept on this screen.
                            mPwdEditText.clearInput();
                            openResetPassword();
                            if (dialog.isDialogShowing()) {
                                // dismissAllowingStateLoss lets the dismissal go through even
                                // after the host activity has saved its state.
                                dialog.dismissAllowingStateLoss();
                            }
                        } else if (id == R.id.tv_right_common_dialog) {
                            mPwdEditText.clearInput();
                            showSoftInput();
                            if (dialog.isDialogShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private void openResetPassword() {
        // Starts the reset flow from this fragment with the AUTO_SELECT type.
        ResetPasswordActivity.startFromFragment(InputPayPasswordFragment.this, ResetPasswordFragmentType.AUTO_SELECT);
    }

}
