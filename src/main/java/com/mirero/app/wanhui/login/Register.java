/*
 * Runs a two-step phone registration screen, with one step-one and one step-two fragment in a
 * shared stub. userIsExist stores the phone and password, then asks the server whether the number
 * is registered. A registered number gets a prompt that hands the phone back to the caller or to
 * Login. An unregistered one goes to checkSms, which either requests an SMS code (moving to step
 * two) or registers at once and then logs in, opening Home. Every request is held in
 * mRequestHandle so Back can cancel it, and one progress dialog stays up across chained requests.
 */
package com.mirero.app.wanhui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.LoginModel;
import com.mirero.app.member.net.LoginAPICheckSms;
import com.mirero.app.member.net.LoginAPIUserExist;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.fragment.RegisterFirstStep;
import com.mirero.app.wanhui.login.fragment.RegisterSecondStep;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class Register extends FragmentGroupActivity {

    /**
     * Values for REGISTER_INTENT_EXTRA_SOURCE; they decide what OK on the "already registered"
     * prompt does, and buildIntent rejects any other value.
     */
    public static final int REGISTER_SOURCE_TYPE_LOGIN = 1;
    public static final int REGISTER_SOURCE_TYPE_NOT_LOGIN = 2;

    public static final String REGISTER_INTENT_EXTRA_PHONE_NUMBER = "phone_number";
    public static final String REGISTER_INTENT_EXTRA_SOURCE = "source";

    public static final int RESULTCODE_REGISTE_OK = 101;

    public static final int REGISTER_FIRST_STEP_INDEX = 0;
    public static final int REGISTER_SECOND_STEP_INDEX = 1;

    public static final String ON_SAVE_INSTANCE_STATE_PHONE = "phone";
    public static final String ON_SAVE_INSTANCE_STATE_PASSWORD = "password";

    /**
     * Only the latest request; each call overwrites it, so onBackPressed can cancel only the
     * request in flight.
     */
    private RequestHandle mRequestHandle;

    private ProgressiveDialog mProgressiveDialog;
    /**
     * Built once by showLoginDialog and reused on later calls; dismissed and cleared in onDestroy.
     */
    private AlertDialog mLoginDialog;

    /**
     * Set by the launching intent, restored state or userIsExist; getAuthCode, register and the
     * login prompt all read it, so it must be set before they run.
     */
    private String mPhone;
    private String mPassword;

    private int mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        // Saved state below overrides the intent phone, so an edit made before recreation
        // survives.
        mPhone = getIntent().getStringExtra(REGISTER_INTENT_EXTRA_PHONE_NUMBER);

        if (null != savedInstanceState) {
            mPhone = savedInstanceState.getString(ON_SAVE_INSTANCE_STATE_PHONE);
            mPassword = savedInstanceState.getString(ON_SAVE_INSTANCE_STATE_PASSWORD);
        }

        // A missing source extra falls back to the login flow.
        mSource = getIntent().getIntExtra(REGISTER_INTENT_EXTRA_SOURCE, REGISTER_SOURCE_TYPE_LOGIN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps dialogs from outliving the activity window.
        dismissProgressDialog();
        mProgressiveDialog = null;

        if (mLoginDialog != null) {
            mLoginDialog.dismiss();
            mLoginDialog = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ON_SAVE_INSTANCE_STATE_PHONE, mPhone);
        outState.putString(ON_SAVE_INSTANCE_STATE_PASSWORD, mPassword);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhone = savedInstanceState.getString(ON_SAVE_INSTANCE_STATE_PHONE);
        mPassword = savedInstanceState.getString(ON_SAVE_INSTANCE_STATE_PASSWORD);
    }

    @Override
    public void onBackPressed() {
        // While a request is running, Back only dismisses the progress dialog and cancels the live
        // request, leaving the current step on screen.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            if (mRequestHandle != null && !mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
        } else if (mCurrentPrimaryFragment instanceof RegisterSecondStep) {
            switchPrimaryFragment(REGISTER_FIRST_STEP_INDEX);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
            case REGISTER_FIRST_STEP_INDEX:
                clazz = RegisterFirstStep.class;
                break;
            case REGISTER_SECOND_STEP_INDEX:
                clazz = RegisterSecondStep.class;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(REGISTER_FIRST_STEP_INDEX);
    }

    /**
     * Requests an SMS code for mPhone. On success it moves step one to step two, or restarts the
     * countdown when already on step two; on failure it shows the server message.
     */
    public void getAuthCode() {
        showProgressDialog();
        mRequestHandle = Global.getInst().mLoginModel.getAuthCode(mPhone,
                1, new LoginModel.OnLoginAPIEventListener() {
                    @Override
                    public void OnAPIInProgress(int step) {

                    }

                    @Override
                    public void OnAPIFinish(int status, String msg) {
                        dismissProgressDialog();
                        // The dialog is dismissed before this check so it does not leak when the
                        // activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        if (status == 0) {
                            if (mCurrentPrimaryFragment instanceof RegisterFirstStep) {
                                switchPrimaryFragment(REGISTER_SECOND_STEP_INDEX);
                            } else if (mCurrentPrimaryFragment instanceof RegisterSecondStep) {
                                ((RegisterSecondStep)mCurrentPrimaryFragment).startCountDown();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Registers mPhone and mPassword with the given code. On success the progress dialog is left
     * up and login runs straight away; only failure dismisses it, showing register_fail filled
     * with the server message.
     */
    public void register(String authcode) {
        showProgressDialog();
        mRequestHandle = Global.getInst().mLoginModel.register(mPhone, mPassword, authcode,
                new LoginModel.OnLoginAPIEventListener() {
                    @Override
                    public void OnAPIInProgress(int step) {
                    }
                    @Override
                    public void OnAPIFinish(int status, String msg) {
                        if (status == 0) {
                            login(mPhone, mPassword, "");
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getApplicationContext(), getString(R.string.register_fail, msg),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Entry point of the flow: stores the credentials first, since every later request in the
     * chain reads the fields rather than taking arguments.
     */
    public void userIsExist(String phone, String password) {
        mPhone = phone;
        mPassword = password;

        showProgressDialog();
        mRequestHandle = Global.getInst().mLoginModel.isUserExist(mPhone, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (response.status == 0) {
                    LoginAPIUserExist.LoginAPIUserExistResponse r = (LoginAPIUserExist.LoginAPIUserExistResponse)response;
                    // An existing number stops registration and offers the login prompt; otherwise
                    // the SMS check decides the next request.
                    if (r.isExist) {
                        showLoginDialog();
                    } else {
                        checkSms();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), response.msg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Final step after a successful register. Success starts the message center's automatic check
     * and opens Home with FLAG_ACTIVITY_CLEAR_TOP, then finishes this screen; failure only shows
     * the message.
     */
    private void login(String phone, String password, String imageAuthCode) {
        mRequestHandle = Global.getInst().mLoginModel.loginMobile(phone, password, imageAuthCode,
                new LoginModel.OnLoginAPIEventListener() {
                    @Override
                    public void OnAPIInProgress(int step) {
                    }
                    @Override
                    public void OnAPIFinish(int status, String msg) {
                        dismissProgressDialog();
                        if (status == 0) {
                            Global.getInst().mMessageCenter.startAutoCheck();
                            Intent intent = new Intent(Register.this, Home.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void checkSms() {
        // Does not dismiss showProgressDialog's state itself beyond the dismiss below; getAuthCode
        // and register both show the dialog again before their own request.
        mRequestHandle = Global.getInst().mLoginModel.checkSms(new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (response.status == 0) {
                    LoginAPICheckSms.LoginAPICheckSmsResponse r = (LoginAPICheckSms.LoginAPICheckSmsResponse)response;
                    // Valid result leads to requesting an SMS code through the steps; otherwise
                    // the auth code from this response goes straight into register.
                    if (r.isValid) {
                        getAuthCode();
                    } else {
                        register(r.authCode);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), response.msg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates the dialog once and reuses it; showing it again while visible is a no-op, and
     * nothing is shown once the activity is finishing.
     */
    public void showProgressDialog() {
        if (!isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(this);
                mProgressiveDialog.setMessage(R.string.loading);
            }
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    /**
     * Safe to call with no dialog created or when it is already hidden, which the chained
     * callbacks rely on.
     */
    public void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * On OK, a login-sourced launch returns RESULT_OK with the phone in the result intent, while a
     * not-login launch opens Login for that phone; both then finish. Cancel only closes the
     * prompt.
     */
    public void showLoginDialog() {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (REGISTER_SOURCE_TYPE_LOGIN == mSource) {
                        Intent data = new Intent();
                        data.putExtra(REGISTER_INTENT_EXTRA_PHONE_NUMBER, Register.this.mPhone);
                        setResult(RESULT_OK, data);
                    } else if (REGISTER_SOURCE_TYPE_NOT_LOGIN == mSource) {
                        startActivity(Login.buildIntent(getApplicationContext(), Register.this.mPhone));
                    }
                    finish();
                }
            };

        if (mLoginDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_tip);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(R.string.register_cellphone_exists);
            builder.setPositiveButton(android.R.string.ok, onClickListener);
            builder.setNegativeButton(android.R.string.cancel, null);

            // builder.show() already displays the dialog on first use, so the show() below only
            // matters on later calls.
            mLoginDialog = builder.show();
        }
        mLoginDialog.show();
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Builds the launch intent with the phone and source; any source other than the two constants
     * throws IllegalArgumentException before an intent is made.
     */
    public static Intent buildIntent(Context context, String phone, int source) {
        if (REGISTER_SOURCE_TYPE_LOGIN == source || REGISTER_SOURCE_TYPE_NOT_LOGIN == source) {
            Intent intent = new Intent(context, Register.class);
            intent.putExtra(REGISTER_INTENT_EXTRA_PHONE_NUMBER, phone);
            intent.putExtra(REGISTER_INTENT_EXTRA_SOURCE, source);
            return intent;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
