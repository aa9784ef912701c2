/*
 * Screen where the user types an SMS verification code during payment, then sees a progress or
 * result view in place of the input. onCreateView binds the views, builds a
 * SmsVerifyPresenterImpl, attaches the back and confirm listeners, and immediately sends a request
 * and starts the resend countdown. The hosting activity, cast in onAttach, supplies the
 * PayViewCallback the listeners call. The interactive flag is cleared by showPayResult and set
 * again by showInput, or two seconds after a successful progress animation. The back listener
 * reads that flag, so back taps only reach the flow while the input is showing.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.framework.widget.view.ImportantButton;
import com.dalvonor.kuaiqian.framework.widget.view.ValidateCodeView;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.CheckMarkProgressBar;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.OnAnimationFinishListener;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayContract;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.galvalio.pay.R;
import com.mirero.account.WandaAccountManager;

/**
 * 输入短信验证码页面
 */
public class SmsVerifyFragment extends BaseFragment implements ValidateCodeView.ValidateCodeListener, OnAnimationFinishListener, SmsVerifyContract.SmsVerifyView {
    private View rootView;
    private RelativeLayout validateLayout;
    private TextView hintText;
    /**
     * Package-private so the back and confirm listeners can read the typed code and the window
     * token.
     */
    ValidateCodeView validateCodeView;
    private ImportantButton confirmButton;

    private LinearLayout progressLayout;
    private CheckMarkProgressBar progressBar;
    private TextView progressText;
    private TextView errorText;

    private PayContract.View2 stepListener;
    /**
     * Stays null when the activity does not implement PayViewCallback; both listeners check for
     * that before calling it.
     */
    PayViewCallback flowListener;
    private SmsVerifyContract.SmsVerifyPresenter presenter;
    /**
     * Starts true; package-private so the back listener can test it before notifying the flow.
     */
    boolean interactive = true;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PayContract.View2) {
            stepListener = (PayContract.View2) activity;
        }

        if (activity instanceof PayViewCallback) {
            flowListener = (PayViewCallback) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container.
        rootView = inflater.inflate(R.layout.fragment_pay_validate_sms, null);
        // Order matters: initPresenter writes hintText, so bindViews must run first, and
        // sendValidateRequest needs the presenter created in initPresenter.
        bindViews();
        initPresenter();
        bindListeners();
        // A request goes out every time the view is created, so a recreated view sends another
        // one.
        presenter.sendValidateRequest();
        validateCodeView.startCountDown();
        return rootView;
    }

    private void bindViews() {
        validateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_validate_view);
        hintText = (TextView) rootView.findViewById(R.id.validate_hint);
        validateCodeView = (ValidateCodeView) rootView.findViewById(R.id.validate_view);
        // The countdown is set to 59000 ms in 1000 ms steps, and this fragment receives
        // onSendClicked and onValidityChanged.
        validateCodeView.setListener(this).setTotalMillis(59000).setIntervalMillis(1000);
        confirmButton = (ImportantButton) rootView.findViewById(R.id.confirm_btn);
        hintText = (TextView) rootView.findViewById(R.id.validate_hint);

        progressLayout = (LinearLayout) rootView.findViewById(R.id.ll_progress_bar);
        progressBar = (CheckMarkProgressBar) rootView.findViewById(R.id.progress_bar);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress_bar);
        errorText = (TextView) rootView.findViewById(R.id.tv_error_msg);

    }

    private void initPresenter() {
        presenter = new SmsVerifyPresenterImpl(PayOrderManager.getInstance(), this);
        // The account's phone number is masked by StringUtils2.maskPhoneNumber and formatted into
        // validate_hint_text.
        hintText.setText(getFormattedString(R.string.validate_hint_text, new Object[]{StringUtils2.maskPhoneNumber(WandaAccountManager.getInstance().getUserPhone())}));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume wipes any typed code, including when returning from another screen.
        validateCodeView.clearCode();
    }

    private void bindListeners() {
        rootView.findViewById(R.id.img_back_icon).setOnClickListener(new SmsVerifyFragment$1(this));
        confirmButton.setOnClickListener(new SmsVerifyFragment$2(this));
        progressBar.setOnAnimationFinishListener(this);
    }

    @Override
    public void onSendClicked() {
        // A resend repeats the request and countdown restart from onCreateView.
        presenter.sendValidateRequest();
        validateCodeView.startCountDown();
    }


    @Override
    public void onValidityChanged(boolean isValid) {
        // The confirm button is enabled exactly while the code view reports valid input.
        if (isValid) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Either way the input is hidden and interactive goes false. A true first flag only starts the
     * loading animation. A false one shows the final state given by startValue: success text with
     * the error cleared, or failure text with error.
     */
    public void showPayResult(boolean success, boolean startValue, String error) {
        validateLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        interactive = false;
        if (success) {
            progressBar.startLoading();
        } else {
            progressBar.showResult(startValue);
            progressText.setText(startValue ? getStringSafe(R.string.qrcode__pay_success) : getStringSafe(R.string.qrcode__pay_failed));
            if (startValue) {
                errorText.setText("");
            } else {
                errorText.setText(error);
            }
        }


    }

    public void showInput() {
        interactive = true;
        progressLayout.setVisibility(View.GONE);
        // The progress bar is reset so the next showPayResult starts from a clean state.
        progressBar.reset();
        validateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressAnimationEnd(final boolean startValue) {
        // Only a successful end schedules anything: after 2000 ms on the main looper, the flow
        // listener is enabled and interaction resumes. A failure leaves interactive false until
        // showInput.
        if (startValue) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    flowListener.setEnabled(startValue);
                    interactive = true;
                }
            }, 2000L);
        }
    }

    public boolean isInteractive() {
        return interactive;
    }
}
