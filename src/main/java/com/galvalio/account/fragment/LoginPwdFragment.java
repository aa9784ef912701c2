/*
 * Runs the phone-and-password login screen. Four input watchers keep a set of boolean flags and
 * enable the login button only when the phone, the password and any code the server has asked for
 * are filled in. The login button checks the number and calls loginByMobile. A reply that asks for
 * a picture code, an SMS code or both reveals those fields and waits for a second attempt. Any
 * other reply routes to a consolidation check, a verification screen or a pending intent, then
 * finishes the activity. A grid of third-party login entries is built here, with one extra entry
 * shown or hidden by a remote request, and activity results are forwarded to weakly held
 * listeners.
 */
package com.galvalio.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.ForgetPwdActivity;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.account.adapter.LoginEntryAdapter;
import com.galvalio.account.entry.ChanganEntryHandler;
import com.galvalio.account.entry.QqLoginEntry;
import com.galvalio.account.entry.WechatLoginEntry;
import com.galvalio.account.entry.WeiboLoginEntry;
import com.galvalio.account.helper.LoginSuccessHelper;
import com.galvalio.account.jsbridge.SessionManager;
import com.galvalio.account.g.ActivityResultListener;
import com.galvalio.account.g.CountDownHelper;
import com.galvalio.account.model.EntryModel;
import com.galvalio.account.model.LoginEntryModel;
import com.galvalio.account.request.EntryRequest;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.KeyboardUtils;
import com.galvalio.account.view.LoginHeaderCard;
import com.galvalio.account.view.LoginPwdCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.PassWordInputView;
import com.galvalio.account.view.PhoneNumberView;
import com.galvalio.account.view.PicVcodeView;
import com.galvalio.account.view.SmsCodeView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.viewpager.ArgumentsListener;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.manager.BleScanStateManager;
import com.galvalio.basecore.login.ConsolidateChecker;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.request.api.MemberVerifyCodeV3Request;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LoginPwdFragment extends AsyncLoadFragment implements ArgumentsListener {
    private NestedRefreshableScrollView refreshScrollView;
    private LoginHeaderCard headerCard;
    private LoginPwdCard pwdCard;
    private LoginTitleView titleView;
    /**
     * Shared with the SMS code view as its countdown listener. requestSmsCodeIfAllowed reads its
     * ready state to block repeat requests while a countdown is pending.
     */
    private CountDownHelper smsCountDownListener;
    /**
     * Created once and then reused, so the contains checks in loadChanganEntry find the same
     * instance on every response and never add it twice.
     */
    private LoginEntryModel changanEntry;
    /**
     * Read from the arguments in initViews and passed to SessionManager on every login outcome
     * except a code challenge. It stays null when no arguments or no key were given.
     */
    private String callBackId;
    private LoginEntryAdapter entryAdapter;
    private QqLoginEntry qqLogin;
    private ChanganEntryHandler changanLogin;
    private List<LoginEntryModel> entryModels = new ArrayList<LoginEntryModel>();
    /**
     * Guarded by synchronizing on the list itself in both addResultListener and
     * dispatchActivityResult. Entries are weak, so a listener that has been collected is skipped
     * but is never removed.
     */
    private List<WeakReference<ActivityResultListener>> resultListeners = new ArrayList<>();
    /**
     * The two required flags are set only by a login reply that asks for a code, and they are
     * cleared when the phone number changes. The filled flags follow what is currently typed in
     * each input.
     */
    private boolean picVcodeRequired = false;
    private boolean smsCodeRequired = false;
    private boolean passwordFilled = false;
    private boolean picVcodeFilled = false;
    private boolean smsCodeFilled = false;
    private boolean phoneValid = false;

    /**
     * Enables the button only when the SMS code, a valid phone and a password are all present,
     * plus the picture code if that is also required. Typing resets the divider from the red it
     * got when the code was asked for.
     */
    SmsCodeView.SmsCodeTextListener smsCodeWatcher = new SmsCodeView.SmsCodeTextListener() {

        @Override
        public void onInputChanged(Editable editable) {
            clearError();

            if (TextUtils.isEmpty(editable)) {
                smsCodeFilled = false;
            } else {
                pwdCard.getSmsCodeDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
                smsCodeFilled = true;
            }

            // The SMS field is shown only after a challenge, so here its own text must be present
            // regardless of smsCodeRequired.
            if (!smsCodeFilled || !phoneValid || !passwordFilled) {
                disableLoginButton();
                return;
            }

            if (!picVcodeRequired || picVcodeFilled) {
                enableLoginButton();
            } else {
                disableLoginButton();
            }

        }
    };

    /**
     * Mirror of the SMS watcher for the picture code field. Here the SMS code is checked only when
     * smsCodeRequired is set.
     */
    PicVcodeView.TextChangeListener picVcodeWatcher = new PicVcodeView.TextChangeListener() {

        @Override
        public void onVcodeChanged(Editable editable) {
            clearError();

            if (TextUtils.isEmpty(editable)) {
                picVcodeFilled = false;
            } else {
                pwdCard.getVCodeDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
                picVcodeFilled = true;
            }

            if (!picVcodeFilled || !phoneValid || !passwordFilled) {
                disableLoginButton();
                return;
            }

            if (!smsCodeRequired || smsCodeFilled) {
                enableLoginButton();
            } else {
                disableLoginButton();
            }
        }
    };

    PassWordInputView.TextChangeListener passwordWatcher = new PassWordInputView.TextChangeListener() {
        @Override
        public void onPasswordChanged(Editable editable) {
            clearError();

            if (TextUtils.isEmpty(editable)) {
                passwordFilled = false;
            } else {
                passwordFilled = true;
            }

            // Example: phone valid, password typed, picVcodeRequired true and picVcodeFilled false
            // falls into the middle branch and keeps the button disabled.
            if (!passwordFilled || !phoneValid) {
                disableLoginButton();
            } else if ((smsCodeRequired && !smsCodeFilled) || (picVcodeRequired && !picVcodeFilled)) {
                disableLoginButton();
            } else {
                enableLoginButton();
            }
        }
    };

    PhoneNumberView.TextChangeListener phoneWatcher = new PhoneNumberView.TextChangeListener() {

        @Override
        public void onPhoneChanged(Editable editable) {
            clearError();

            pwdCard.getPhoneDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            // Only the length is tested here: any value of 11 or more characters counts as valid
            // for the button. The stricter mobile-number check runs in validatePhone when a button
            // is pressed.
            if (TextUtils.isEmpty(pwdCard.getPhoneNumberView().getUserName()) || (pwdCard.getPhoneNumberView().getUserName().length() < 11)) {
                phoneValid = false;
            } else {
                phoneValid = true;
            }

            if (!phoneValid || !passwordFilled) {
                disableLoginButton();
            } else if ((smsCodeRequired && !smsCodeFilled) || (picVcodeRequired && !picVcodeFilled)) {
                disableLoginButton();
            } else {
                enableLoginButton();
            }

            // Changing the number hides and clears any shown SMS or picture code field and drops
            // its required flag. The next login attempt then starts without a challenge until the
            // server asks again.
            if (pwdCard.getSmsCodeView().isShown()) {
                smsCodeRequired = false;
                pwdCard.getSmsCodeView().clearSmsCode();
                pwdCard.getSmsCodeView().hide();
            }
            if (pwdCard.getPicVcodeView().isShown()) {
                picVcodeRequired = false;
                pwdCard.getPicVcodeView().clearVCode();
                pwdCard.getPicVcodeView().hide();
                if (!TextUtils.isEmpty(pwdCard.getVcodeUrl())) {
                    pwdCard.setVcodeUrl(null);
                }
            }
        }
    };

    /**
     * Taps on the SMS send button first run the full number check, which shows an error on
     * failure, and then request a code only if the countdown helper allows it.
     */
    View.OnClickListener smsCountDownClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String phone = pwdCard.getPhoneNumberView().getUserName();
            if (validatePhone(phone)) {
                requestSmsCodeIfAllowed(phone);
            }
        }
    };

    View.OnClickListener loginClick = new View.OnClickListener() {

        /**
         * 登录按钮点击，接口调用的地方
         */
        @Override
        public void onClick(View view) {
            KeyboardUtils.hideKeyboard(view);
            AnalyticsTracker.logEvent("TJ_SIGN_IN_BUTTON");
            // Fast mode logs a second event on top of the normal sign-in event.
            if (isFastLoginMode()) {
                AnalyticsTracker.logEvent("PUB_FASTACCOUNTLOGINHOME_LOGIN");
            }
            // validatePhone shows its own error message, so a rejected number just stops here
            // without calling login.
            if (isPhoneValid()) {
                login(pwdCard.getPhoneNumberView().getUserName(), pwdCard.getPasswordView().getInput(),
                        pwdCard.getPicVcodeView().getVCode(), pwdCard.getSmsCodeView().getSmsCode());
            }
        }
    };

    /**
     * Normal mode: opens the reset screen with the typed number, then empties the password input.
     */
    View.OnClickListener forgetPwdClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ForgetPwdActivity.start(AppContextHolder.getContext(), pwdCard.getPhoneNumberView().getUserName());
            pwdCard.getPasswordView().clear();
        }
    };

    /**
     * In fast login mode this replaces forgetPwdClick, showing only an informational dialog with
     * one button that dismisses it. The dialog is skipped when the fragment has no activity.
     */
    View.OnClickListener findPwdClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            AnalyticsTracker.logEvent("PUB_FASTLOGINHOME_PASSWORD");
            final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
            dialog.setDescription(ResourceUtils.getString(R.string.kq_find_password))
                    .setRightText(ResourceUtils.getString(R.string.known))
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    });
            if (getActivity() != null) {
                dialog.showD(getActivity().getSupportFragmentManager());
            }
        }
    };

    /**
     * Reloading the same URL still fetches a new image, because loadVcodeImage adds a fresh
     * timestamp each time. Nothing happens before a challenge has set a URL.
     */
    View.OnClickListener refreshVcodeClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(pwdCard.getVcodeUrl())) {
                loadVcodeImage(pwdCard.getVcodeUrl());
            }
        }
    };

    @Override
    protected void onInflated(View convertView, Bundle savedInstanceState) {
        // bindViews must run first, since initViews and setupListeners both dereference the view
        // fields it assigns.
        bindViews();
        initViews();
        setupListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_pwd_fragment;
    }

    private void bindViews() {
        refreshScrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_pwd_title_view);
        headerCard = (LoginHeaderCard) mContentView.findViewById(R.id.login_header_card);
        pwdCard = (LoginPwdCard) mContentView.findViewById(R.id.login_pwd_card);
    }

    /**
     * Fetches remote settings for an extra login entry and adds or removes it from the grid. The
     * callback returns early when the fragment is detached, the model or its data is null, or the
     * status is not a success.
     */
    private void loadChanganEntry() {
        EntryRequest.sendRequest("ffan",
                "chang_card_login_entry", new DataCallback<EntryModel>() {
                    @Override
                    public void onDataCallback(EntryModel model) {
                        if (!isAdded() || model == null || model.getData() == null) {
                            return;
                        }
                        if (!ResponseUtils.isSuccess(model.getStatus())) {
                            return;
                        }

                        if (changanLogin == null) {
                            changanLogin = new ChanganEntryHandler(getActivity());
                        }
                        if (changanEntry == null) {
                            changanEntry = new LoginEntryModel(R.string.label_login_changan, R.drawable.login_btn_changan, changanLogin);
                        }
                        // The data field is parsed again as JSON into the entry settings. A null
                        // result hides the entry, the same as any show value other than 1.
                        EntryModel.EntryDataModel entryDataModel = GsonProvider.getGson().fromJson(model.getData(), EntryModel.EntryDataModel.class);

                        // Adding the fourth entry widens the grid from 3 to 4 columns, and
                        // removing it narrows it back. The URL is updated on every shown response,
                        // even when the entry was already present.
                        if (entryDataModel != null && 1 == entryDataModel.getShow()) {
                            if (!entryModels.contains(changanEntry)) {
                                pwdCard.getGridThirdEntry().setNumColumns(4);
                                entryModels.add(changanEntry);
                            }
                            changanLogin.setUrl(entryDataModel.getUrl());
                        } else if (entryModels.contains(changanEntry)) {
                            pwdCard.getGridThirdEntry().setNumColumns(3);
                            entryModels.remove(changanEntry);
                        }
                        entryAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The Weibo and QQ handlers are registered for activity results; the WeChat one is not. The
     * grid shows QQ, WeChat and Weibo in that order, and entryAdapter must already exist because
     * setData is called on it here.
     */
    private void initThirdPartyEntries() {
        WeiboLoginEntry weiboLogin = new WeiboLoginEntry(getActivity());
        addResultListener(weiboLogin);
        qqLogin = new QqLoginEntry(getActivity());
        addResultListener(qqLogin);
        LoginEntryModel qqLoginEntry = new LoginEntryModel(R.string.label_login_qq, R.drawable.login_btn_qq, qqLogin);
        LoginEntryModel weixinLoginEntry = new LoginEntryModel(R.string.label_login_wx, R.drawable.login_btn_weixin, new WechatLoginEntry(getActivity()));
        LoginEntryModel weiboLoginEntry = new LoginEntryModel(R.string.label_login_weibo, R.drawable.login_btn_weibo, weiboLogin);

        entryModels.add(qqLoginEntry);
        entryModels.add(weixinLoginEntry);
        entryModels.add(weiboLoginEntry);

        entryAdapter.setData(entryModels);
        pwdCard.getGridThirdEntry().setFocusable(false);
        pwdCard.getGridThirdEntry().setAdapter(entryAdapter);
    }

    /**
     * Add a listener for onActivityResult later
     */
    public void addResultListener(ActivityResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.add(new WeakReference<ActivityResultListener>(listener));
        }
    }

    private void setupListeners() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        ((NestedScrollView) refreshScrollView.getRefreshableView()).setScrollListener(new NestedScrollView.ScrollListener() {

            @Override
            public void onScrollStart() {
                EventBus.getInstance().post("bottom_bar_tag", false);
            }

            @Override
            public void onScrollEnd() {
                EventBus.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrolled(int x, int y, int oldX, int oldY) {
                // Over the first 60 pixels the title bar fades in. For example, y = 30 gives
                // percent 0.5, a background alpha of (int) 127.5 = 127 and title alpha 0.5. A
                // negative y from overscroll is clamped to 0, keeping the bar transparent. From 60
                // on, the bar is fully opaque and the header logo gives way to the title.
                if (y < 60) {
                    float percent = y / 60f;
                    if (percent < 0) {
                        percent = 0;
                    }

                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int) (255 * percent));
                    titleView.setTitleAlpha(percent);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                } else {
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1f);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initViews() {
        headerCard.getQuickLoginView().getTitle().setText(R.string.normal_login);
        headerCard.getQuickLoginView().getAction().setText(R.string.use_quick_login);

        // Switching to quick login starts LoginActivity and finishes the current activity, so this
        // screen does not stay on the back stack.
        headerCard.getQuickLoginView().getAction().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LoginActivity.start(view.getContext());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshScrollView.setBackgroundColor(Color.rgb(243, 243, 243));
        AnalyticsTracker.logEvent("PUB_LOGINHOME_SW");

        pwdCard.getPhoneNumberView().setOnTextChangedListener(phoneWatcher);

        // A "phone_number" argument pre-fills the input, and the forgot-password link is chosen by
        // mode. Without arguments the field is set empty and the normal reset flow is used.
        if (getArguments() != null) {
            setPhoneNumber(getArguments().getString("phone_number"));
            if (isFastLoginMode()) {
                AnalyticsTracker.logEvent("PUB_FASTACCOUNTLOGINHOME_SW");
                pwdCard.getForgotpassword().setOnClickListener(findPwdClick);
            } else {
                pwdCard.getForgotpassword().setOnClickListener(forgetPwdClick);
            }
        } else {
            pwdCard.getPhoneNumberView().setPhoneSilently("");
            pwdCard.getForgotpassword().setOnClickListener(forgetPwdClick);
        }

        pwdCard.getPasswordView().setHint(ResourceUtils.getString(R.string.input_login_pwd));
        pwdCard.getPicVcodeView().getChangePicBtn().setOnClickListener(refreshVcodeClick);
        // Both code fields start hidden; only a login reply that asks for a code reveals them.
        pwdCard.getPicVcodeView().hide();
        pwdCard.getSmsCodeView().hide();
        smsCountDownListener = new CountDownHelper();
        pwdCard.getSmsCodeView().setCountDownListener(smsCountDownListener);
        pwdCard.getSmsCodeView().setCountDownClickListener(smsCountDownClick);
        pwdCard.getLoginPwd().setOnClickListener(loginClick);

        pwdCard.getPasswordView().setOnTextChangedListener(passwordWatcher);
        pwdCard.getPicVcodeView().setOnTextChangedListener(picVcodeWatcher);
        pwdCard.getSmsCodeView().setOnTextChangedListener(smsCodeWatcher);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            callBackId = bundle.getString("call_back_id", null);
        }

        pwdCard.getNewUserRegister().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RegisterActivity.start(view.getContext());
            }
        });
        // Must be created before initThirdPartyEntries, which hands it the list, and before
        // loadChanganEntry, whose callback refreshes it.
        entryAdapter = new LoginEntryAdapter();

        initThirdPartyEntries();
        loadChanganEntry();
    }

    private void requestSmsCodeIfAllowed(String phone) {
        // A null helper does not block the request; only a helper that exists and reports not
        // ready does.
        if (smsCountDownListener != null && !smsCountDownListener.isReady()) {
            return;
        }
        requestSmsCode(phone);
    }

    private void requestSmsCode(String phone) {
        MemberVerifyCodeV3Request request = new MemberVerifyCodeV3Request();
        request.setMobile(phone)
                .setType(353)
                .setTypedCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel errorModel) {
                        // Only a successful reply starts the countdown and marks the helper not
                        // ready, so further taps are ignored until it is marked ready again. A
                        // failed or null reply leaves the button usable at once.
                        if (errorModel != null && ResponseUtils.isSuccess(errorModel.getStatus())) {
                            pwdCard.getSmsCodeView().setCountDownStyle(59);
                            smsCountDownListener.setReady(false);
                        }
                    }
                });
        request.build().execute();
    }

    /**
     * Sends all four values, including empty code fields that were never shown. The reply either
     * asks for a code, ends with a routed success, or fails with an error message.
     */
    private void login(final String phone, final String pwd, final String vCode, final String smsVCode) {
        // Used at the end of a success to log the elapsed time in seconds. For example, 1500 ms is
        // logged as "1.5".
        final long startTime = System.currentTimeMillis();
        showLoadingView();
        clearError();
        GalvalioAccountManager.getInstance().loginByMobile(phone, pwd, vCode, smsVCode, new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel w_model) {
                // This runs before the isAdded check, so whoever waits on callBackId hears the
                // result even if the fragment has already been detached. A code challenge is not a
                // completed login, so it is not reported here.
                boolean challenge = w_model != null
                        && (WandaAccountManager.STATUS_FOR_GETTING_VCODE == w_model.getStatus()
                        || GalvalioAccountManager.STATUS_FOR_SMS_CODE == w_model.getStatus()
                        || GalvalioAccountManager.STATUS_FOR_SMS_PIC_CODE == w_model.getStatus());
                if (!challenge) {
                    SessionManager.getInstance().notifyLoginComplete(callBackId, true);
                }
                if (!isAdded()) {
                    return;
                }

                // Each code challenge stops the loading view, marks the needed code as required
                // and returns before the success path, so the activity stays open for a second
                // attempt with the code filled in. The SMS challenge also clears any earlier SMS
                // input and paints its divider red.
                if (w_model != null) {
                    dismissLoadingView();
                    if (WandaAccountManager.STATUS_FOR_GETTING_VCODE == w_model.getStatus()) {
                        picVcodeRequired = true;
                        pwdCard.setVcodeUrl(w_model.getVcodeUrl());
                        loadVcodeImage(pwdCard.getVcodeUrl());
                        return;
                    } else if (GalvalioAccountManager.STATUS_FOR_SMS_CODE == w_model.getStatus()) {
                        pwdCard.getSmsCodeDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
                        smsCodeRequired = true;
                        pwdCard.getSmsCodeView().show();
                        pwdCard.getSmsCodeView().clearSmsCode();
                        return;
                    } else if (GalvalioAccountManager.STATUS_FOR_SMS_PIC_CODE == w_model.getStatus()) {
                        picVcodeRequired = true;
                        smsCodeRequired = true;
                        pwdCard.getSmsCodeDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
                        pwdCard.setVcodeUrl(w_model.getVcodeUrl());
                        loadVcodeImage(pwdCard.getVcodeUrl());
                        pwdCard.getSmsCodeView().clearSmsCode();
                        pwdCard.getSmsCodeView().show();
                        return;
                    }
                }
                AnalyticsTracker.logEvent("MY_ENTRY");

                dismissLoadingView();
                // Routing order: a sub-mobile value of "2" goes to ConsolidateChecker, otherwise
                // canConsolidate 1 opens the verification screen, otherwise a "pending_intent"
                // argument is launched. A null model skips routing, but the steps below still run
                // and the activity is still finished.
                if (w_model != null) {
                    int canConsolidate = w_model.getCanConsolidate();
                    int skipConsolidate = w_model.getSkipConsolidate();
                    if (String.valueOf(2).equals(w_model.getSubMobile())) {
                        if (getActivity() != null) {
                            ConsolidateChecker.newInstance().check(getActivity(), canConsolidate, skipConsolidate, getArguments());
                        }
                    } else if (canConsolidate == 1) {
                        if (getActivity() != null) {
                            VerifyKuaiQianActivity.start(getActivity(), getArguments(), skipConsolidate);
                        }
                    } else if (getArguments() != null) {
                        Intent intent = getArguments().getParcelable("pending_intent");
                        if (intent != null) {
                            // Any failure to start the pending intent is printed and ignored, so
                            // the login still completes.
                            try {
                                startActivity(intent);
                            } catch (Throwable e) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                BleScanStateManager.getInstance().reset();

                LoginSuccessHelper.onLoginSuccess();

                if (getActivity() != null)
                    getActivity().finish();

                HashMap<String, String> map = new HashMap<>();
                map.put("refer", "47-1-1");
                map.put("login_time", Double.toString((System.currentTimeMillis() - startTime) / 1000.0));
                AnalyticsTracker.logEventWithParams("PUB_LOGSUCCHOME_SW", map);
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingView();
                SessionManager.getInstance().notifyLoginComplete(callBackId, false);
                // After a failure with a picture code on screen, a new image is loaded and the
                // typed code is cleared. The next attempt then needs the new image's code.
                if (isAdded() && !TextUtils.isEmpty(pwdCard.getVcodeUrl())) {
                    loadVcodeImage(pwdCard.getVcodeUrl());
                    pwdCard.getPicVcodeView().clearVCode();
                }
                HashMap<String, String> map = new HashMap<>();
                // An empty message falls back to the generic login-failed text, and whichever text
                // is shown is also what gets logged.
                if (!TextUtils.isEmpty(message)) {
                    showError(message);
                    map.put("error_content", message);
                } else {
                    showError(ResourceUtils.getString(R.string.login_failed));
                    map.put("error_content", ResourceUtils.getString(R.string.login_failed));
                }

                AnalyticsTracker.logEventWithParams("PUB_LOGINHOME_ERROR", map);
            }
        });
    }

    /**
     * A null URL hides the picture code field and resets its divider. An empty, non-null URL shows
     * the field and red divider but loads no image. A URL containing "http" gets a timestamp
     * parameter: "?t=" plus the current milliseconds when it has no query, or "&t=" when it
     * already has one. Other strings are passed to loadImage unchanged.
     */
    private void loadVcodeImage(String url) {
        if (url != null) {
            pwdCard.getPicVcodeView().show();
            pwdCard.getVCodeDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            GalvalioImageView galvalioImageView = pwdCard.getPicVcodeView().getVCodePicView();
            if (galvalioImageView != null && !TextUtils.isEmpty(url)) {
                // The old load state and image are cleared first, so the previous code is not
                // shown while the new one loads.
                galvalioImageView.resetLoadState();
                galvalioImageView.clearImage();

                if (url.contains("http")) {// 追加时间戳，保证每次重新加载验证码图片
                    String vcodeUrl = url.contains("?") ? url + "&t=" + new Date().getTime() : url + "?t=" + new Date().getTime();
                    galvalioImageView.loadNetworkImage(vcodeUrl, R.drawable.dining_icon_empty);
                } else {
                    galvalioImageView.loadImage(url, R.drawable.dining_icon_empty);
                }
            }
        } else {
            pwdCard.getVCodeDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            pwdCard.getPicVcodeView().hide();
        }
    }

    /**
     * Forwards a result to each listener that is still reachable, in the order they were added.
     * Holding the lock keeps addResultListener from changing the list during the loop.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (resultListeners) {
            if (CollectionUtils.isEmpty(resultListeners)) {
                return;
            }
            for (int i = 0; i < resultListeners.size(); ++i) {
                ActivityResultListener listener = resultListeners.get(i).get();
                if (listener != null) {
                    listener.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private boolean isPhoneValid() {
        final String phone = pwdCard.getPhoneNumberView().getUserName();
        return validatePhone(phone);
    }

    /**
     * Returns true only for a non-empty string that StringUtils accepts as a mobile number. An
     * empty value only shows the must-not-be-empty message, while a malformed one also turns the
     * phone divider red.
     */
    private boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showError(ResourceUtils.getString(R.string.mob_cannt_isnull));
        } else {
            if (!StringUtils.isMobileNumber(phone)) {
                pwdCard.getPhoneDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
                showError(ResourceUtils.getString(R.string.login_mob_error));
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStartLoading() {
    }

    public void setPhoneNumber(String phone) {
        pwdCard.getPhoneNumberView().setPhoneSilently(phone);
    }

    @Override
    public void onLoadData(Bundle savedInstanceState) {
    }

    /**
     * Fast mode holds only when login_to_normal is exactly "com.galvalio.o2o.login". Missing
     * arguments or a missing key mean normal mode.
     */
    private boolean isFastLoginMode() {
        if (getArguments() == null) {
            return false;
        }
        final String to_normal_mode = getArguments()
                .getString("login_to_normal");

        return !TextUtils.isEmpty(to_normal_mode)
                && to_normal_mode.equals("com.galvalio.o2o.login");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(getView());
    }

    /**
     * Empty messages are ignored, so an existing error stays visible unless clearError is called.
     */
    private void showError(String message) {
        if (!TextUtils.isEmpty(message) && pwdCard.getErrorMsg() != null) {
            pwdCard.getErrorMsg().setText(message);
            pwdCard.getErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every watcher and each login attempt call this, so any edit hides the last error.
     * View.INVISIBLE keeps the message's space in the layout, so the form does not shift.
     */
    private void clearError() {
        if (pwdCard.getErrorMsg() != null) {
            pwdCard.getErrorMsg().setText("");
            pwdCard.getErrorMsg().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Text colour, background and the enabled state are always changed together, so the look of
     * the button matches whether it accepts taps.
     */
    private void enableLoginButton() {
        pwdCard.getLoginPwd().setTextColor(getResources().getColor(R.color.c7));
        ViewUtils.setBackground(pwdCard.getLoginPwd(), getResources().getDrawable(R.drawable.shape_btn_enable));
        pwdCard.getLoginPwd().setEnabled(true);
    }

    private void disableLoginButton() {
        pwdCard.getLoginPwd().setTextColor(getResources().getColor(R.color.c4));
        ViewUtils.setBackground(pwdCard.getLoginPwd(), getResources().getDrawable(R.drawable.shape_btn_disable));
        pwdCard.getLoginPwd().setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        qqLogin.destroy();
        if (changanLogin != null) {
            changanLogin.release();
        }

        // Resets the SMS countdown button when the fragment is destroyed.
        pwdCard.getSmsCodeView().getBtnCountDown().reset();
    }
}
