/*
 * Collects the payment password on a custom encrypting keyboard and marks the window secure while
 * the fragment is started. A finished entry goes straight to the host's
 * PayViewCallback.showMessage, or through PasswordVerifier first when the arguments ask for SMS
 * validation. Lifecycle order matters. onAttach picks up the host interfaces, onViewCreated reads
 * the arguments, and onStart looks up the views before binding listeners. onResume shows the
 * keyboard. The ready flag is shared with the back-click listener and blocks confirmation while a
 * result is displayed.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.dalvonor.kuaiqian.framework.utils.ViewUtils2;
import com.dalvonor.kuaiqian.framework.widget.view.SimpleEncryptionKeyboard;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.CheckMarkProgressBar;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.OnAnimationFinishListener;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayContract;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.pay.R;

public class PayPswFragment extends BaseFragment implements OnAnimationFinishListener,
        PasswordVerifyContract.PasswordVerifyCallback {
    /**
     * Package-visible so that the click listener classes can reach it. It stays null when the host
     * activity does not implement PayViewCallback.
     */
    PayViewCallback payCallback;

    /**
     * Chooses the path in onInputFinished. When true, input is verified on the server first;
     * otherwise it is passed on directly.
     */
    private boolean needValidSms = false;

    /**
     * False from showResult until hideProgress runs, or until 2000 ms after a visible animation
     * finish; the back click confirms only while it is true.
     */
    boolean ready = true;

    private View rootView;
    private ImageView backIcon;
    private TextView searchPwdView;
    private SimpleEncryptionKeyboard keyboard;

    private LinearLayout progressLayout;
    private CheckMarkProgressBar progressBar;
    private TextView progressText;
    private TextView finishText;
    private TextView titleText;
    private TextView errorText;

    private View contentLayout;
    private ScrollView scrollView;

    /**
     * Null when the host is not a PayContract.View2, and then the loading and message callbacks do
     * nothing.
     */
    private PayContract.View2 payView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The two checks are independent, so a host may supply one interface, both or neither.
        if (activity instanceof PayContract.View2) {
            payView = (PayContract.View2) activity;
        }
        if (activity instanceof PayViewCallback) {
            payCallback = (PayViewCallback) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setSecureWindow(true);
        rootView = inflater.inflate(R.layout.fragment_pay_validate_psw, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, before onStart wires the keyboard, so needValidSms is settled
        // before any input can finish.
        readArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start because onStop clears the flag when the fragment is stopped.
        setSecureWindow(true);
        // initViews must come first because bindListeners uses backIcon, searchPwdView and
        // progressBar, which only initViews looks up.
        initViews();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        setSecureWindow(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
        // Dropping the keyboard makes the next initViews build a new one for the new view
        // hierarchy.
        keyboard = null;
    }

    @Override
    public void onPasswordRequestSms(String message) {
        if (payView != null) {
            payView.showPayAmount(message);
        }
    }

    @Override
    public void onPasswordError(String message) {
        if (payView != null) {
            payView.showBankName(message);
        }
    }

    @Override
    public void onPasswordSubmitted(String passwordEntered) {
        if (payCallback != null) {
            payCallback.showMessage(passwordEntered);
        }
    }


    @Override
    public void showWaitLoading() {
        if (payView != null) {
            payView.showWaitLoading();
        }
    }

    /**
     * PasswordVerifier calls this first for every reply, so the keyboard comes back after each
     * verification, failures included.
     */
    @Override
    public void hideLoading() {
        if (payView != null) {
            payView.hideLoading();
        }
        showKeyboard();
    }

    private void initViews() {
        backIcon = (ImageView) rootView.findViewById(R.id.img_back_icon);
        searchPwdView = (TextView) rootView.findViewById(R.id.search_pwd);
        searchPwdView.setVisibility(View.VISIBLE);

        LinearLayout passwordBoardLayout = (LinearLayout) rootView.findViewById(R.id.pay_password_passwordBoardLayout);

        scrollView = (ScrollView) rootView.findViewById(R.id.sl_pay_psw_scrollview);
        View mainLayout = rootView.findViewById(R.id.ll_pay_psw_main);
        contentLayout = rootView.findViewById(R.id.ll_pay_psw_all);

        // A keyboard that survived a stop and a restart without its view being destroyed is
        // reused. Android refuses to add a view that already has a parent, so the keyboard is
        // first removed from the layout and then added back.
        if (keyboard == null) {
            keyboard = new SimpleEncryptionKeyboard(getHostContext(), contentLayout, scrollView, passwordBoardLayout) {
                // Changes and cancel are ignored; only a completed entry triggers any action.
                @Override
                public void onInputChanged(String password) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onInputFinished(String password) {
                    PayUtil.onEvent("FFTinapp_zhifu");
                    hideKeyboard();
                    if (needValidSms) {
                        PasswordVerifier passwordVerifier = new PasswordVerifier(PayPswFragment.this);
                        passwordVerifier.verifyPassword(password);
                    } else {
                        if (payCallback != null) {
                            payCallback.showMessage(password);
                        }
                    }
                }
            };
            keyboard.setDialogView(mainLayout);
        } else {
            passwordBoardLayout.removeView(keyboard);
        }
        passwordBoardLayout.addView(keyboard);
        ViewUtils2.hideSoftInput(contentLayout, getHostContext());

        showKeyboardDelayed();

        progressLayout = (LinearLayout) rootView.findViewById(R.id.ll_progress_bar);
        progressBar = (CheckMarkProgressBar) rootView.findViewById(R.id.progress_bar);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress_bar);
        finishText = (TextView) rootView.findViewById(R.id.tv_finish);
        finishText.setVisibility(View.GONE);

        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        errorText = (TextView) rootView.findViewById(R.id.tv_error_msg);
    }

    private void setTitle(String title) {
        if (titleText != null) titleText.setText(title);
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, which is the main thread when
     * called from onStart. The worker thread only queues message 0 with a 100 ms delay, so popUp
     * runs back on the main thread. The null check covers a keyboard cleared by onDestroyView in
     * the meantime. The isShowing check avoids popping it up twice.
     */
    private void showKeyboardDelayed() {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (keyboard != null) {
                            if (!keyboard.isShowing()) {
                                keyboard.popUp();
                            }
                        }
                        break;
                }

            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }).start();

    }

    private void readArguments() {
        Bundle args = getArguments();

        if (null != args) {
            // If the bundle or the key is missing, needValidSms stays false and input is passed on
            // directly.
            needValidSms = args.getBoolean("extra_need_valid_sms", false);
        }
    }

    /**
     * Runs on every start, so fresh listener objects replace the ones bound before.
     */
    private void bindListeners() {
        backIcon.setOnClickListener(new PayPswFragment$4(this));

        searchPwdView.setOnClickListener(new PayPswFragment$5(this));

        progressBar.setOnAnimationFinishListener(this);
    }

    final void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hide();
        }
    }

    /**
     * 显示安全键盘
     */
    public void showKeyboard() {
        if (keyboard != null) keyboard.show();
    }

    @Override
    public void onAnimationFinish(final boolean visible) {
        // A finish with visible false does nothing. With true, the host is enabled and ready is
        // restored 2000 ms later on the main looper.
        if (visible) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    payCallback.setEnabled(visible);
                    ready = true;
                }
            }, 2000);
        }
    }

    /**
     * Hides the input area, shows the progress layout and clears ready. With animate true, the bar
     * only starts, and completion arrives later through onAnimationFinish. With animate false, the
     * bar finishes at once and the texts, analytics events and finish button are set. For example,
     * showResult(false, false, "msg") shows the failed text and "msg", logs the general and
     * failure events, and binds a finish listener whose click disables the host.
     */
    public void showResult(boolean animate, boolean success, String message) {
        ViewUtils2.hideSoftInput(contentLayout, getHostContext());
        scrollView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ready = false;
        if (animate) {
            progressBar.start();
        } else {
            progressBar.finish(success);
            progressText.setText(success ? getStringSafe(R.string.qrcode__pay_success) : getStringSafe(R.string.qrcode__pay_failed));
            if (success) {
                errorText.setText("");
            } else {
                errorText.setText(message);
            }
            PayUtil.onEvent("FFTinapp_zhifujieguo");
            if (success) {
                PayUtil.onEvent("FFTinapp_zhifujieguo_cg");
            } else {
                PayUtil.onEvent("FFTinapp_zhifujieguo_sb");
            }

            finishText.setOnClickListener(new PayPswFragment$7(this, success));
            finishText.setVisibility(View.VISIBLE);

            setTitle(getStringSafe(R.string.pay_result));
        }
    }

    /**
     * Undoes the visibility changes made by showResult and resets the bar. The title, the texts
     * and the finish button that showResult set stay as they are.
     */
    public void hideProgress() {
        ready = true;
        progressLayout.setVisibility(View.GONE);
        progressBar.reset();
        scrollView.setVisibility(View.VISIBLE);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
     * displays. getActivity() must be non-null, which holds for the lifecycle callbacks that call
     * this.
     */
    public void setSecureWindow(boolean isSecure) {
        PayActivity.setSystemServiceHook(isSecure);
        if (isSecure) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
