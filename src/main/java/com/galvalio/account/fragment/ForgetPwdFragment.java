/*
 * Runs the forgot-password screen: the user enters a phone number and an SMS code, then Next
 * checks the code with the server. After a successful VerifyCodeRequest, a CheckVerifiedRequest
 * decides the next screen: success opens the verify-safety screen, and anything else opens
 * ResetPwdActivity with the phone and code. The SMS button is throttled and gated by a
 * CountDownHelper shared between the button handler and the SMS response. A callback registered
 * with LoginSessionManager finishes the host activity.
 */
package com.galvalio.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.LoginSessionManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.ResetPwdActivity;
import com.galvalio.account.g.CountDownHelper;
import com.galvalio.account.g.SimpleCallback;
import com.galvalio.account.h.CheckVerifiedRequest;
import com.galvalio.account.h.VerifyCodeRequest;
import com.galvalio.account.rx.ButtonThrottle;
import com.galvalio.account.security.KeyboardUtils;
import com.galvalio.account.view.LoginForgetPwdCard;
import com.galvalio.account.view.LoginHeaderCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.PhoneNumberView;
import com.galvalio.account.view.SmsCodeView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.ViewUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetPwdFragment extends AsyncLoadFragment {
    private NestedRefreshableScrollView scrollView;
    private LoginTitleView titleView;
    private LoginHeaderCard headerCard;
    private LoginForgetPwdCard forgetPwdCard;
    /**
     * Gate for SMS requests. requestSmsCode returns early while isReady() is false, and a
     * successful send sets it false. Nothing in this class sets it back to true; the helper is
     * handed to the SMS view as its countdown listener.
     */
    private CountDownHelper countDownListener;

    /**
     * Registered with LoginSessionManager in setupViews. When onReady fires, it finishes the host
     * activity, but only while the fragment is still attached.
     */
    private SimpleCallback finishListener = new SimpleCallback() {
        @Override
        public void onReady() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the SMS countdown button when the fragment is destroyed, so a countdown started
        // by a successful send does not carry on past this screen.
        forgetPwdCard.getSmsCodeView().getBtnCountDown().reset();
    }

    /**
     * Nothing is loaded here. All work starts from onInflated and from user input.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The order matters: setupViews and bindListeners dereference the fields that bindViews
        // assigns.
        bindViews();
        setupViews();
        bindListeners();
    }

    private void bindViews() {
        scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_title_view);
        headerCard = (LoginHeaderCard) mContentView.findViewById(R.id.login_header_card);
        forgetPwdCard = (LoginForgetPwdCard) mContentView.findViewById(R.id.layout_forget_pwd_card);
    }

    private void setupViews() {
        scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        scrollView.setBackgroundColor(Color.rgb(243, 243, 243));

        headerCard.getQuickLoginView().getTitle().setText(R.string.find_pwd);
        headerCard.getQuickLoginView().getAction().setVisibility(View.GONE);

        forgetPwdCard.getPhoneNumberView().setOnTextChangedListener(phoneTextWatcher);
        forgetPwdCard.getPhoneNumberView().resetState();
        forgetPwdCard.getNextBtn().setOnClickListener(nextClickListener);
        forgetPwdCard.getFindPwdTips().setText(Html.fromHtml(ResourceUtils.getString(R.string.forget_pwd_tips)));
        forgetPwdCard.getSmsCodeView().showSmsIcon();
        forgetPwdCard.getSmsCodeView().setOnTextChangedListener(smsTextWatcher);
        countDownListener = new CountDownHelper();
        forgetPwdCard.getSmsCodeView().setCountDownListener(countDownListener);

        // throttleFirst lets only the first tap in each 5-second window through. For example, taps
        // at 0s, 2s and 6s pass at 0s and 6s. Each tap that passes still needs a valid phone, and
        // requestSmsCode adds the countdown gate on top.
        ButtonThrottle.clicks(forgetPwdCard.getSmsCodeView().getBtnCountDown()).throttleFirst(5000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object t) throws Exception {
                clearError();
                if (validatePhone()) {
                    requestSmsCode(forgetPwdCard.getPhoneNumberView().getUserName());
                }
            }
        });
        // Prefills the number from the "phone_number" argument, which is null when there are no
        // arguments.
        forgetPwdCard.getPhoneNumberView().setPhone(getPhoneFromArgs());

        // finishListener is added after clear(), so the clear does not remove it.
        LoginSessionManager.getInstance().clear();
        LoginSessionManager.getInstance().addCallback(finishListener);
    }

    private void bindListeners() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 滚动，标题与logo渐变
        NestedScrollView innerScrollView = (NestedScrollView)
                scrollView.getRefreshableView();
        innerScrollView.setScrollListener(new NestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade distance in pixels of scroll. At scrollY 30, alpha is 0.5, so the
                // background alpha is 127. At 60 or more, the title bar is opaque, the logo is
                // hidden and the title is shown.
                float offset = 60.0f;
                if (scrollY < offset) {
                    float alpha = scrollY / offset;
                    // A negative scrollY, from overscroll, is clamped to alpha 0.
                    if (alpha > 0) {
                    } else {
                        alpha = 0;
                    }
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int) (255 * alpha));
                    titleView.setTitleAlpha(alpha);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                } else {
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1.0f);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStart() {
                // Tells "bottom_bar_tag" subscribers that scrolling began (true) or ended (false).
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollEnd() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }
        });
    }

    /**
     * Next checks only the phone format. An empty SMS code is already blocked because the text
     * watchers keep the button disabled until a code is entered.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            clearError();
            KeyboardUtils.hideKeyboard(v);
            if (validatePhone()) {
                submitForgetPwd();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private PhoneNumberView.TextChangeListener phoneTextWatcher = new PhoneNumberView.TextChangeListener() {
        @Override
        public void onTextChanged3(Editable s) {
            clearError();
            // Restores the divider colour that validatePhone turns red on an error.
            forgetPwdCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            // Next is enabled only when the phone has at least 11 characters and the SMS code is
            // non-empty. For example, 10 digits keeps it disabled.
            if (TextUtils.isEmpty(forgetPwdCard.getPhoneNumberView().getUserName()) || forgetPwdCard.getPhoneNumberView().getUserName().length() < 11
                    || TextUtils.isEmpty(forgetPwdCard.getSmsCodeView().getSmsCode())) {
                disableNextButton();
            } else {
                enableNextButton();
            }
        }
    };

    private SmsCodeView.SmsCodeTextListener smsTextWatcher = new SmsCodeView.SmsCodeTextListener() {
        @Override
        public void onInputChanged(Editable editable) {
            clearError();
            // Mirrors the phone watcher's rule from the SMS side, so whichever field changes last
            // decides the button state.
            if (TextUtils.isEmpty(editable) || forgetPwdCard.getPhoneNumberView().getUserName().length() < 11) {
                disableNextButton();
            } else {
                enableNextButton();
            }
        }
    };

    /**
     * One loading view covers both chained requests. It is dismissed on a detached activity or a
     * null reply, on a failed verify, or as soon as the second reply arrives.
     */
    private void submitForgetPwd() {
        showLoadingView();
        VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest();
        // Type 3 is the same type that requestSmsCode uses when it sends the code.
        verifyCodeRequest.setMobile(forgetPwdCard.getPhoneNumberView().getUserName()).setVerifyCode(forgetPwdCard.getSmsCodeView().getSmsCode()).setType(3)
                .withCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object data) {
                        handleResponse((BaseErrorModel) data);
                    }

                    public void handleResponse(BaseErrorModel model) {
                        if (getActivity() == null || model == null) {
                            dismissLoadingView();
                            return;
                        }
                        // The loading view stays visible here until CheckVerifiedRequest answers.
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            CheckVerifiedRequest request = new CheckVerifiedRequest();
                            request.setDataCallback(new DataCallback() {
                                @Override
                                public void onDataCallback(Object data) {
                                    handleResponse((BaseErrorModel) data);
                                }

                                public void handleResponse(BaseErrorModel model) {
                                    dismissLoadingView();
                                    // A null reply to the check only dismisses the loading view,
                                    // and no screen is opened.
                                    if (model != null) {
                                        if (ResponseUtils.isSuccess(model.getStatus())) {
                                            openVerifySafety();
                                        } else {
                                            // Any non-success status goes to the reset screen,
                                            // started with the application context and given the
                                            // typed phone and code.
                                            ResetPwdActivity.start(AppContextHolder.getContext(), forgetPwdCard.getPhoneNumberView().getUserName(),
                                                    forgetPwdCard.getSmsCodeView().getSmsCode());
                                        }
                                    }
                                }
                            });
                            request.build().execute();

                        } else {
                            dismissLoadingView();
                            showError(model.getMessage());
                        }
                    }
                });
        verifyCodeRequest.build().execute();
    }

    private void openVerifySafety() {
        if (getActivity() == null) {
            return;
        }
        // Implicit action intent. The mobile number comes from WandaAccountManager's stored user
        // phone, not the typed number. The result returns with request code 2.
        Intent intent = new Intent("com.galvalio.o2o.member.verifysafty");
        intent.putExtra("extra_mobile", WandaAccountManager.getInstance().getUserPhone());
        startActivityForResult(intent, 2);
    }

    private void requestSmsCode(String mobileNumber) {
        // Returns without a request while a countdown is running. A null helper does not block.
        if (countDownListener != null && !countDownListener.isReady()) {
            return;
        }
        showLoadingView();
        AuthCodeRequest authCodeRequest = new AuthCodeRequest();
        authCodeRequest.setMobile(mobileNumber).setType(3).setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken()).setTypedCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleResponse((BaseErrorModel) data);
            }

            public void handleResponse(BaseErrorModel model) {
                dismissLoadingView();
                // The loading view is dismissed before the activity check, so it is hidden even
                // when no further UI is updated.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (model == null) {
                    showError(ResourceUtils.getString(R.string.get_auth_code_failed));
                } else if (ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                    // Starts a 59-second countdown display and closes the request gate.
                    forgetPwdCard.getSmsCodeView().setCountDownStyle(59);
                    countDownListener.setReady(false);
                } else {
                    showError(model.getMessage());
                }
            }
        });
        authCodeRequest.build().execute();
    }

    /**
     * An empty number shows the mobile hint, and a number that fails StringUtils.isMobileNumber
     * shows the format error. Both paths turn the divider red and focus the phone field, and the
     * phone watcher resets the colour on the next edit.
     */
    private boolean validatePhone() {
        if (TextUtils.isEmpty(forgetPwdCard.getPhoneNumberView().getUserName())) {
            showError(ResourceUtils.getString(R.string.login_mob_hint));
            forgetPwdCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            forgetPwdCard.getPhoneNumberView().requestFocus();
            return false;
        } else if (!StringUtils.isMobileNumber(forgetPwdCard.getPhoneNumberView().getUserName())) {
            forgetPwdCard.getPhoneNumberView().requestFocus();
            showError(ResourceUtils.getString(R.string.login_mob_error));
            forgetPwdCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_forget_pwd_fragment;
    }

    private String getPhoneFromArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("phone_number");
        }
        return null;
    }

    private void enableNextButton() {
        forgetPwdCard.getNextBtn().setTextColor(getResources().getColor(R.color.c7));
        ViewUtils.setBackground(forgetPwdCard.getNextBtn(), getResources().getDrawable(R.drawable.shape_btn_enable));
        forgetPwdCard.getNextBtn().setEnabled(true);
    }

    private void disableNextButton() {
        forgetPwdCard.getNextBtn().setTextColor(getResources().getColor(R.color.c4));
        ViewUtils.setBackground(forgetPwdCard.getNextBtn(), getResources().getDrawable(R.drawable.shape_btn_disable));
        forgetPwdCard.getNextBtn().setEnabled(false);
    }

    private void showError(String message) {
        // Empty messages are ignored, so a failed reply with no message leaves the error area
        // hidden.
        if (TextUtils.isEmpty(message) || forgetPwdCard.getErrorMsg() == null) {
            return;
        }
        forgetPwdCard.getErrorMsg().setText(message);
        forgetPwdCard.getErrorMsg().setVisibility(View.VISIBLE);
    }

    private void clearError() {
        if (forgetPwdCard.getErrorMsg() == null) {
            return;
        }
        forgetPwdCard.getErrorMsg().setText("");
        // INVISIBLE keeps the error row's space, so the layout does not jump when an error
        // appears.
        forgetPwdCard.getErrorMsg().setVisibility(View.INVISIBLE);
    }
}
