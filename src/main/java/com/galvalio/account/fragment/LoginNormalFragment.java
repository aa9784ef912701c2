/*
 * Logs a user in with a mobile number and password, and asks for a picture code, an SMS code or
 * both when the server's login response requires them. setupViews wires the listeners from the
 * fragment arguments. The login button validates the fields through isInputValid and then calls
 * GalvalioAccountManager.loginByMobile. Its success callback either reveals the extra code inputs
 * and returns, or routes the user on and finishes the activity. The flags picCodeRequired and
 * smsCodeRequired and the field vcodeUrl are shared by the listeners and the callbacks, and
 * editing the user name clears all three. SessionManager hears about finished and failed logins
 * through callBackId.
 */
package com.galvalio.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.FindPassword;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.account.helper.LoginSuccessHelper;
import com.galvalio.account.jsbridge.SessionManager;
import com.galvalio.account.view.CustomInputView;
import com.galvalio.account.view.PicVcodeView;
import com.galvalio.account.view.SmsCodeView;
import com.galvalio.account.view.UserNameNormalView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.viewpager.ViewPagerBundleListener;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.account.g.CountDownHelper;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.login.ConsolidateChecker;
import com.galvalio.basecore.manager.BleScanStateManager;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.stat.StatReporter;
import com.galvalio.o2o.stat.event.StatEvent;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.account.AccountConstants;
import com.mirero.account.api.request.SmsCodeRequest;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppConfig;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements ViewPagerBundleListener so the hosting pager can call clearInputErrors on this page.
 */
