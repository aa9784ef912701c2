/*
 * Lets the user bind a phone number after a WeChat sign-in: the user enters a phone and an SMS
 * code, and the activity sends two kinds of request through Global.getInst().mLoginModel, one for
 * the code and one for the bind itself. Both requests share one lazily created progress dialog and
 * store their handle in mRequestHandle, so a back press while the dialog shows can cancel
 * whichever request is running. After a successful bind it opens the activity class named by the
 * "next_step" extra, with "next_step_params" as its extras, or only shows a toast if there is
 * none, and then finishes. Callers build the launching intent with the buildIntent overloads.
 */
package com.mirero.app.wanhui.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.LoginModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.app.wanhui.widget.CountDownButton;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

/*
* 微信登录时，绑定手机
* */
public class WXBindPhone extends Activity implements View.OnClickListener {

    private EditText mPhoneView;
    private EditText mAuthcodeView;
    private CountDownButton mCountDownView;
    private CountDownButton.OnCountDownListener mOnCountDownSmsListener;
    /**
     * Handle of the most recent request, either the code request or the bind request; each new
     * request overwrites it.
     */
    private RequestHandle mRequestHandle;

    /**
     * Created on first use by showProgressDialog and reused by both requests; set to null in
     * onDestroy.
     */
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Resolved in initView from the "next_step" extra; stays null when the extra is empty or the
     * class cannot be loaded, and then a successful bind only shows a toast.
     */
    private Class<? extends Activity> mNextClass;

