/*
 * Takes the payment password, checks it with the server and then pays. When the secure edit text
 * reports a completed entry, statistics are recorded and a check is posted to run later. The check
 * encodes the input and sends a CheckIsSetPasswordRequest. A successful status calls
 * payWithPassword and then startPayment. Statuses 2003 and 2004 open two-button dialogs after a
 * fail animation, and other failures show a toast and reset the input. FLAG_SECURE is kept on the
 * window from onCreateView and onStart until onStop.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.common.dialog.FfpayCommonTwoBtnDialog;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.result.PayResponses;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.FfPayPayFailActivity;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.galvalio.pay.sub.main.widget.FfpaySecurityPasswordEditText;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付密码
 */
public class FfPayPasswordFragment extends FfBaseCashierPayFragment implements FfpaySecurityPasswordEditText.OnEditTextListener {

    private FfpaySecurityPasswordEditText passwordEditText;
    private TextView forgetPasswordText;
    private FfpayTitleView titleView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Must run before fillCouponNo, which attaches listeners to the views looked up here; in
        // the other order those views would still be null.
        bindLoadingViews();
        fillCouponNo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is created, so the window is already secure when the password layout
        // first appears.
        setSecureMode(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set again on every start because onStop clears it; without this, a screen returned to
        // after a stop would stay unsecured.
        setSecureMode(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears both the window flag and the activity's static secure state while the fragment is
        // stopped.
        setSecureMode(false);
    }

    private void bindLoadingViews() {
        passwordEditText = (FfpaySecurityPasswordEditText) mContentView.findViewById(R.id.et_password);
        passwordEditText.setOnEditTextListener(this);
        forgetPasswordText = (TextView) mContentView.findViewById(R.id.ffpay_forget_password_text);
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_password_title);
    }

    private void fillCouponNo() {
        forgetPasswordText.setOnClickListener(new FfPayPasswordFragment$1(this));

        titleView.setOnLeftClickListener(new FfPayPasswordFragment$2(this));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_input_pay_password;
    }

    /**
     * Partial input is ignored. Only a completed entry, in onInputComplete, starts a check.
     */
    @Override
    public void onInputChanged(int inputedPasswordCount, String password) {
    }

    @Override
    public void onInputComplete(int inputedPasswordCount, final String input) {
        // 数据统计
        if (cashierArgs != null && cashierArgs.orderInfos != null && PayResponses.hasFfbusCard(cashierArgs.orderInfos)) {
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_PASSWORD_SW");
        }
        // 统计
        if (cashierArgs.fromOffline()) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put("payMode", cashierArgs.payChannel + "");
            StatHelper.trackEventWithParams("CARD_BSC_CFRM", parmas);
            StatService.recordEvent("Bsaoc_zhifumima_queren", parmas);
        }
        
