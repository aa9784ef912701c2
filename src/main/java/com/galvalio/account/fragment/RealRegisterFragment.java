/*
 * Runs a registration screen for a phone number passed in the fragment arguments. It masks and
 * shows that number, sends SMS code requests (throttled and gated by a countdown helper),
 * validates the code and password, registers through GalvalioAccountManager and then logs in with
 * the same credentials. Text listeners on the code and password inputs enable the register button
 * once a code is present and the password has at least 8 characters, while full validation runs
 * only on click. The arguments bundle holds "phone_number" and may hold "register_pending_intent",
 * which supplies promoter extras and is started after a successful login.
 */
package com.galvalio.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.g.CountDownHelper;
import com.galvalio.account.g.MobileRegisterCallback;
import com.galvalio.account.rx.ButtonThrottle;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.KeyboardUtils;
import com.galvalio.account.security.PasswordStrengthChecker;
import com.galvalio.account.view.LoginRealRegisterCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.PassWordInputView;
import com.galvalio.account.view.SmsCodeView;
import com.galvalio.account.view.StrengthView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 实名注册页面
 */
public class RealRegisterFragment extends AsyncLoadFragment {
    //title view
    private LoginTitleView titleView;

    //input
    private LoginRealRegisterCard registerCard;

    //scroll view
    private NestedRefreshableScrollView scrollView;

    //sms code timer
    private CountDownHelper countDownListener;

    /**
     * Intentionally empty: all setup happens synchronously in onInflated.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_real_register_fragment;
    }

    /**
     * Order matters: bindViews must run first because both later steps dereference titleView,
     * registerCard and scrollView, which would otherwise be null.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //bind view
        bindViews();

        //init
        initListeners();

        //init scroll listener
        initScrollListener();
    }

    private void bindViews() {
         scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_title_view);
        registerCard = (LoginRealRegisterCard) mContentView.findViewById(R.id.login_real_register_card);
    }

    /**
     * Casts the refreshable view to NestedScrollView, so the layout must supply that type or this
     * throws ClassCastException.
     */
    private void initScrollListener() {
        ((NestedScrollView) scrollView.getRefreshableView()).setScrollListener(new NestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int lx, int ly, int oldLx, int oldLy) {
                // Within the first 60 units of vertical scroll the bar fades in linearly: ly = 30
                // gives alpha 0.5 and a background alpha of (int) 127.5 = 127. The send view stays
                // visible and the bar title hidden.
                if (ly < 60) {
                    // 设置title栏的颜色，透明度
                    float alpha = ly / 60f;
                    // Clamps negative offsets (for example an overscroll of -10 giving -0.17) to 0
                    // so the background alpha never goes below zero.
                    alpha = alpha > 0 ? alpha : 0;
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int) (255 * alpha));
                    titleView.setTitleAlpha(alpha);

                    //set sms code vision
                    registerCard.getMsgSend().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                } else {
                    // From 60 onward the bar is fully opaque, shows its title and hides the card's
                    // send view, which swaps the two visibilities set in the branch above.
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1);

