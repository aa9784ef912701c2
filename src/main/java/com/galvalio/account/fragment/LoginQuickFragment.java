/*
 * Drives the SMS-code quick-login screen: it checks the phone number, requests a verification
 * code, signs in with phone plus code, and then routes the user to account-consolidation checks or
 * to a pending target screen. onInflated must bind the card views before anything wires listeners
 * to them. Phone and code text watchers keep the error line and the login button state in step
 * with the input. Third-party login entries fill a grid, and one more entry can be added from a
 * remote switch. Activity results reach those entry handlers through a weakly held listener list,
 * and onDestroy releases the handlers and cancels the countdown.
 */
package com.galvalio.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.LoginPwdActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.account.adapter.LoginEntryAdapter;
import com.galvalio.account.request.EntryRequest;
import com.galvalio.account.entry.ChanganEntryHandler;
import com.galvalio.account.entry.QqLoginEntry;
import com.galvalio.account.entry.WechatLoginEntry;
import com.galvalio.account.entry.WeiboLoginEntry;
import com.galvalio.account.g.ActivityResultListener;
import com.galvalio.account.g.CountDownHelper;
import com.galvalio.account.g.LoginResultListener;
import com.galvalio.account.model.EntryModel;
import com.galvalio.account.model.LoginEntryModel;
import com.galvalio.account.model.MemberLoginTokenModel;
import com.galvalio.account.h.LoginTokenRequest;
import com.galvalio.account.rx.ButtonThrottle;
import com.galvalio.account.jsbridge.SessionManager;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.KeyboardUtils;
import com.galvalio.account.view.LoginHeaderCard;
import com.galvalio.account.view.LoginQuickCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.PhoneNumberView;
import com.galvalio.account.view.SmsCodeView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.manager.BleScanStateManager;
import com.galvalio.basecore.login.ConsolidateChecker;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.request.api.MemberVerifyCodeQueryRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 快速登录
 */
public class LoginQuickFragment extends AsyncLoadFragment
{
    private NestedRefreshableScrollView scrollView;
    private LoginTitleView titleView;
    private LoginHeaderCard headerCard;
    private LoginQuickCard quickCard;
    private LoginEntryAdapter thirdEntryAdapter;
    private CountDownHelper smsCountDown;

    /**
     * Backing list for the third-party entry grid, shared with thirdEntryAdapter.
     * setupThirdEntries fills it with three entries, and loadThirdEntries may add or remove a
     * fourth.
     */
    private List<LoginEntryModel> entries = new ArrayList<>();
    /**
     * Listeners are held through weak references, so a handler that has been collected is skipped
     * at dispatch time. Cleared references stay in the list. Every access is synchronized on the
     * list itself.
     */
    private List<WeakReference<ActivityResultListener>> resultListeners = new ArrayList<>();
    /**
     * Read from the "call_back_id" argument. It stays null when absent and is reported to
     * SessionManager on both login success and login failure.
     */
    private String callBackId;
    private QqLoginEntry qqLoginHandler;
    /**
     * Created lazily by the first successful entry-switch response and reused afterwards, so
     * changanEntry always wraps this same handler instance.
     */
    private ChanganEntryHandler changanHandler;
    private LoginEntryModel changanEntry;

    private boolean stateFlag = false;
    /**
     * Shared click handler for the login button. It clears the old error, hides the keyboard and
     * logs two events before validating, so a rejected attempt is still counted. It only starts
     * the login when validateMobile accepts the number.
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearError();
            KeyboardUtils.hideKeyboard(v);
            AnalyticsTracker.logEvent("TJ_SIGN_IN_BUTTON");
            AnalyticsTracker.logEvent("PUB_FASTLOGINHOME_LOGIN");
            if (!validateMobile()) {
                return;
            }
            loginByAuthCode2(quickCard.getPhoneNumberView().getUserName(),quickCard.getSmsCodeView().getSmsCode());

        }
    };

    /**
     * Registered with the account manager only when the user picks register in the not-registered
     * dialog. A finished registration closes this login activity. A failed one is ignored here.
     */
    private LoginResultListener loginResultListener = new LoginResultListener()
    {
        @Override
        public void onDone()
        {
            if(getActivity() != null)
            {
                getActivity().finish();
            }
        }

        @Override
        public void onFail(String message)
        {

        }
    };

