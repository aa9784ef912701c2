/*
 * Runs the pay-password step of the cashier. The password input view reports a completed password,
 * which passes through PasswordEncryptor and is checked with a CheckPasswordSetRequest. On
 * success, the inherited fillPayRequest and submitPay carry the payment on. A loading overlay
 * (loadingLayout with a frame animation) is shown while checking and paying; success and failure
 * each swap in their own animation and run the follow-up 1350 ms later. hideLoading3 is the way
 * back to input: it hides the overlay, clears the typed digits and reopens the keyboard.
 */
package com.galvalio.pay.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.helper.ActionThrottle;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.dialog.FfpayPwdErrorDialog;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.galvalio.pay.util.PasswordEncryptor;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.galvalio.pay.widget.FfpaySecurityPasswordEditText;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class FfPayPasswordFragment extends FfBaseCashierPayFragment implements FfpaySecurityPasswordEditText.OnEditTextListener{

    private FfpaySecurityPasswordEditText  passwordEditText;
    private TextView forgetPasswordText;
    private FfpayTitleView titleView;
    private WindowManager.LayoutParams windowParams;
    /**
     * Overlay shown while checking and paying; its visibility is the state that the show and hide
     * helpers and the back-key listener test.
     */
    private LinearLayout loadingLayout;
    private ImageView loadingImage;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_input_pay_password;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before listeners are attached, because findVerifyDialog dereferences
        // forgetPasswordText, titleView and loadingLayout.
        parseArguments();
        findVerifyDialog();
    }

    // Binds the views of the layout
    private void parseArguments() {
        windowParams = getActivity().getWindow().getAttributes();
        passwordEditText = (FfpaySecurityPasswordEditText) mContentView.findViewById(R.id.et_password);
        passwordEditText.setOnEditTextListener(this);
        forgetPasswordText = (TextView) mContentView.findViewById(R.id.ffpay_forget_password_text);
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_password_title);
        loadingImage = (ImageView) mContentView.findViewById(R.id.ffpay_loading_image);
        loadingLayout = (LinearLayout) mContentView.findViewById(R.id.ffpay_loading_Layout);
    }

    // Sets up the click, key and touch listeners
    private void findVerifyDialog() {
        forgetPasswordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                isVerifyDialogShown();
            }
        });
        titleView.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Title back passes the current cashier arguments from buildArgsBundle to the
                // navigator.
                getNavigator().goBack(buildArgsBundle());
            }
        });
        loadingLayout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is swallowed while the loading overlay is shown
                if (keyCode == KeyEvent.KEYCODE_BACK && loadingLayout.getVisibility() == View.VISIBLE) {
                    return true;
                }
                return false;
            }
        });
        loadingLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                NBSEventTrace.onTouchEvent(v, event);
                // Returning true consumes every touch on the overlay, so taps made while loading
                // never reach the views behind it.
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onInputComplete(final int index, final String pwd) {
        // Posting to the edit text's queue makes the check run on the UI thread after this input
        // callback has returned; checkPassword, and later fillPayRequest, receive the encryptor's
        // output rather than the typed digits.
        passwordEditText.post(new Runnable() {

            @Override
            public void run() {
                checkPassword(PasswordEncryptor.encrypt(pwd));
            }
        });
    }

    @Override
    public void onInputChange(int index, String pwd) {
    }

    /**
     * Raises the overlay and asks the server to verify the password, then branches on the response
     * status; on success the overlay stays up through submitPay.
     */
    private void checkPassword(final String pwd) {
        // When ActionThrottle refuses, the input is dropped with no overlay or message, and the
        // typed digits stay in the field.
        if (ActionThrottle.canRun()) {
            dismissVerifyDialog();
            CheckPasswordSetRequest request = new CheckPasswordSetRequest();
            // The request shows no errors itself; the branches below report each failure.
            request.setShowError(false);
            request.setPassword(pwd);
            request.setDataCallback(new ResponseListener<CheckIsSetPasswordModel>() {

                @Override
                public void onDataArrived(CheckIsSetPasswordModel model) {
                    // The response can arrive after the fragment is detached; touching its views
                    // then would fail, so the response is ignored.
                    if (!isAdded()) {
                        return;
                    }
                    // A null model is handled like a network timeout: a toast, the fail animation,
                    // then back to input.
                    if (model == null) {
                        ToastUtils2.show(R.string.overtime_network);
                        runAfterFailAnim(new Runnable() {

                            @Override
                            public void run() {
                                hideLoading3();
                            }
                        });
                    }
                    else if (ResponseUtils.isSuccess(model.getStatus())) {
                        // The overlay stays visible here; the pay callbacks below decide when it
                        // goes away.
                        fillPayRequest(pwd);
                        submitPay();
                    }
                    else if (model.getStatus() == 2003) {
                        runAfterFailAnim(new Runnable() {

                            @Override
                            public void run() {
                                // Checked again because the dialog opens 1350 ms later, when the
                                // fragment may already be gone.
                                if (isAdded()) {
                                    showErrorDialog(model.getMessage(), model.getErrorContent(),
                                            R.string.find_password, R.string.reinput);
                                }
                            }
                        });
                    }
                    else if (model.getStatus() == 2004) {
                        runAfterFailAnim(new Runnable() {

                            @Override
                            public void run() {
                                if (isAdded()) {
                                    showErrorDialog(model.getMessage(), model.getErrorContent(),
                                            R.string.pay_find_password, R.string.cancel);
                                }
                            }
                        });
                    }
                    else {
                        // Any other status shows the server message and returns to input.
                        ToastUtils2.show(model.getMessage());
                        runAfterFailAnim(new Runnable() {

                            @Override
                            public void run() {
                                hideLoading3();
                            }
                        });
                    }
                }
            });
            request.build().start();
        }
    }

    /**
     * The left button opens the reset screen; both buttons hide the overlay and dismiss the
     * dialog.
     */
    private void showErrorDialog(String title, String subTitle, int leftId, int rightId) {
        final CommonTwoBtnDialog dialog = new FfpayPwdErrorDialog();
        dialog.setTitle(title).setContent(subTitle).setLeftButtonText(ResourceUtils.getString(leftId))
                .setRightButtonText(ResourceUtils.getString(rightId)).setOnButtonClickListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View v) {
                        int nId = v.getId();
                        if (R.id.tv_left_common_dialog == nId) {
                            isVerifyDialogShown();
                            hideLoading3();
                            if (dialog.isDialogShowing()) {
                                // dismissAllowingStateLoss avoids the exception a plain dismiss
                                // raises after state has been saved.
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                        else if (R.id.tv_right_common_dialog == nId) {
                            hideLoading3();
                            if (dialog.isDialogShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    // Opens the reset password screen
    private void isVerifyDialogShown() {
        ResetPasswordActivity.startFromFragment(this, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public void onPayLoading() {
        // When canSubmit holds, this fragment's overlay replaces the inherited loading UI;
        // otherwise the inherited handling runs.
        if (canSubmit()) {
            dismissVerifyDialog();
        }
        else {
            super.onPayLoading();
        }
    }

    @Override
    public void showConfirmDialog(String orderId) {
        super.showConfirmDialog(orderId);
        // Once the base confirm dialog is up, the overlay is removed and the password input is
        // reset.
        hideLoading3();
    }

    @Override
    public void showVerifyPhoneDialog() {
        super.showVerifyPhoneDialog();
        hideLoading3();
    }

    // 支付返回
    @Override
    public void onPaySuccess(final PayResultModel payResult) {
        // The inherited success handling waits until the success animation has played for 1350 ms,
        // and is skipped if the fragment was detached in the meantime.
        runAfterSuccessAnim(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    FfPayPasswordFragment.super.onPaySuccess(payResult);
                }
            }
        });

    }

    @Override
    public void onPaySuccessModel(final PaySuccessModel paySuccess) {
        // Same delay and detach check as onPaySuccess, applied to the model-based callback.
        runAfterSuccessAnim(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    FfPayPasswordFragment.super.onPaySuccessModel(paySuccess);
                }
            }
        });

    }

    @Override
    public void onPayFailed(final String errorMessage, final String failReason) {
        runAfterFailAnim(new Runnable() {

            @Override
            public void run() {
                // The overlay is hidden only after the base failure handling, and only while the
                // fragment is attached.
                if (isAdded()) {
                    FfPayPasswordFragment.super.onPayFailed(errorMessage, failReason);
                    hideLoading3();
                }
            }
        });
    }

    /**
     * Both helpers post to loadingLayout, so the action runs on the UI thread; the posted
     * runnables test isAdded themselves because the fragment may be detached by then.
     */
    private void runAfterSuccessAnim(Runnable action) {
        playSuccessAnim();
        loadingLayout.postDelayed(action, 1350L);
    }

    private void runAfterFailAnim(Runnable action) {
        playFailAnim();
        loadingLayout.postDelayed(action, 1350L);
    }

    // Shows the loading overlay and starts the loading animation
    private void dismissVerifyDialog() {
        // The visibility guard makes repeat calls, from checkPassword and from onPayLoading,
        // harmless and keeps a running animation from restarting.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            passwordEditText.hideSoftInput();
            loadingImage.setImageResource(R.drawable.ffpay_loading_anim);
            // The cast holds only while the drawable resource is an animation-list.
            AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getDrawable();
            frameAnimation.start();
            loadingLayout.setVisibility(View.VISIBLE);
            // Taking focus lets the overlay's key listener receive the back key.
            loadingLayout.requestFocus();
        }
    }

    private void playSuccessAnim() {
        // Swapping the drawable replaces the loading animation; hideLoading3 later stops whichever
        // animation is current.
        loadingImage.setImageResource(R.drawable.ffpay_loading_success_anim);
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getDrawable();
        frameAnimation.start();
    }

    private void playFailAnim() {
        loadingImage.setImageResource(R.drawable.ffpay_loading_fail_anim);
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getDrawable();
        frameAnimation.start();

    }

    private void hideLoading3() {
        // Guarded on GONE, so a second call does nothing and does not wipe a password typed since.
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
            loadingLayout.clearFocus();
            AnimationDrawable stopAnimation = (AnimationDrawable) loadingImage.getDrawable();
            if (stopAnimation.isRunning()) {
                stopAnimation.stop();
            }
            // Clearing the field and reopening the keyboard lets the user type a fresh password.
            passwordEditText.clearPassword();
            passwordEditText.showSoftInput();
        }
    }

}
