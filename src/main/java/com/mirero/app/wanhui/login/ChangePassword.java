/*
 * Lets the logged-in user change their password, and offers a "forget password" path. Submit
 * checks the three fields and then calls LoginModel.changePassword. The forget link instead runs
 * an SMS check and, if it is valid, opens FindPassword with the user's phone number. One progress
 * dialog is shown during either request and dismissed in its callback. Only the SMS check's
 * RequestHandle is kept, so only that request can be cancelled by pressing back.
 */
package com.mirero.app.wanhui.login;

import android.app.Activity;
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
import com.mirero.app.member.net.LoginAPICheckSms;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class ChangePassword extends Activity implements View.OnClickListener {
    private EditText mOldPasswordView;
    private EditText mNewPasswordView;
    private EditText mNewPasswordAgainView;
    private Button mLoginView;
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Assigned only in checkSms; the change-password request is not tracked here.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * The title bar's right button is reused as the submit button, and the left button closes the
     * screen.
     */
    private void initView() {
        mOldPasswordView =
            (EditText) findViewById(R.id.et_change_password_input_old);
        mNewPasswordView =
            (EditText) findViewById(R.id.et_change_password_input_new);
        mNewPasswordAgainView =
            (EditText) findViewById(R.id.et_change_password_input_new_again);
        TextView forgetPasswordLinkView =
            (TextView) findViewById(R.id.tv_forget_password_link);
        forgetPasswordLinkView.setOnClickListener(this);

        // Created once and reused by showProgressDialog and dismissProgressDialog.
        mProgressiveDialog = new ProgressiveDialog(this);

        //init title
        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText(R.string.my_profile_change_password);

        ImageButton btnLeft =
            (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        mLoginView = (Button) findViewById(R.id.title_bar_right_btn);
        mLoginView.setVisibility(View.VISIBLE);
        mLoginView.setText(getResources().getString(R.string.submit));
        mLoginView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the destroyed activity; nulling
        // it makes later dismiss calls no-ops.
        if (null != mProgressiveDialog) {
            mProgressiveDialog.dismiss();
            mProgressiveDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to close, submit, or start the SMS check.
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            this.finish();
        } else if (R.id.title_bar_right_btn == id) {
            clickSubmitResponse();
        } else if (R.id.tv_forget_password_link == id) {
            // The analytics event is recorded before the SMS check starts.
            MobclickAgent.onEvent(this, "REGISTER_RESET_PASSWORD");
            checkSms();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When a request's dialog is showing, it is closed, and a still-pending SMS check is
        // cancelled.
        if (null != mProgressiveDialog && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            if (null != mRequestHandle
                    && !mRequestHandle.isFinished()
                    && !mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
        } else {
            this.finish();
        }
    }

    private void checkSms() {
        // Shows the dialog before the request so the user sees progress until the callback
        // dismisses it.
        showProgressDialog();

        LoginModel loginModel = Global.getInst().mLoginModel;
        mRequestHandle = loginModel.checkSms(new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // Dismisses before the isFinishing check so the dialog closes even when no further
                // UI should be shown.
                dismissProgressDialog();
                if (isFinishing()) return;
                // Status 0 is success; only then is the response cast to the SMS-check type.
                if (response.status == 0) {
                    LoginAPICheckSms.LoginAPICheckSmsResponse result =
                        (LoginAPICheckSms.LoginAPICheckSmsResponse) response;
                    // A valid result opens FindPassword prefilled with the current user's phone;
                    // otherwise a "find_password_unused" toast is shown.
                    if (result.isValid) {
                        startActivity(FindPassword.buildIntent(ChangePassword.this,
                            Global.getInst().mUserModel.getUser().getPhone()));
                    } else {
                        Toast t = Toast.makeText(ChangePassword.this,
                            R.string.find_password_unused, Toast.LENGTH_SHORT);
                        t.show();
                    }
                } else {
                    // Non-zero status shows the server's message using the application context.
                    Toast.makeText(ChangePassword.this.getApplicationContext(),
                            response.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: all three fields non-empty, then each length within 6 to 16,
     * then the two new values equal. The first failure marks and focuses that field and stops. For
     * example, an old password of "abc" passes the empty checks but fails 3 < 6.
     */
    private void clickSubmitResponse() {
        String oldPassword = mOldPasswordView.getText().toString();
        String newPassword = mNewPasswordView.getText().toString();
        String newPasswordAgain = mNewPasswordAgainView.getText().toString();

        if (TextUtils.isEmpty(oldPassword)) {
            mOldPasswordView.setError(getString(R.string.password_is_not_null));
            mOldPasswordView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            mNewPasswordView.setError(getString(R.string.password_is_not_null));
            mNewPasswordView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(newPasswordAgain)) {
            mNewPasswordAgainView.setError(getString(R.string.password_is_not_null));
            mNewPasswordAgainView.requestFocus();
            return;
        }

        if (oldPassword.length() > 16 || oldPassword.length() < 6) {
            mOldPasswordView.setError(getString(R.string.password_error));
            mOldPasswordView.requestFocus();
            return;
        }

        if (newPassword.length() > 16 || newPassword.length() < 6) {
            mNewPasswordView.setError(getString(R.string.password_error));
            mNewPasswordView.requestFocus();
            return;
        }

        if (newPasswordAgain.length() > 16 || newPasswordAgain.length() < 6) {
            mNewPasswordAgainView.setError(getString(R.string.password_error));
            mNewPasswordAgainView.requestFocus();
            return;
        }

        // A mismatch is reported only by a toast; neither field gets an error mark.
        if (!newPassword.equals(newPasswordAgain)) {
            Toast.makeText(getApplicationContext(),
                getString(R.string.register_two_password_unmatch), Toast.LENGTH_SHORT).show();
            return;
        }

        changePassword(oldPassword, newPassword);
    }

    private void changePassword(String oldpassword, String password) {
        // Submit is disabled while the request runs so it cannot be sent twice, and it is
        // re-enabled in OnAPIFinish whatever the outcome.
        mLoginView.setEnabled(false);
        showProgressDialog();

        LoginModel loginModel = Global.getInst().mLoginModel;
        loginModel.changePassword(oldpassword, password, new LoginModel.OnLoginAPIEventListener() {

            @Override
            public void OnAPIInProgress(int step) {}

            @Override
            public void OnAPIFinish(int status, String msg) {
                mLoginView.setEnabled(true);
                dismissProgressDialog();
                // Status 0 shows the success toast and closes the screen; any other status shows
                // the server message and keeps the form open.
                if (status == 0) {
                    //change password succeed.
                    Toast.makeText(ChangePassword.this.getApplicationContext(),
                            R.string.change_password_succeed, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChangePassword.this.getApplicationContext(),
                            msg, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    private void showProgressDialog() {
        // The message is set on every show, so the dialog always reads "loading".
        mProgressiveDialog.setMessage(R.string.loading);
        mProgressiveDialog.show();
    }

    private void dismissProgressDialog() {
        // Guards against a null dialog after onDestroy and against dismissing one that is not
        // showing.
        if (null != mProgressiveDialog && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * Builds the intent other screens use to open this activity.
     */
    public static Intent buildIntent(Context c) {
        return new Intent(c, ChangePassword.class);
    }
}