    @Override
    protected void onStartLoading()
    {

    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.login_quick_fragment;
    }

    @Override
    protected void onInflated(View mainContent, Bundle savedInstanceState) {
        // Order matters: bindViews assigns the card fields that setupViews and setupScrollListener
        // dereference.
        bindViews();
        setupViews();
        setupScrollListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh login token on every resume. The token is stored for password login
        // only when the response succeeds and carries a non-empty token.
        refreshLoginToken();
    }

    private void bindViews() {
        scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_title_view);
        headerCard = (LoginHeaderCard) mContentView.findViewById(R.id.login_header_card);
        quickCard = (LoginQuickCard) mContentView.findViewById(R.id.login_quick_card);
    }

    private void setupViews() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != LoginQuickFragment.this.getActivity()) {
                    InputMethodManager imm = (InputMethodManager) LoginQuickFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(quickCard.getPhoneNumberView().getEditUserName().getWindowToken(), 0);
                    LoginQuickFragment.this.getActivity().onBackPressed();
                }
            }
        });

        headerCard.getQuickLoginView().getTitle().setText(R.string.quick_login);
        headerCard.getQuickLoginView().getAction().setText(R.string.use_pwd_login);
        headerCard.getQuickLoginView().getAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "pending_intent" argument is passed on to the password screen so the original
                // target survives the switch. Either way, this activity finishes afterwards.
                Intent intent = getArguments() != null ? (Intent) getArguments().getParcelable("pending_intent") : null;
                if (intent != null) {
                    LoginPwdActivity.launch(v.getContext(),intent);
                }else {
                    LoginPwdActivity.launch(v.getContext());
                }

                if(getActivity() != null)
                {
                    getActivity().finish();
                }
            }
        });

        //设置下拉刷新模式
        scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        scrollView.setBackgroundColor(Color.rgb(243, 243, 243));

        AnalyticsTracker.logEvent("PUB_FASTLOGINHOME_SW");

        Bundle extras = getArguments();
        if(extras != null)
        {
            callBackId = extras.getString("call_back_id",null);
        }

        // The phone field is cleared first, so a missing "phone_number" argument leaves it empty
        // and not stale.
        quickCard.getPhoneNumberView().setPhone("");

        if(getArguments() != null)
        {
            setPhoneNumber(getArguments().getString("phone_number"));
        }

        smsCountDown = new CountDownHelper();
        quickCard.getSmsCodeView().setCountDownListener(smsCountDown);

        // throttleFirst passes only the first tap in each 5000 ms window. A quick double tap
        // therefore sends at most one code request, even before the countdown has started.
        ButtonThrottle.clicks(quickCard.getSmsCodeView().getBtnCountDown()).throttleFirst(5 * 1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>(){
            @Override
            public void accept(@NonNull Object o) throws Exception
            {
                clearError();
                if (checkPhoneInput()) {
                    requestSmsCode(quickCard.getPhoneNumberView().getUserName());
                }
            }
        });


        quickCard.getLoginBtn().setOnClickListener(loginClickListener);

        // The button is enabled only when the phone text has at least 11 characters and the code
        // is non-empty. For example, a 10-character number with code "1234" keeps the button
        // disabled.
        quickCard.getSmsCodeView().setOnTextChangedListener(new SmsCodeView.SmsCodeTextListener() {

            @Override
            public void onInputChanged(Editable s) {
                clearError();
                if (TextUtils.isEmpty(quickCard.getPhoneNumberView().getUserName()) || quickCard.getPhoneNumberView().getUserName().length()< 11 || TextUtils.isEmpty(s)) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                }
            }
        });

        quickCard.getNewUserRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.launch(v.getContext());
                if(getActivity() != null)
                {
                    getActivity().finish();
                }
            }
        });


        // The listener mirrors each edit into the host activity, which assumes the host is a
        // LoginActivity. It also resets the divider from the red error colour, then applies the
        // same 11-character and non-empty-code rule as the code listener.
        quickCard.getPhoneNumberView().setOnTextChangedListener(new PhoneNumberView.TextChangeListener() {
            @Override
            public void onTextChanged3(Editable s) {
                if(s != null && getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhoneNumber(s.toString());
                }

                clearError();
                quickCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));

                if (TextUtils.isEmpty(quickCard.getSmsCodeView().getSmsCode()) || TextUtils.isEmpty(quickCard.getPhoneNumberView().getUserName()) || quickCard.getPhoneNumberView().getUserName().length() < 11) {
                    disableLoginButton();
                }else {
                    enableLoginButton();
                }
            }
        });
        //第三方登录入口
        thirdEntryAdapter = new LoginEntryAdapter();
        // setupThirdEntries must run first: it installs the adapter and the three fixed entries
        // that loadThirdEntries later extends or trims.
        setupThirdEntries();
        loadThirdEntries();
    }

    private void setupScrollListener()
    {
        ((NestedScrollView)scrollView.getRefreshableView()).setScrollListener(new NestedScrollView.ScrollListener()
        {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt)
            {
                // Over the first 60 px of scroll, the title bar fades in linearly. At t = 30,
                // progress is 0.5, giving background alpha (int)(0.5*255) = 127 with the logo
                // still shown. At t = 60 or more, the bar is fully opaque, and the title replaces
                // the header logo.
                if(t < 60.0F)
                {
                    float progress = t / 60.0F;
                    // An overscroll can report a negative t, for example t = -12, which gives
                    // progress -0.2. Clamping it to 0 keeps the alpha from going negative.
                    if(!(progress > 0))
                    {
                        progress = 0;
                    }

                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int)(progress*255));
                    titleView.setTitleAlpha(progress);

                    headerCard.getQuickLoginView().getLogo().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                }
                else
                {
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1);

                    headerCard.getQuickLoginView().getLogo().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrollEnd()
            {
                // Tells EventBus subscribers on "bottom_bar_tag" when scrolling stops (true) and
                // when it starts (false).
                EventBus.getInstance().sendMessage("bottom_bar_tag", true);
            }

            @Override
            public void onScrollStart()
            {
                EventBus.getInstance().sendMessage("bottom_bar_tag", false);
            }
        });
    }

    /**
     * 设置手机号码
     */
    public void setPhoneNumber(String number)
    {
        // Needs quickCard to be bound, so callers must wait until after onInflated.
        quickCard.getPhoneNumberView().setPhoneSilently(number);
    }

    private void loadThirdEntries()
    {
        // Fetches the remote switch for the optional fourth login entry. A response is ignored if
        // the fragment is no longer added, or if the body is missing or unsuccessful.
        EntryRequest.sendRequest("ffan", "chang_card_login_entry", new DataCallback<EntryModel>() {
            @Override
            public void onDataCallback(EntryModel obj)
            {
                if (!isAdded() || null == obj || null == obj.getData() || !ResponseUtils.isSuccess(obj.getStatus()))
                {
                    return;
                }

                if (changanHandler == null) {
                    changanHandler = new ChanganEntryHandler(getActivity());
                }
                if (changanEntry == null) {
                    changanEntry = new LoginEntryModel(R.string.label_login_changan, R.drawable.login_btn_changan, changanHandler);
                }
                EntryModel.EntryDataModel entryDataModel = GsonProvider.getGson().fromJson(obj.getData(), EntryModel.EntryDataModel.class);

                // Only getShow() == 1 shows the entry. Column count changes only when list
                // membership actually changes: 4 columns with the entry, 3 without. Repeated
                // identical responses therefore neither duplicate the entry nor reset the grid.
                // The entry's URL is refreshed on every visible response.
                if (entryDataModel == null || 1 != entryDataModel.getShow()) {
                    if (entries.contains(changanEntry)) {
                        quickCard.getGridThirdEntry().setNumColumns(3);
                        entries.remove(changanEntry);
                    }
                }else {
                    if (!entries.contains(changanEntry)) {
                        quickCard.getGridThirdEntry().setNumColumns(4);
                        entries.add(changanEntry);
                    }
                    changanHandler.setUrl(entryDataModel.getUrl());
                }
                thirdEntryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置第三方登录入口
     */
    private void setupThirdEntries()
    {
        // The QQ and Weibo handlers register for activity results because their flows come back
        // through onActivityResult. The WeChat handler is not registered. qqLoginHandler is kept
        // in a field so onDestroy can release it.
        WeiboLoginEntry weiboHandler = new WeiboLoginEntry(getActivity());
        addResultListener(weiboHandler);

        qqLoginHandler = new QqLoginEntry(getActivity());
        addResultListener(qqLoginHandler);

        LoginEntryModel qqEntry = new LoginEntryModel(R.string.label_login_qq,R.drawable.login_btn_qq,qqLoginHandler);
        LoginEntryModel wechatEntry = new LoginEntryModel(R.string.label_login_wx,R.drawable.login_btn_weixin,new WechatLoginEntry(getActivity()));
        LoginEntryModel weiboEntry = new LoginEntryModel(R.string.label_login_weibo,R.drawable.login_btn_weibo,weiboHandler);

        entries.add(qqEntry);
        entries.add(wechatEntry);
        entries.add(weiboEntry);

        thirdEntryAdapter.setData(entries);
        // The grid is made non-focusable, so its items cannot take keyboard focus away from the
        // input fields.
        quickCard.getGridThirdEntry().setFocusable(false);
        quickCard.getGridThirdEntry().setAdapter(thirdEntryAdapter);
    }

    //region ActivityResultListener
    public void addResultListener(ActivityResultListener listener)
    {
        synchronized (resultListeners)
        {
            resultListeners.add(new WeakReference<ActivityResultListener>(listener));
        }
    }

    /**
     * 转发activity的onResult事件
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forwards each result, in registration order, to every listener still reachable. Holding
        // the lock means an addResultListener call from another thread waits until dispatch
        // finishes.
        synchronized (resultListeners)
        {
            if (!CollectionUtils.isEmpty(resultListeners))
            {
                for (int i = 0; i < resultListeners.size(); ++i)
                {
                    ActivityResultListener listener = resultListeners.get(i).get();
                    if (null != listener)
                    {
                        listener.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    //endregion

    /**
     * 校验手机号码
     */
    private boolean validateMobile()
    {
        boolean valid = true;

        // Only the number format is checked here. checkPhoneInput additionally reports an empty
        // field with its own hint message. On failure, the phone field takes focus and its divider
        // turns red.
        if (!StringUtils.isMobileNumber(quickCard.getPhoneNumberView().getUserName()))
        {
            quickCard.getPhoneNumberView().requestFocus();
            showError(ResourceUtils.getString(R.string.login_mob_error));
            quickCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            valid = false;
        }

        return valid;
    }


    /**
     * Shown when the code request reports an unregistered number. The right button starts
     * registration, and any button dismisses the dialog if it is still showing.
     */
    private void showRegisterDialog(final String phone)
    {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.login_to_register)).setLeftText(ResourceUtils.getString(R.string.register_cancel)).setRightText(ResourceUtils.getString(R.string.quick_register)).setListener(new DialogClickListener()
        {
            @Override
            public void onDialogButtonClick(View v)
            {
                if (v.getId() == R.id.tv_right_common_dialog)
                {
                    // 右侧去注册按钮
                    GalvalioAccountManager.getInstance().addRegisterListener(loginResultListener);
                    // With a pending intent, registration goes through the account manager. The
                    // pending intent carries the phone as "phone_number", and the phone stored in
                    // the activity is passed alongside it. The early return skips the plain
                    // RegisterActivity launch below.
                    Intent intent = getArguments() != null ? (Intent) getArguments().getParcelable("pending_intent") : null;
                    if (intent != null)
                    {
                        // Sets the extras class loader before putExtra, so the parcelled extras
                        // are read back with this app's loader.
                        intent.setExtrasClassLoader(getClass().getClassLoader());
                        intent.putExtra("phone_number", phone);

                        if(getActivity() != null)
                        {
                            GalvalioAccountManager.getInstance().launchRegister(getActivity(), intent,((LoginActivity)getActivity()).getPhoneNumber());
                        }

                        if (dialog.isShowing())
                        {
                            dialog.dismissAllowingStateLoss();
                        }

                        return;
                    }

                    if(getActivity() != null)
                    {
                        RegisterActivity.launch(getActivity(),phone);
                    }
                }
                if (dialog.isShowing())
                {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        if (getActivity() != null)
        {
            dialog.showD(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Empty input and a malformed number get different messages. Both cases focus the field and
     * turn the divider red.
     */
    private boolean checkPhoneInput()
    {
        if (TextUtils.isEmpty(quickCard.getPhoneNumberView().getUserName()))
        {
            showError(ResourceUtils.getString(R.string.login_mob_hint));
            quickCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            quickCard.getPhoneNumberView().requestFocus();
            return false;
        }
        else if (!StringUtils.isMobileNumber(quickCard.getPhoneNumberView().getUserName()))
        {
            quickCard.getPhoneNumberView().requestFocus();
            showError(ResourceUtils.getString(R.string.login_mob_error));
            quickCard.getNumberViewDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            return false;
        }
        return true;
    }


    private void requestSmsCode(final String phone)
    {
        // While a countdown is running, the helper reports not ready and the request is skipped
        // without showing the loading view.
        if (smsCountDown != null && !smsCountDown.isReady())
        {
            return;
        }

        showLoadingView();

        MemberVerifyCodeQueryRequest request = new MemberVerifyCodeQueryRequest();
        request.setMobile(phone).setType(2).setAppId("galvalio").withCallback(new DataCallback<BaseErrorModel>()
        {
            @Override
            public void onDataCallback(BaseErrorModel obj)
            {
                // The loading view is dismissed before the activity check, so it never stays up
                // after a response, even when the result itself is ignored.
                dismissLoadingView();

                if (getActivity() != null
                        && !getActivity().isFinishing())
                {

                    if(obj == null)
                    {
                        return;
                    }

                    // Here the status is numeric, so it is converted to a string for
                    // ResponseUtils. On success, the code view switches to countdown style with
                    // 59, and the helper is marked not ready, which blocks new requests. Focus
                    // then moves to the code field.
                    if(ResponseUtils.isSuccess(String.valueOf(obj.getStatus())))
                    {
                        quickCard.getSmsCodeView().setCountDownStyle(59);
                        smsCountDown.setReady(false);
                        quickCard.getSmsCodeView().requestFocus();
                    }
                    else if(obj.getStatus() == 1110)
                    {
                        // 该手机号码没有注册，提示去注册
                        showRegisterDialog(phone);
                    }
                    else
                    {
                        showError(obj.getMessage());
                    }
                }
            }
        });
        request.build().execute();
    }


    private void loginByAuthCode2(String userName,String smsCode)
    {
        showLoadingView();
        // Captured so the success handler can report the login duration.
        final long startTime = System.currentTimeMillis();
        GalvalioAccountManager.getInstance().loginByAuthCode(userName, smsCode, new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel loginInfo) {
                AnalyticsTracker.logEvent("MY_ENTRY");
                dismissLoadingView();
                // The session callback fires before routing, so the web-side caller learns of the
                // login even if the activity finishes immediately.
                SessionManager.getInstance().notifyLoginComplete(callBackId, true);
                if (loginInfo != null) {
                    int canConsolidate = loginInfo.getCanConsolidate();
                    int skipConsolidate = loginInfo.getSkipConsolidate();
                    // Routing on success. A sub-mobile value of "2" defers to ConsolidateChecker.
                    // Otherwise, canConsolidate == 1 opens the verification screen. Failing both,
                    // the pending intent is started if one was given. A null loginInfo skips
                    // routing entirely.
                    if (String.valueOf(2).equals(loginInfo.getSubMobile())) {
                        if (null != getActivity()) {
                            ConsolidateChecker callback = ConsolidateChecker.newInstance();
                            callback.check(getActivity(), canConsolidate, skipConsolidate, getArguments());
                        }
                    } else {
                        if (canConsolidate == 1) {
                            if (getActivity() != null) {
                                VerifyKuaiQianActivity.launch(getActivity(), getArguments(), skipConsolidate);
                            }
                        } else {
                            Intent intent = getArguments() != null ? (Intent) getArguments().getParcelable("pending_intent") : null;
                            if (intent != null) {
                                try {
                                    // A failure to start the pending intent is caught and printed,
                                    // so the rest of the success path still runs.
                                    startActivity(intent);
                                } catch (Throwable e) {
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // Every success path, including a null loginInfo, refreshes the scan state,
                // finishes the activity and logs the timing event.
                BleScanStateManager.getInstance().refresh();

                if(getActivity() != null)
                {
                    getActivity().finish();
                }

                HashMap<String,String> params = new HashMap<>();
                params.put("refer", "47-2-1");
                // Elapsed time is reported in seconds as a decimal string. For example, 2350 ms
                // gives "2.35".
                params.put("login_time", Double.toString((System.currentTimeMillis() - startTime)/1000.0));
                AnalyticsTracker.logEventWithParams("PUB_LOGSUCCHOME_SW", params);
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissLoadingView();
                // On failure, the error line and the logged "error_content" use the server
                // message, or the generic login-failed string when that message is empty.
                SessionManager.getInstance().notifyLoginComplete(callBackId, false);

                HashMap<String,String> params = new HashMap<>();
                if(!TextUtils.isEmpty(errorMessage))
                {
                    showError(errorMessage);
                    params.put("error_content",errorMessage);
                }
                else
                {
                    showError(ResourceUtils.getString(R.string.login_failed));
                    params.put("error_content",ResourceUtils.getString(R.string.login_failed));
                }

                AnalyticsTracker.logEventWithParams("PUB_FASTLOGINHOME_ERROR",params);
            }
        });

    }

    /**
     * Text colour, background and enabled state always change together, so the button never looks
     * enabled while it ignores taps.
     */
    private void enableLoginButton() {
        quickCard.getLoginBtn().setTextColor(getResources().getColor(R.color.c7));
        ViewUtils.setBackground(quickCard.getLoginBtn(), getResources().getDrawable(R.drawable.shape_btn_enable));
        quickCard.getLoginBtn().setEnabled(true);
    }

    private void disableLoginButton() {
        quickCard.getLoginBtn().setTextColor(getResources().getColor(R.color.c4));
        ViewUtils.setBackground(quickCard.getLoginBtn(), getResources().getDrawable(R.drawable.shape_btn_disable));
        quickCard.getLoginBtn().setEnabled(false);
    }

    private void showError(String message) {
        // Empty messages are dropped, so an earlier error stays hidden after clearError.
        if (TextUtils.isEmpty(message) || quickCard.getErrorMsg() == null) {
            return;
        }
        quickCard.getErrorMsg().setText(message);
        quickCard.getErrorMsg().setVisibility(View.VISIBLE);
    }

    private void clearError() {
        if (quickCard.getErrorMsg() == null) {
            return;
        }
        quickCard.getErrorMsg().setText("");
        // INVISIBLE keeps the error line's space in the layout, so showing or clearing an error
        // does not shift the views below it.
        quickCard.getErrorMsg().setVisibility(View.INVISIBLE);
    }

    private void refreshLoginToken()
    {
        new LoginTokenRequest().withCallback(new DataCallback<MemberLoginTokenModel>()
        {
            @Override
            public void onDataCallback(MemberLoginTokenModel obj)
            {
                if (obj != null && ResponseUtils.isSuccess(obj.getStatus()) && obj.getData()!=null && !TextUtils.isEmpty(obj.getData().getToken()))
                {
                    WandaAccountManager.getInstance().setPwdLoginToken(obj.getData().getToken());
                }
            }
        }).build().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the entry handlers and cancels the countdown button when the fragment is
        // destroyed.
        qqLoginHandler.release();

        if (changanHandler != null) {
            changanHandler.release();
        }

        quickCard.getSmsCodeView().getBtnCountDown().cancel();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this page becomes visible, it restores the phone number last mirrored into the host
        // LoginActivity, so the number typed on another page carries over.
        if (isVisibleToUser && null != getActivity()) {
            String phone = ((LoginActivity) getActivity()).getPhoneNumber();
            quickCard.getPhoneNumberView().getEditUserName().setText(phone);
        }
    }
}