    /**
     * Copied into the intent for mNextClass when it is not null.
     */
    private Bundle mNextClassBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wx_bind_phone);

        initView();
    }

    private void initView() {
        mAuthcodeView = (EditText) findViewById(R.id.et_sms_authcode);
        mPhoneView = (EditText) findViewById(R.id.et_sms_phone);

        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.login_phone_bind);
        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        Button btnOk = (Button) findViewById(R.id.btn_bind);
        btnOk.setOnClickListener(this);

        mCountDownView = (CountDownButton) findViewById(R.id.btn_count_down);
        mOnCountDownSmsListener = new OnCountDownSmsListener(this);
        mCountDownView.setOnCountDownListener(mOnCountDownSmsListener);
        mCountDownView.setOnClickListener(this);
        // Enabled with the resend text from the start, so the user can ask for a code straight
        // away instead of waiting for a countdown.
        mCountDownView.setEnabled(true);
        mCountDownView.setText(R.string.msm_resend);

        // Expected to be a fully qualified class name, as put by buildIntent(context, nextStep,
        // bundle).
        String nextStep = getIntent().getStringExtra("next_step");

        if (!TextUtils.isEmpty(nextStep)) {
            try {
                mNextClass = (Class<? extends Activity>) Class.forName(nextStep);
                mNextClassBundle = getIntent().getBundleExtra("next_step_params");
            } catch (ClassNotFoundException e) {
                mNextClass = null;
                mNextClassBundle = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing the dialog before dropping the reference means a request callback that arrives
        // later sees null and dismissProgressDialog does nothing.
        dismissProgressDialog();
        mProgressiveDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // While a request is running, the first back press only closes the dialog and cancels the
        // request; a second press leaves the screen.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            // Cancels only a request that is still live, so a finished or already cancelled handle
            // is left alone.
            if (mRequestHandle != null && !mRequestHandle.isFinished()
                    && !mRequestHandle.isCancelled()) {

                mRequestHandle.cancel(true);
            }
        } else {
            back();
        }
    }

    @Override
    public void onClick(View v) {
        final int _id = v.getId();
        if (R.id.title_bar_left_btn == _id) {
            back();
        } else if (R.id.btn_bind == _id) {
            clickSubmitResponse();
        } else if (v.getId() == R.id.btn_count_down) {
            getAuthCode();
        }
    }

    private void back() {
        finish();
    }

    /**
     * 提交绑定
     */
    private void clickSubmitResponse() {

        final String phone = mPhoneView.getText().toString().trim();
        final String authcode = mAuthcodeView.getText().toString().trim();

        // isPhoneValiable already sets the error on the phone field, so nothing else happens when
        // it returns false.
        if (isPhoneValiable(phone)) {
            if (TextUtils.isEmpty(authcode)) {
                mAuthcodeView.requestFocus();
                mAuthcodeView.setError(getString(R.string.find_verify_code_cant_null));
            } else if (authcode.length() > 6) {
                mAuthcodeView.requestFocus();
                mAuthcodeView.setError(getString(R.string.register_authcode_error));
            } else {
                showProgressDialog(0);
                mRequestHandle = Global.getInst().mLoginModel.wxBindPhone(phone, authcode, new LoginModel.OnLoginAPIEventListener() {

                    @Override
                    public void OnAPIInProgress(int step) {
                        return;
                    }

                    @Override
                    public void OnAPIFinish(int status, String errorDesc) {
                        // The dialog is closed before the isFinishing check so it goes away even
                        // when the result itself is ignored.
                        dismissProgressDialog();
                        if (!isFinishing()) {
                            // Status 0 counts as success; any other status shows the server's
                            // errorDesc and keeps the user on this screen.
                            if (status == 0) {
                                if (mNextClass != null) {
                                    try {
                                        Intent intent = new Intent(WXBindPhone.this, mNextClass);
                                        if (mNextClassBundle != null) {
                                            intent.putExtras(mNextClassBundle);
                                        }
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // 默认行为，显示提示
                                    Toast.makeText(getApplicationContext(), getString(R.string.wx_bind_success), Toast.LENGTH_SHORT).show();
                                }
                                // Reached on both success paths, so the bind screen always closes
                                // after a successful bind.
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), errorDesc, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 验证手机号码是否合法
     */
    private boolean isPhoneValiable(final String phone) {
        // Returns true only when StringUtils.isMobileNumber accepts the number; empty or rejected
        // input moves focus to the phone field and shows an error instead.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.mob_cannt_isnull));
        } else if (StringUtils.isMobileNumber(phone)) {
            return true;
        } else {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.login_mob_error));
        }
        return false;
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        final String phone = mPhoneView.getText().toString().trim();
        if (isPhoneValiable(phone)) {
            showProgressDialog(R.string.register_getting_authcode);
            // The countdown starts only when the server reports status 0, so a failed request
            // leaves the button clickable for another try.
            mRequestHandle = Global.getInst().mLoginModel.getAuthCode(phone, 4, new LoginModel.OnLoginAPIEventListener() {

                @Override
                public void OnAPIInProgress(int step) {
                    return;
                }

                @Override
                public void OnAPIFinish(int status, String errorDesc) {
                    dismissProgressDialog();
                    if (!isFinishing()) {
                        if (status == 0) {
                            mCountDownView.startCountDown();
                        } else {
                            Toast.makeText(getApplicationContext(), errorDesc, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    private void showProgressDialog(final int resId) {
        // Skips showing anything once the activity is finishing, because a dialog cannot be shown
        // on a window that is going away.
        if (!isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(this);
            }
            mProgressiveDialog.setMessage(resId);
            // Repeated calls only change the message of a dialog that is already showing.
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * Without a next step, a successful bind only shows a toast and closes.
     */
    public static Intent buildIntent(final Context context) {
        return new Intent(context, WXBindPhone.class);
    }

    /**
     * nextStep must be the fully qualified name of an Activity class; bundle, when not null,
     * becomes that activity's extras.
     */
    public static Intent buildIntent(final Context context, final String nextStep, Bundle bundle) {
        Intent intent = new Intent(context, WXBindPhone.class);
        intent.putExtra("next_step", nextStep);
        intent.putExtra("next_step_params", bundle);
        return intent;
    }
}