public class LoginNormalFragment extends AsyncLoadFragment implements ViewPagerBundleListener {
    private UserNameNormalView userNameView;
    private CustomInputView passwordInput;
    private PicVcodeView picVcodeView;
    private Button loginButton;
    private TextView rightActionView;
    private CountDownHelper countDownHelper;
    private SmsCodeView smsCodeView;
    /**
     * Set only by a login response that demands a picture code, and cleared when the user name is
     * edited; isInputValid requires the picture field only while this is true.
     */
    private boolean picCodeRequired = false;
    /**
     * Same life cycle as picCodeRequired, but for the SMS code field.
     */
    private boolean smsCodeRequired = false;
    /**
     * Captcha image URL from the last login response. The refresh click and a failed login reload
     * the picture from it; a null value means no captcha is active.
     */
    private String vcodeUrl;
    /**
     * Read from the "call_back_id" argument and passed to SessionManager with each login outcome.
     */
    private String callBackId;
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first, because setupViews and every listener dereference the view
        // fields it assigns.
        initViews();
        setupViews();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_login_fragment;
    }

    private void initViews() {
        userNameView = (UserNameNormalView) mContentView.findViewById(R.id.layout_username);
        passwordInput = (CustomInputView) mContentView.findViewById(R.id.layout_password);
        picVcodeView = (PicVcodeView) mContentView.findViewById(R.id.layout_pic_vcode);
        loginButton = (Button) mContentView.findViewById(R.id.btn_login);
        rightActionView = (TextView) mContentView.findViewById(R.id.btn_action_right);
        smsCodeView = (SmsCodeView) mContentView.findViewById(R.id.layout_smscode);
    }

    private void setupViews() {
        StatReporter.report(new StatEvent("PUB_LOGINHOME_SW"),StatTracker.DEFAULT);
        //处理mobile
        if(getArguments() != null){
            // Restores a number passed in by the caller into the user name view.
            setPhoneNumber(getArguments().getString("phone_number"));//恢复手机号
            getArguments().getString("login_to_normal");
            //是否从o2o登录跳转
            if(isLoginFromO2o()){
                StatReporter.report(new StatEvent("PUB_FASTACCOUNTLOGINHOME_SW"),StatTracker.DEFAULT);
                rightActionView.setOnClickListener(passwordHelpClickListener);//从o2o登录跳转时，右侧按钮弹出找回密码提示
            }else{
                rightActionView.setOnClickListener(findPasswordClickListener);
            }
        }else{
            // Without arguments the user name starts empty.
            userNameView.setUserName("");
        }
        passwordInput.setLeftIcon(getResources().getDrawable(R.drawable.login_image_lock));
        passwordInput.setHint(ResourceUtils.getString(R.string.login_password_hint));
        picVcodeView.getVcodeInputView().setLeftIcon(getResources().getDrawable(R.drawable.login_pic_code));
        picVcodeView.getVcodeInputView().setHint(ResourceUtils.getString(R.string.login_pic_vcode_hint));
        picVcodeView.getVPictureView().setOnClickListener(refreshVcodeClickListener);
        // Both extra code inputs start hidden and appear only when a login response asks for them.
        picVcodeView.hide();
        smsCodeView.hide();
        smsCodeView.setCountDownClickListener(sendSmsClickListener);
        // Registered below as the SMS view's countdown listener; sendSmsCode checks isReady on it
        // to block repeated requests.
        countDownHelper = new CountDownHelper();
        smsCodeView.setCountDownListener(countDownHelper);
        loginButton.setOnClickListener(loginClickListener);
        userNameView.setOnTextChangedListener(textChangedListener);
        Bundle args = getArguments();
        if (args != null) {
            // callBackId stays null when the caller passed none, and it is still handed to
            // SessionManager as it is.
            callBackId = args.getString("call_back_id", null);
        }
    }

    /**
     * Any edit to the user name drops both extra requirements, because codes demanded for one
     * number do not apply to another. It also resets the SMS countdown button and clears the
     * hidden picture input.
     */
    UserNameNormalView.UserNameChangeListener textChangedListener = new UserNameNormalView.UserNameChangeListener() {
        @Override
        public void onInputChanged(Editable s) {
            if (smsCodeView.isShown()) {
                smsCodeRequired = false;
                smsCodeView.getBtnCountDown().reset();
                smsCodeView.hide();
            }
            if (picVcodeView.isShown()) {
                picCodeRequired = false;
                picVcodeView.getVcodeInputView().clearInput();
                picVcodeView.hide();
                if (!TextUtils.isEmpty(vcodeUrl)) {
                    // Nulling the URL means the refresh click does nothing and a later failure
                    // will not reload a stale captcha.
                    vcodeUrl = null;
                }
            }
        }
    };

    View.OnClickListener sendSmsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            String phone = userNameView.getUserName();
            // validateMobile shows its own error on the user name view, so a bad number sends no
            // request.
            if (validateMobile(phone)) {
                sendSmsCode(phone);
            }
        }
    };

    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            StatReporter.report(new StatEvent("TJ_SIGN_IN_BUTTON"), StatTracker.DEFAULT);
            if(isLoginFromO2o()){
                StatReporter.report(new StatEvent("PUB_FASTACCOUNTLOGINHOME_LOGIN"), StatTracker.DEFAULT);
            }
            // isInputValid stops at the first failing field, and only a fully valid form reaches
            // the network.
            if(isInputValid()) {
                // All four values are passed regardless of the flags; a hidden picture input was
                // cleared when it was hidden.
                login(userNameView.getUserName(), passwordInput.getInput(),
                        picVcodeView.getVcodeInputView().getInput(),
                        smsCodeView.getSmsCode());
            }
        }
    };

    View.OnClickListener findPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            Intent intent = FindPassword.createIntent(getActivity(), userNameView.getUserName());
            startActivity(intent);
            // Clears the typed password once the recovery screen is opened.
            passwordInput.clearInput();
        }
    };

    View.OnClickListener passwordHelpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            StatReporter.report(new StatEvent("PUB_FASTLOGINHOME_PASSWORD"), StatTracker.DEFAULT);
            //点击忘记密码事件
            final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
            dialog.setMessage(ResourceUtils.getString(R.string.kq_find_password)).setButtonText(ResourceUtils.getString(R.string.known)).setOnButtonClickListener(new DialogButtonListener() {
                @Override
                public void onButtonClick(View button) {
                    //关闭对话框
                    if (dialog.isShowing()) {
                        // Checks isShowing first so a dialog that is already gone is not dismissed
                        // twice.
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            dialog.showDialog(getActivity().getSupportFragmentManager());
        }
    };

    View.OnClickListener refreshVcodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            // Does nothing until a login response has supplied a captcha URL.
            if (!TextUtils.isEmpty(vcodeUrl)) {
                loadPicVcode(vcodeUrl);
            }
        }
    };

    private void sendSmsCode(String mobile) {
        // Once a send succeeds, setReady(false) makes this check fail. Further taps are then
        // ignored until the helper, which listens to the SMS view's countdown, is ready again.
        if (countDownHelper == null || countDownHelper.isReady()) {//防止重复获取验证码
            showLoadingView();
            requestSmsCode(mobile);
        }
    }

    private void requestSmsCode(String mobile) {
        showLoadingView();
        SmsCodeRequest request = new SmsCodeRequest();
        request.setMobile(mobile).setRequestType(353)//验证码请求类型
                .setResponseCallback(new ResponseCallback<BaseErrorModel>() {
                    @Override
                    public void onSuccess(BaseErrorModel response) {
                        dismissLoadingView();
                        // The numeric status is turned into a string for ResponseUtils. Only a
                        // successful status starts the countdown and blocks resends; otherwise the
                        // loading view is simply dismissed.
                        if (ResponseUtils.isSuccess(String.valueOf(response.getStatus()))) {
                            smsCodeView.setCountDownStyle(60);
                            countDownHelper.setReady(false);
                        }
                    }
                });
        request.build().send();
    }

    private void login(final String username, String password, String vcode, String smscode) {
        // With no network only a toast is shown: no request is made and SessionManager is not
        // notified.
        if (!Utils.checkNet(AppConfig.getContext())) {
            ToastUtils2.show(R.string.network_error);
        }
        else {
            //统计登录时间，开始计时
            final long startTime = System.currentTimeMillis();
            showLoadingView();
            GalvalioAccountManager.getInstance().loginByMobile(username, password, vcode, smscode, new LoginCallback() {

                @Override
                public void onSuccess(WandaAccountModel response) {
                    // A finished login is recorded before the isAdded check, so the caller waiting
                    // on callBackId hears of the result even if this fragment has already been
                    // detached.
                    boolean needsCode = response != null
                            && (AccountConstants.STATUS_FOR_VCODE == response.getStatus()
                            || GalvalioAccountManager.STATUS_FOR_SMS_CODE == response.getStatus()
                            || GalvalioAccountManager.STATUS_FOR_SMS_PIC_CODE == response.getStatus());
                    // A null response counts as not needing a code, so it is reported to
                    // SessionManager as a success and takes the success path below.
                    if (!needsCode) {
                        SessionManager.getInstance().notifyLoginComplete(callBackId, true);
                    }
                    // Once detached, the fragment stops here and touches no views or activity.
                    if (!isAdded()) {
                        return;
                    }

                    // Each code-request branch dismisses the loading view, records the requirement
                    // and returns, so the user submits again with the code filled in.
                    if (response != null) {
                        dismissLoadingView();
                        if (AccountConstants.STATUS_FOR_VCODE == response.getStatus()) {
                            picCodeRequired = true;
                            vcodeUrl = response.getVcodeUrl();
                            // loadPicVcode hides the picture view instead if the server sent no
                            // URL.
                            loadPicVcode(vcodeUrl);
                            return;
                        }
                        else if (GalvalioAccountManager.STATUS_FOR_SMS_CODE == response.getStatus()) {
                            smsCodeRequired = true;
                            smsCodeView.show();
                            return;
                        }
                        else if (GalvalioAccountManager.STATUS_FOR_SMS_PIC_CODE == response.getStatus()){
                            picCodeRequired = true;
                            smsCodeRequired = true;
                            vcodeUrl = response.getVcodeUrl();
                            loadPicVcode(vcodeUrl);
                            // Both inputs are shown together; isInputValid then requires both
                            // fields on the next attempt.
                            smsCodeView.show();
                            return;
                        }
                    }

                    //入口统计-点击登录
                    StatReporter.report(new StatEvent("MY_ENTRY"), StatTracker.DEFAULT);
                    dismissLoadingView();

                    if (response!=null) {
                        int cansolidate = response.getCanConsolidate();
                        int skipConsolidate = response.getSkipConsolidate();
                        // Routing: a subMobile of "2" goes to ConsolidateChecker; otherwise
                        // canConsolidate 1 launches VerifyKuaiQianActivity; otherwise the argument
                        // "pending_intent", if present, is started.
                        if (String.valueOf(2).equals(response.getSubMobile())) {
                            ConsolidateChecker.newInstance().check(getActivity(),cansolidate,skipConsolidate,getArguments());
                        }else {
                            if (cansolidate == 1) {
                                VerifyKuaiQianActivity.launch(getActivity(),getArguments(),skipConsolidate);
                            }else{
                                if (getArguments() != null) {
                                    Intent i = (Intent) getArguments().getParcelable(
                                            "pending_intent");
                                    if (i != null) {
                                        startActivity(i);
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not a route was taken, including for a null response, before
                    // the login activity is closed.
                    BleScanStateManager.getInstance().reset();
                    LoginSuccessHelper.onLoginSuccess();

                    // Guards against the fragment having lost its activity between the isAdded
                    // check and here.
                    if(getActivity() != null) {
                        getActivity().finish();
                    }

                    //统计登录成功、登录时间
                    Map<String,String> paramsmap=new HashMap<String,String>();
                    // Fixed source tag that identifies this login page in the success statistic.
                    paramsmap.put("refer","47-1-1");//登录页面源码，标示来源
                    // Milliseconds divided by 1000.0, so a login taking 1530 ms is reported as
                    // "1.53".
                    paramsmap.put("login_time", Double.toString((System.currentTimeMillis() - startTime)/1000.0));//登录时间，以秒(s)为单位

                    StatEvent se=new StatEvent("PUB_LOGSUCCHOME_SW");
                    Set<Map.Entry<String,String>> entrys=paramsmap.entrySet();
                    for (Map.Entry<String,String> entry:entrys)
                    {
                        se.putParam(entry.getKey(),entry.getValue());
                    }
                    StatReporter.report(se,StatTracker.DEFAULT);
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoadingView();
                    // A failure is reported to SessionManager before any view work, with no
                    // isAdded check.
                    SessionManager.getInstance().notifyLoginComplete(callBackId, false);
                    // While a captcha is active, a failed attempt reloads the picture and clears
                    // its input, so the next attempt starts with a fresh image.
                    if (!TextUtils.isEmpty(vcodeUrl)) {
                        loadPicVcode(vcodeUrl);
                        picVcodeView.getVcodeInputView().clearInput();
                    }

                    Map<String,String> paramsmap=new HashMap<String,String>();
                    //错误内容
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils2.show(msg);
                        paramsmap.put("error_content",msg);
                    } else {
                        ToastUtils2.show(R.string.login_failed);
                        paramsmap.put("error_content",ResourceUtils.getString(R.string.login_failed));
                    }

                    //统计登录页面错误
                    StatEvent se=new StatEvent("PUB_LOGINHOME_ERROR");
                    Set<Map.Entry<String,String>> entrys=paramsmap.entrySet();
                    for (Map.Entry<String,String> entry:entrys)
                    {
                        se.putParam(entry.getKey(),entry.getValue());
                    }
                    StatReporter.report(se,StatTracker.DEFAULT);
                }
            });
        }
    }

    /**
     * A null URL hides the picture view. An empty one shows the view but loads nothing, because of
     * the inner isEmpty check.
     */
    private void loadPicVcode(String vcodeUrl) {
        if (vcodeUrl != null)
        {
            picVcodeView.show();
            GalvalioImageView imageView = picVcodeView.getVPictureView().getIvVcodePic();
            if (imageView != null && !TextUtils.isEmpty(vcodeUrl)) {
                imageView.clearImage();
                // The cache is skipped so reloading the same URL fetches a new image instead of
                // the old captcha.
                imageView.skipCache();
                // Any URL containing "http" goes through loadHttpImage; every other value goes
                // through loadImage.
                if (vcodeUrl.contains("http")) {
                    imageView.loadHttpImage(vcodeUrl, R.drawable.default_photo_small);
                } else {
                    imageView.loadImage(vcodeUrl, R.drawable.default_photo_small);
                }
            }
        }
        else
        {
            picVcodeView.hide();
        }
    }

    private boolean isInputValid() {
        // Short-circuit order means only the first failing field shows an error. For example, an
        // empty number with an empty password marks only the user name. A code field is checked
        // only while its flag is set.
        return validateMobile(userNameView.getUserName()) && validatePassword(passwordInput.getInput())
                && (!picCodeRequired||validatePicCode(picVcodeView.getVcodeInputView().getInput()))
                && (!smsCodeRequired||validateSmsCode(smsCodeView.getSmsCode()));
    }

    private boolean validatePicCode(String code) {
        if (TextUtils.isEmpty(code)) {
            picVcodeView.getVcodeInputView().setError(ResourceUtils.getString(R.string.input_pic_code));
            return false;
        }

        return true;
    }

    private boolean validateSmsCode(String code) {
        if (TextUtils.isEmpty(code)) {
            smsCodeView.setError(ResourceUtils.getString(R.string.input_sms_code));
            return false;
        }

        return true;
    }

    private boolean validateMobile(String mobile) {
        if(TextUtils.isEmpty(mobile))
        {
            userNameView.setError(ResourceUtils.getString(R.string.mob_cannt_isnull));
            return false;
        }
        // A non-empty value must also pass StringUtils.isMobileNumber, and failing it shows a
        // different message from the empty case.
        if(!StringUtils.isMobileNumber(mobile))
        {
            userNameView.setError(ResourceUtils.getString(R.string.login_mob_error));
            return false;
        }

        return true;

    }

    private boolean validatePassword(String password) {
        if(TextUtils.isEmpty(password))
        {
            passwordInput.setError(ResourceUtils.getString(R.string.password_is_not_null));
            return false;
        }
        // Any non-empty password up to 16 characters passes; longer ones are rejected here.
        if(password.length() > 16 )
        {
            passwordInput.setError(ResourceUtils.getString(R.string.password_error));
            return false;
        }


        return true;

    }

    @Override
    protected void onStartLoading() {

    }
    public void setPhoneNumber(String phonenumber){
        // Relies on initViews having run, since userNameView is null before inflation.
        userNameView.setUserName(phonenumber);
    }

    @Override
    public void clearInputErrors(Bundle bundle) {
        // Clears only the user name and password errors; errors on the picture and SMS code fields
        // stay.
        passwordInput.setError(null);
        userNameView.setError(null);
    }

    //是否从o2o登录跳转过来
    private boolean isLoginFromO2o(){
        if (getArguments() == null) {
            return false;
        }
        String loginToNormal = getArguments().getString("login_to_normal");
        // Only an exact match of the "login_to_normal" argument counts as coming from the o2o
        // login.
        if(!TextUtils.isEmpty(loginToNormal) && loginToNormal.equals("com.galvalio.o2o.login")){
            return true;
        }else{
            return false;
        }
    }
}