        // Posted to the edit text's queue, so the check runs after this input callback returns.
        // The raw input is encoded there, and only the encoded form goes into the request.
        passwordEditText.post(new Runnable() {
            @Override
            public void run() {
                lastFourDigits(PasswordEncoder.encode(input));
            }
        });
    }
    
    private void lastFourDigits(final String pwd) {
        // With no network the method returns before showLoadingState, so the keyboard and the
        // entered dots stay as they are.
        if (!CashierRequestHelper.checkNetwork()) {
            return;
        }
        showLoadingState();
        final CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        // Request-level error toasts are turned off; the callback below shows its own toasts for a
        // null result and for unknown statuses.
        request.setIsNeedToastError(false);
        request.setPayPwd(pwd);
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object model) {
                handleResponse((CheckIsSetPasswordModel)model);
            }

            public void handleResponse(final CheckIsSetPasswordModel model) {

                // A result that arrives after the fragment is detached is dropped entirely, so no
                // toast, animation or dialog runs.
                if (isAdded()) {
                    // A null model is treated as a network timeout: a toast is shown, and the
                    // loading state is lifted once the fail animation ends.
                    if (model == null) {
                        ToastUtils2.show(R.string.overtime_network);
                        postFailAnim(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingState();
                            }
                        });
                        return;
                    }
                    final int status = model.getStatus();
                    // On success the loading state is left on, and payWithPassword runs before
                    // startPayment.
                    if (ResponseUtils.isSuccess(status)) {
                        payWithPassword(pwd);
                        startPayment();
                    } else if (status == 2003) {
                        // isAdded is checked again inside the runnable because the fragment can
                        // detach while the animation runs. The loading state stays on until a
                        // dialog button lifts it.
                        postFailAnim(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    showFindPasswordDialog(model.getMessage(), model.getErrorContent(), R.string.find_password,
                                            R.string.reinput);
                                }
                            }
                        });
                    } else if (status == 2004) {
                        // Same pattern as 2003, but the left button goes to readArguments and the
                        // right button to find-password.
                        postFailAnim(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    showRetryDialog(model.getMessage(), model.getErrorContent(), R.string.pay_pwd_retry_later,
                                            R.string.pay_find_password);
                                }
                            }
                        });
                    } else {
                        // Any other status shows the server's message, then resets the input after
                        // the fail animation.
                        ToastUtils2.show(model.getMessage());
                        postFailAnim(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingState();
                            }
                        });
                    }
                }
            }
        });
        request.build().execute();
    }

    private void showRetryDialog(String desc, String des, int lID, int rID) {
        final FfpayCommonTwoBtnDialog dialog = new FfpayCommonTwoBtnDialog();
        dialog.setDTitle(desc).setDDes(des).setDLeft(getString(lID)).setDRight(getString(rID)).setDOnClick(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View v) {
                int id = v.getId();
                // Each branch dismisses the dialog only while it is still showing; a click on any
                // other view id does nothing.
                if (R.id.tv_left_common_dialog == id) {
                    readArguments();
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                } else if (R.id.tv_right_common_dialog == id) {
                    findVerifyPhoneDialog();
                    hideLoadingState();
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        });
        dialog.setDescColor(getResources().getColor(R.color.pocket_promotion_desc_textcolor));
        dialog.showD(getActivity().getSupportFragmentManager());
    }
    
    /**
     * An ffpay origin finishes the activity, and an offline origin opens the fail screen with the
     * lock message. Any other origin only lifts the loading state. hideLoadingState runs in every
     * case, even after finish.
     */
    private void readArguments() {
        if(cashierArgs.fromFfpay()) {
            getActivity().finish();
        } else if(cashierArgs.fromOffline()) {
            FfPayPayFailActivity.launch(getActivity(),getString(R.string.pay_pwd_lock_error));
        }
        hideLoadingState();
    }

    private void showFindPasswordDialog(String title, String desc, int lID, int rID) {
        final FfpayCommonTwoBtnDialog dialog = new FfpayCommonTwoBtnDialog();
        dialog.setDTitle(title).setDDes(desc).setDLeft(getString(lID)).setDRight(getString(rID)).setDOnClick(new DialogClickListener() {

            @Override
            public void onDialogButtonClick(View v) {
                int id = v.getId();
                // The left button opens find-password and the right button only resets the input
                // for another try; both lift the loading state and dismiss the dialog.
                if (R.id.tv_left_common_dialog == id) {
                    findVerifyPhoneDialog();
                    hideLoadingState();
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                } else if (R.id.tv_right_common_dialog == id) {
                    hideLoadingState();
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        });
        dialog.setDescColor(getResources().getColor(R.color.pocket_promotion_desc_textcolor));
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * Package-visible because the forget-password click listener calls it directly as well.
     */
    final void findVerifyPhoneDialog() {
        PayServiceImpl.getInstance().startFindPassword(getContext());
    }

    @Override
    public void showLoadingState() {
        super.showLoadingState();
        // Hides the keyboard while a request is in flight, so no new entry can start.
        passwordEditText.hideKeyboard();
    }

    @Override
    public void hideLoadingState() {
        super.hideLoadingState();
        // Every failure path ends here: the dots are cleared first, then the keyboard returns for
        // a fresh entry.
        passwordEditText.resetDots();
        passwordEditText.showKeyboard();
    }

    public void setSecureMode(boolean secure) {
        // Updates the activity's static secure state and the window flag together; it needs
        // getActivity to be non-null when called.
        FfpayCashierActivity.setWindowSecure(secure);

        if (secure) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
