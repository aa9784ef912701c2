/*
 * Runs the account login screen. It checks a mobile number and password, asks the server whether
 * that account exists, and then submits the login, adding an image captcha code when the server
 * has asked for one. All taps arrive in onClick, which routes them to startLogin, the
 * password-recovery check, registration or WeChat authorization. Each network path shows the
 * shared progress dialog and most store their handle in mRequestHandle, so the back key can cancel
 * them. Mobile and WeChat logins both report to loginAPIListener, whose status decides between
 * finishing, asking for a captcha on later attempts, or showing the password-error dialog.
 */
package com.mirero.app.wanhui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.LoginModel;
import com.mirero.app.member.net.LoginAPICheckSms;
import com.mirero.app.member.net.LoginAPIUserExist;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.InfoAPIStaticTxt;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.image.loader.CookieImageLoader;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sns.oauth.WXOAuthCallback;
import com.mirero.sns.oauth.WXOAuthClient;
import com.mirero.sns.wxapi.WeChatActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

/**
 * The activity is its own click listener, so screen buttons and the captcha dialog's buttons share
 * one dispatcher keyed on view id.
 */
public class Login extends Activity implements View.OnClickListener{

    /**
     * Extra keys read in initView; the static buildIntent overloads set them for callers.
     */
    public final static String INTENT_EXTRA_PHONE_NUMBER = "phone_number";
    public final static String INTENT_EXTRA_NEXT_STEP = "next_step";
    public final static String INTENT_EXTRA_NEXT_STEP_PARAMS = "next_step_params";
    /**
     * Request codes matched in onActivityResult to tell a registration result from a
     * password-recovery result.
     */
    public final static int REGIST_REQUEST_CODE = 9999;
    public final static int FIND_PASSWORD_REQUEST_CODE = 9998;
    /**
     * Login status after which the server wants an image captcha; it sets mIsNeedAuthcode, and
     * nothing in this class resets it, so every later login tap opens the captcha dialog.
     */
    public static final int STATUS_CODE_NEED_GET_AUTHCODE = 2050;
    public static final int STATUS_CODE_PASSWORD_ERROR=2015;
    private EditText mPhoneView;
    private EditText mPasswordView;
    private TextView mStaticTxtView;
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Holds the latest existence check, login or SMS check; each new request overwrites it, so
     * only the most recent can be cancelled from onBackPressed.
     */
    private RequestHandle mRequestHandle;
    /**
     * Latest captcha image load, replaced on each show or refresh.
     */
    private RequestHandle mRequestImageHandle;
    /**
     * Replaced in initView by the intent extra, which is null when absent; TextUtils.isEmpty
     * treats null and "" the same, so both mean no next step.
     */
    private String mNextStepClassName = "";
    private Bundle mNextClassBundle;
    /**
     * The captcha dialog and its views are built lazily in showImgCodeDialog, so mAuthcodeView and
     * mPhotoView stay null until the dialog first opens.
     */
    private Dialog mAuthcodeDialog;
    private EditText mAuthcodeView;
    private ImageView mPhotoView;
    private String mAuthcodeUrl;
    private boolean mIsNeedAuthcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Read once; every captcha display and refresh reuses this URL.
        mAuthcodeUrl = NetConstants.getImageAuthcodeServerUrl();
        initView();
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    private void initView(){
        mStaticTxtView = (TextView)findViewById(R.id.tv_login_static_txt);
        // The remote text request starts before the other views are looked up; its callback writes
        // into mStaticTxtView, assigned on the line above.
        fetchStaticTxt();
        mPhoneView = (EditText) findViewById(R.id.et_login_phone);
        mPasswordView = (EditText) findViewById(R.id.et_login_password);
        String phone = getIntent().getStringExtra(INTENT_EXTRA_PHONE_NUMBER);
        if (!TextUtils.isEmpty(phone)) {
            mPhoneView.setText(phone);
            // Moves the cursor to the end of the prefilled number.
            mPhoneView.setSelection(phone.length());
        }
        mNextStepClassName = getIntent().getStringExtra(INTENT_EXTRA_NEXT_STEP);
        if (!TextUtils.isEmpty(mNextStepClassName)) {
            // The bundle is read only when a next step is named, otherwise it stays null.
            mNextClassBundle = getIntent().getBundleExtra(INTENT_EXTRA_NEXT_STEP_PARAMS);
        }
        TextView mTitleText = (TextView) findViewById(R.id.title_bar_title);
        mTitleText.setText(R.string.login_login_account);
        TextView regView = (TextView) findViewById(R.id.tv_login_free_register);
        regView.setOnClickListener(this);
        TextView findPasswordView = (TextView)findViewById(R.id.tv_login_find_password);
        findPasswordView.setOnClickListener(this);
        Button loginBtn = (Button) findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(this);
        Button wxLoginBtn = (Button) findViewById(R.id.btn_wx_login);
        wxLoginBtn.setOnClickListener(this);
     // 设置返回按钮.
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed while the activity is torn down so neither outlives its window.
        dismissProgressDialog();
        mProgressiveDialog = null;
        dismissImgCodeDialog();
        mProgressiveDialog = null;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REGIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Registration returns the number under "phone_number"; it is put in the field with
            // the cursor at its end.
            String phone = data.getExtras().getString("phone_number");
            mPhoneView.setText(phone);
            mPhoneView.setSelection(phone.length());
        }
        if (resultCode == Activity.RESULT_OK && requestCode == FIND_PASSWORD_REQUEST_CODE) {//找回密码等对应Activity
            // Password recovery may leave the user logged in, in which case this screen has
            // nothing left to do; otherwise the returned number is prefilled and the password
            // cleared for re-entry.
            if(Global.getInst().mLoginModel.isLogin()) {
                finish();
            } else {
                mPhoneView.setText(data.getStringExtra("resultCodePhoneNumber"));
                mPasswordView.setText("");
                mPasswordView.requestFocus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
         if(R.id.title_bar_left_btn == id){
             finish();
         }else if(R.id.btn_login == id){
             MobclickAgent.onEvent(this, "REGISTER_LOGIN");
             // With a captcha required, fields are checked first so the dialog opens only for
             // well-formed input; its confirm button then calls startLogin with the code. Without
             // a captcha the image code sent is an empty string.
             if (mIsNeedAuthcode) {
                 if(vertifyInput()){
                     showImgCodeDialog();
                 }
             } else {
                 startLogin("");
             }
         } else if (R.id.tv_login_free_register == id) {
             MobclickAgent.onEvent(this, "REGISTER_FREE");
             // Registration gets the current phone text; its result comes back under
             // REGIST_REQUEST_CODE.
             Intent intent = Register.buildIntent(this, mPhoneView.getText().toString(), 1);
             startActivityForResult(intent, REGIST_REQUEST_CODE);
         }else if(R.id.tv_login_find_password == id){
             MobclickAgent.onEvent(this, "REGISTER_FIND_PASSWORD");
             // The phone field is not validated here; the SMS check response decides what happens
             // next.
             checkSms();
         }else if (R.id.btn_wx_login == id) {
             MobclickAgent.onEvent(this, "REGISTER_WEIXIN_LOGIN");
             WXOAuthClient oauth = new WXOAuthClient(getApplicationContext());
             // The callback is registered on WeChatActivity before authorization starts so the
             // result reaches this screen; the two string resources are handed to the OAuth client
             // for its failure messages.
             WeChatActivity.setOAuthCallback(callback);
             oauth.oauth(R.string.wechat_not_install,R.string.wx_sso_unsupport);
         }else if(R.id.btn_cancel==id){
             if(null!=mAuthcodeDialog && mAuthcodeDialog.isShowing()){
                 mAuthcodeDialog.dismiss();
             }
         }else if(R.id.btn_confirm==id){
             // An empty code sets an error on the field and keeps the dialog open.
             String authcode = mAuthcodeView.getText().toString();
             if(TextUtils.isEmpty(authcode)){
                 mAuthcodeView.setError(getString(R.string.authcode_not_null));
             }else{
                 // The field is cleared so a reopened dialog starts empty; the dialog is dismissed
                 // even if startLogin's own field check stops the request.
                 mAuthcodeView.setText(null);
                 startLogin(authcode);
                 mAuthcodeDialog.dismiss();
             }
         }else if(R.id.tv_authcode_refresh==id){
             // Reloads a fresh captcha image from the same URL into the dialog's image view.
             mRequestImageHandle = CookieImageLoader.display(WandaRestClient.getAsyncClient(), mAuthcodeUrl, mPhotoView, 0);
         }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When a request is in progress, back dismisses the progress dialog and cancels any
        // unfinished request and image load.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            if(mRequestHandle != null) {
                if(!mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
                    mRequestHandle.cancel(true);
                }
            }
            if(mRequestImageHandle != null) {
                if(!mRequestImageHandle.isFinished() && !mRequestImageHandle.isCancelled()) {
                    mRequestImageHandle.cancel(true);
                }
            }
        } else {
            finish();
        }
    }

    private void fetchStaticTxt() {
        // Not stored in mRequestHandle, so it cannot be cancelled; text is set only on status 0
        // while the activity is still alive, and other statuses leave the view unchanged.
        Global.getInst().mLoginModel.fetchStaticTxt(1, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse basicResp) {
                if(!Login.this.isFinishing()){
                    if(basicResp.status == 0){
                        InfoAPIStaticTxt.InfoAPIStaticTxtResponse resp = (InfoAPIStaticTxt.InfoAPIStaticTxtResponse)basicResp;
                        mStaticTxtView.setText(resp.mValue);
                    }
                }
            }
        });
    }

    /**
     * Asks whether the SMS code may be used for recovery: valid opens FindPassword with the
     * current number and clears the password, invalid shows a toast, and a nonzero status shows
     * the server's message.
     */
    private void checkSms(){
        showProgressDialog();
        mRequestHandle = Global.getInst().mLoginModel.checkSms(new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse basicResp) {
                // Dismissed before the finishing check so the dialog is closed on every response.
                dismissProgressDialog();
                if(!Login.this.isFinishing()){
                    if(basicResp.status == 0){
                        LoginAPICheckSms.LoginAPICheckSmsResponse resp = (LoginAPICheckSms.LoginAPICheckSmsResponse)basicResp;
                        if (resp.isValid) {
                            //1.验证码可用，跳到重置密码页面
                            Intent intent = FindPassword.buildIntent(Login.this ,mPhoneView.getText().toString() );
                            startActivityForResult(intent, FIND_PASSWORD_REQUEST_CODE);
                            mPasswordView.setText("");
                        } else {
                            //2.验证码不可用，提示
                            Toast.makeText(Login.this, R.string.find_password_unused, Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getApplicationContext(), basicResp.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 校验手机号和密码的输入
     */
    private boolean vertifyInput(){
        // Checks run in order and stop at the first failure, focusing that field and setting its
        // error.
        String mobile = mPhoneView.getText().toString();
        String password = mPasswordView.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(mobile)){
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.login_mob_error));
        } else if (TextUtils.isEmpty(password)) {
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.password_is_not_null));
        } else if (password.length() < 6 || password.length() > 16) {
            mPasswordView.requestFocus();
            mPasswordView.setError(getString(R.string.password_error));
        } else {
            return true;
        }
        return false;
    }
    
    
    /**
     * Fields are checked here too, so the captcha path checks them twice: before opening the
     * dialog and again on confirm.
     */
    private void startLogin(String authcode){
        if (vertifyInput()) {
            String mobile = mPhoneView.getText().toString();
            String password = mPasswordView.getText().toString();
            userIsExist(mobile, password,authcode);
        }
    }
    
    /**
     * The progress dialog from userIsExist is still showing; loginAPIListener dismisses it.
     */
    private void login(String phone,String password,String imgcode){
        mRequestHandle = Global.getInst().mLoginModel.loginMobile(phone, password, imgcode, loginAPIListener);
    }
    
    /**
     * The progress dialog stays up across the existence check and the following login when the
     * account exists; it is dismissed here on the not-found and error branches.
     */
    public void userIsExist(final String mobile,final String password,final String imgcode){
        showProgressDialog();
        mRequestHandle = Global.getInst().mLoginModel.isUserExist(mobile, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse basicResp) {
                if(!Login.this.isFinishing()){
                    if(basicResp.status == 0){
                        LoginAPIUserExist.LoginAPIUserExistResponse resp = (LoginAPIUserExist.LoginAPIUserExistResponse)basicResp;
                        if(resp.isExist){
                            login(mobile,password,imgcode);
                        }else{
                            dismissProgressDialog();
                            showUnregisterDailog();
                        }
                    }else{
                        dismissProgressDialog();
                        Toast.makeText(Login.this.getApplicationContext(), basicResp.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } );
    }
    
    /**
     * The register button uses startActivity, not startActivityForResult, so any number registered
     * there is not copied back through onActivityResult.
     */
    private void showUnregisterDailog(){
        DialogInterface.OnClickListener positiveDialogOnclicklisterner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(Register.buildIntent(getApplicationContext(),mPhoneView.getText().toString(),1));
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
        builder.setTitle(R.string.login_failed);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setPositiveButton(R.string.go_register,positiveDialogOnclicklisterner);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setMessage(R.string.login_failed_unregister);
        builder.show();
    }
    
    /**
     * Reinput clears the password and focuses it; the other button starts the SMS recovery check.
     */
    private void showPasswordErrorDailog(){
        DialogInterface.OnClickListener positiveDialogOnclicklisterner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 清空密码
                mPasswordView.setText("");
                mPasswordView.requestFocus();
            }
        };
        DialogInterface.OnClickListener negativeDialogOnclicklisterner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 找回密码
                checkSms();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
        builder.setTitle(R.string.login_failed);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setPositiveButton(R.string.reinput,positiveDialogOnclicklisterner);
        builder.setNegativeButton(R.string.find_password, negativeDialogOnclicklisterner);
        builder.setMessage(R.string.login_failed_password_error);
        builder.show();
    }
    
    /**
     * Shared by mobile and WeChat login; progress updates are ignored.
     */
    private LoginModel.OnLoginAPIEventListener loginAPIListener = new LoginModel.OnLoginAPIEventListener() {
        @Override
        public void OnAPIInProgress(int progress) {}
        
        @Override
        public void OnAPIFinish(int status, String msg) {
            dismissProgressDialog();
            // The dialog is dismissed first, then nothing else runs if the activity is closing.
            if (Login.this.isFinishing())return;
            
            if (status == 0) {// 登录成功
                // 开启消息中心自动检测
                Global.getInst().mMessageCenter.startAutoCheck();
                if (!TextUtils.isEmpty(mNextStepClassName)) {
                    // The stored class name and bundle are forwarded through
                    // WXBindPhone.buildIntent; this screen finishes whether or not a next step
                    // exists.
                    Intent intent = WXBindPhone.buildIntent(Login.this,mNextStepClassName, mNextClassBundle);
                    startActivity(intent);
                }
                Login.this.finish();
            } else if(status == STATUS_CODE_NEED_GET_AUTHCODE) {// 需要输入验证码
                // 需要显示图像验证
                mIsNeedAuthcode = true;
                showPasswordErrorDailog();
            } else {
                if (status == STATUS_CODE_PASSWORD_ERROR) {// 密码错误
                    showPasswordErrorDailog();
                }else{
                    // Any other status shows the server's message.
                    Toast.makeText(Login.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    
    private void showProgressDialog(){
        // Skips a closing activity; the dialog is built once and reused, and the isShowing check
        // keeps overlapping calls from showing it twice.
        if(isFinishing()) return;
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(this);
            mProgressiveDialog.setMessage(R.string.loading);
        }
        if (!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }
    
    private void dismissProgressDialog(){
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }
    
    private void dismissImgCodeDialog(){
        if (mAuthcodeDialog != null && mAuthcodeDialog.isShowing()) {
            mAuthcodeDialog.dismiss();
        }
    }
    
    private void showImgCodeDialog(){
        if(isFinishing()) return;
        // Built once; its buttons and refresh link route to this activity's onClick.
        if (mAuthcodeDialog == null) {
            mAuthcodeDialog = new Dialog(this, R.style.TransparentDialogStyle);
            View authcodeView = getLayoutInflater().inflate(R.layout.dialog_authcode, null);
            Button mCancel = (Button) authcodeView.findViewById(R.id.btn_cancel);
            Button mConfirm = (Button) authcodeView.findViewById(R.id.btn_confirm);
            mPhotoView = (ImageView)authcodeView.findViewById(R.id.iv_authcode_image);
            mAuthcodeView = (EditText) authcodeView.findViewById(R.id.et_authcode_input);
            mCancel.setOnClickListener(this);
            mConfirm.setOnClickListener(this);
            View refreshView = authcodeView.findViewById(R.id.tv_authcode_refresh);
            refreshView.setOnClickListener(this);
            mAuthcodeDialog.setContentView(authcodeView);
            mAuthcodeDialog.setCanceledOnTouchOutside(false);
        }
        // The code field is cleared only when the dialog is newly shown.
        if (!mAuthcodeDialog.isShowing()) {
            mAuthcodeView.setText(null);
            mAuthcodeDialog.show();
        }
        // A new image is requested on every call, even when the dialog was already open.
        mRequestImageHandle = CookieImageLoader.display(WandaRestClient.getAsyncClient(), mAuthcodeUrl, mPhotoView, 0);
    }

    
    /**
     * Failure toasts the message; success passes the returned code to loginWX with the shared
     * listener, without storing a handle, so the back key cannot cancel it.
     */
    private WXOAuthCallback callback = new WXOAuthCallback() {
        @Override
        public void OnFailed(int error_code, String error_message) {
            Toast.makeText(getApplicationContext(), error_message, Toast.LENGTH_SHORT).show();
        }
        
        @Override
        public void OnComplete(int ret_code, String ret_message, String code) {
            showProgressDialog();
            Global.getInst().mLoginModel.loginWX(code, loginAPIListener);
        }
    };
    
    /**
     * 启动登录界面
     */
    public static Intent buildIntent(Context context) {
        // An empty phone extra means initView does not prefill the field.
        Intent intent = new Intent(context, Login.class);
        intent.putExtra(INTENT_EXTRA_PHONE_NUMBER, "");
        return intent;
    }

    /**
     * 带入手机号启动登录界面
     */
    public static Intent buildIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, Login.class);
        intent.putExtra(INTENT_EXTRA_PHONE_NUMBER, phoneNumber);
        return intent;
    }


    /**
     * 登陆成功后直接跳入下一步界面
     */
    public static Intent buildIntent(Context context, String nextClassName, Bundle nextClassBundle) {
        // No phone extra is set; after a successful login the next step is opened.
        Intent intent = new Intent(context, Login.class);
        intent.putExtra(INTENT_EXTRA_NEXT_STEP, nextClassName);
        intent.putExtra(INTENT_EXTRA_NEXT_STEP_PARAMS, nextClassBundle);
        return intent;
    }
}