                    //set sms code vision
                    registerCard.getMsgSend().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollEnd() {
                // Posts true on "bottom_bar_tag" when scrolling ends; onScrollStart posts false on
                // the same tag.
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollStart() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }
        });
    }

    private void initListeners() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        //    phone number
        showMaskedPhone();

        // time count
        countDownListener = new CountDownHelper();
        // The same helper instance is attached to the SMS view and read by the click handler
        // below; its ready flag decides whether a tap may send a request.
        registerCard.getSmsCodeView().setCountDownListener(countDownListener);


        //send sms code
        ButtonThrottle.clicks(registerCard.getSmsCodeView().getBtnCountDown())
                .throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Logged for every tap that passes the throttle, even when the helper is
                        // not ready and no request is sent.
                        AnalyticsTracker.logEvent("PUB_REGHOME_VERIFY");
                        // throttleFirst lets only the first tap in each 5000 ms window through; a
                        // passing tap sends a request only while isReady() is true.
                        if (countDownListener != null && countDownListener.isReady()) {
                            String phone = getPhoneNumber();
                            requestSmsCode(phone);
                        }
                    }
                });
        // A 59-step countdown starts as soon as the screen is set up and the ready flag is
        // cleared, so taps are ignored while isReady() returns false.
        registerCard.getSmsCodeView().setCountDownStyle(59);
        countDownListener.setReady(false);
        registerCard.getSmsCodeView().setOnTextChangedListener(new SmsCodeView.SmsCodeTextListener() {
            @Override
            public void onInputChanged(Editable s) {
                clearError();

                // Only presence of a code and a minimum password length of 8 are checked here. For
                // example, code "1234" with the 7-character password "abcdefg" keeps the button
                // disabled, while the upper limit, strength and phone checks wait for
                // validatePassword.
                if (TextUtils.isEmpty(s)
                        || TextUtils.isEmpty(registerCard.getPwdInputView().getInput()) || registerCard.getPwdInputView().getInput().length() < 8) {
                    disableRegisterButton();
                } else {
                    enableRegisterButton();
                }
            }
        });

        // password input
        registerCard.getPwdInputView().setOnTextChangedListener(new PassWordInputView.TextChangeListener() {
            @Override
            public void onTextChanged2(Editable s) {
                clearError();
                // Resetting the divider colour undoes the red that validateInputs sets after a
                // failed password check.
                registerCard.getPwdInputView().updateStrength(s.toString());
                registerCard.getPwdDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
                if (TextUtils.isEmpty(registerCard.getSmsCodeView().getSmsCode()) || TextUtils.isEmpty(s) || s.length() < 8) {
                    disableRegisterButton();
                } else {
                    enableRegisterButton();
                }
            }
        });

        // register button
        registerCard.getRegisterBtn().setOnClickListener(registerClickListener);
    }

    private void showMaskedPhone(){
         String phone = getPhoneNumber();
        // Only 11-character numbers are masked, with indices 3 to 6 replaced: "13812345678"
        // becomes "138****5678". For any other length or an empty number, the card's phone field
        // is left untouched.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            StringBuffer maskedPhone = new StringBuffer();
            for (int i = 0; i < phone.length(); i++) {
                if (i > 2 && i < 7) {
                    maskedPhone.append('*');
                } else {
                    maskedPhone.append(phone.charAt(i));
                }
            }
            registerCard.getPhoneNumber().setText(maskedPhone.toString());
        }
    }

    /**
     * On click, validates the inputs, pulls optional promoter extras from the pending intent and
     * starts registration with the unmasked phone number from the arguments.
     */
    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //register event
            AnalyticsTracker.logEvent("TJ_REGISYTER_BUTTON");

            //hide keyboard
            KeyboardUtils.hideKeyboard(v);

            //validate inputs
            if (validateInputs()) {
                clearError();

                // These stay null when there are no arguments, no pending intent or no extras, and
                // are passed on to registerMobile as null.
                String promoterId = null;
                String promoterType = null;
                String taskId = null;
                if (getArguments() != null) {
                    Intent intent = getArguments().getParcelable("register_pending_intent");
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            // Sets this class's loader before the first read so that any custom
                            // parcelable extras in the bundle can be resolved when it is
                            // unparcelled.
                            bundle.setClassLoader(getClass().getClassLoader());
                            promoterId = bundle.getString("promoterId");
                            promoterType = bundle.getString("promoterType");
                            taskId = bundle.getString("taskId");
                        }
                    }
                }
                // The phone number is read from the arguments rather than the card, because the
                // card shows only the masked form.
                registerAccount(getPhoneNumber(), registerCard.getPwdInputView().getInput(),
                        registerCard.getSmsCodeView().getSmsCode(), promoterId, promoterType, taskId);

            }
        }
    };

    /**
     * 校验表单输入
     */
    private boolean validateInputs() {

        //校验短信验证码
        if (validateSmsCode(registerCard.getSmsCodeView().getSmsCode())) {

            //验证密码
            if (!validatePassword(registerCard.getPwdInputView().getInput())) {
                // Only a failed password turns the divider red; a missing SMS code leaves it
                // unchanged.
                registerCard.getPwdDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            } else {
                return true;
            }
        }

        // Reached when either check fails, and the failing validator has already shown its
        // message. The password is not checked at all when the SMS code is empty.
        return false;
    }


    /**
     * 验证密码
     */
    private boolean validatePassword(String password) {
        // Checks run in order and the first failure's message is shown: empty, length outside
        // 8..16, weak strength, then containing the phone number. For example, a 17-character
        // password reports the length error before its strength is evaluated.
        if (TextUtils.isEmpty(password)) {
            showError(ResourceUtils.getString(R.string.password_is_not_null));
            return false;
        } else if (password.length() < 8 || password.length() > 16) {
            showError(ResourceUtils.getString(R.string.password_error));
            return false;
        }  else if (StrengthView.STRENGTH_WEAK == PasswordStrengthChecker.checkPasswordStrength(password)) {
            showError(ResourceUtils.getString(R.string.input_digital_char));
            return false;
        }else if(!TextUtils.isEmpty(getPhoneNumber()) && password.contains(getPhoneNumber())){
            showError(ResourceUtils.getString(R.string.pwd_not_contain_phone));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only emptiness is checked here.
     */
    private boolean validateSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            showError(ResourceUtils.getString(R.string.sms_code_error));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(final String phone) {
        // The loading view shown here is dismissed first in the callback, before the activity
        // check, so it is hidden even when the result is then ignored.
        showLoadingView();
        AuthCodeRequest request = new AuthCodeRequest();
        request.setMobile(phone).setType(1)
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel error) {
                        dismissLoadingView();

                        // Results arriving after the activity is gone or finishing are dropped, so
                        // no views are touched then.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // A null model counts as failure. The status is converted to a string
                            // for ResponseUtils.isSuccess, and on success the 59-step countdown
                            // restarts and the ready flag is cleared again.
                            if (error == null) {
                                showError(ResourceUtils.getString(R.string.get_auth_code_failed));
                            } else if (ResponseUtils.isSuccess(String.valueOf(error.getStatus()))) {
                                registerCard.getSmsCodeView().setCountDownStyle(59);
                                countDownListener.setReady(false);
                            } else {
                                showError(error.getMessage());
                            }
                        }
                    }
                });
        // The result arrives later through the DataCallback set above.
        request.build().start();
    }

    /**
     * 请求注册
     *
     * @param phone
     * @param password
     * @param smsCode
     */
    private void registerAccount(String phone, String password, String smsCode, String promoterId, String promoterType, String taskId) {
        showLoadingView();
        // Used to report the registration time in seconds: a call finishing after 2350 ms logs
        // "2.35".
        final long startTime = System.currentTimeMillis();
        GalvalioAccountManager.getInstance().registerMobile(phone, password, smsCode, promoterId, promoterType, taskId,new MobileRegisterCallback() {

            @Override
            public void onCompleted() {
                HashMap<String, String> params = new HashMap<>();
                params.put("register_time", Double.toString((double) (System.currentTimeMillis() - startTime) / 1000));
                AnalyticsTracker.logEventWithParams("PUB_REGSUCCHOME_SW", params);
                AnalyticsTracker.logEvent("MY_REGISTER");

                dismissLoadingView();
                ToastUtils2.show(ResourceUtils.getString(R.string.register_success));
                // The loading view was just dismissed, and loginAfterRegister shows it again for
                // the login call.
                loginAfterRegister(phone, password);
            }

            @Override
            public void onFailed(String message) {
                dismissLoadingView();
                showError(message);

                //error report
                HashMap<String, String> params = new HashMap<>();
                // The message is stored as is, and HashMap accepts a null value.
                params.put("error_content", message);
                AnalyticsTracker.logEventWithParams("PUB_REGHOME_ERROR", params);
            }
        });
    }

    /**
     * 注册成功后自动登录
     *
     * @param phone
     * @param password
     */
    private void loginAfterRegister(String phone, String password) {
        showLoadingView();
        GalvalioAccountManager.getInstance().loginByMobile(phone, password, "", "", new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel result) {
                dismissLoadingView();
                // A null result or a non-success status only dismisses the loading view and shows
                // no error. On success the pending intent, if any, is started before the host
                // activity finishes.
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    if (getArguments() != null) {
                        Intent pendingIntent = getArguments().getParcelable("register_pending_intent");
                        if (pendingIntent != null) {
                            startActivity(pendingIntent);
                        }
                    }

                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingView();
                showError(message);
            }
        });
    }

    private void showError(String error) {
        // Empty messages are ignored, so whatever the error view currently shows stays as it is.
        if (!TextUtils.isEmpty(error) && registerCard.getErrorMsg() != null) {
            registerCard.getErrorMsg().setText(error);
            registerCard.getErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    private void clearError() {
        if (registerCard.getErrorMsg() != null) {
            registerCard.getErrorMsg().setText("");
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift as errors appear and clear.
            registerCard.getErrorMsg().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Colour, background and enabled state are changed together so the button's look always
     * matches whether it accepts clicks; disableRegisterButton mirrors this.
     */
    private void enableRegisterButton() {
        registerCard.getRegisterBtn().setTextColor(getResources().getColor(R.color.c7));
        ViewUtils.setBackground(registerCard.getRegisterBtn(), getResources().getDrawable
                (R.drawable.shape_btn_enable));
        registerCard.getRegisterBtn().setEnabled(true);
    }

    private void disableRegisterButton() {
        registerCard.getRegisterBtn().setTextColor(getResources().getColor(R.color.c4));
        ViewUtils.setBackground(registerCard.getRegisterBtn(), getResources().getDrawable
                (R.drawable.shape_btn_disable));
        registerCard.getRegisterBtn().setEnabled(false);
    }

    /**
     * Returns null when there are no arguments; callers guard with TextUtils.isEmpty or length
     * checks before using the value.
     */
    private String getPhoneNumber() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("phone_number");
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses.
        KeyboardUtils.hideKeyboard(getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the running countdown on destroy; registerCard must already be bound here, so
        // this relies on onInflated having run.
        registerCard.getSmsCodeView().getBtnCountDown().cancel();
    }
}
