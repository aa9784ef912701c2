/*
 * Runs a three-step password-recovery flow inside one activity by swapping step fragments into a
 * single container. Step one calls userIsExist, which checks the phone with the server and then
 * either requests an auth code (moving to step two) or offers registration. isAuthCorrect moves to
 * step three, and findPassword submits the new password and returns the phone to the caller. The
 * steps share mPhone, one progress dialog and mRequestHandle. Each request shows the dialog and
 * its callback dismisses it; most callbacks skip UI changes when the activity is finishing.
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
import com.mirero.app.member.net.LoginAPIUserExist;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.fragment.FindPasswordFirstStep;
import com.mirero.app.wanhui.login.fragment.FindPasswordSecondStep;
import com.mirero.app.wanhui.login.fragment.FindPasswordThirdStep;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class FindPassword extends FragmentGroupActivity {

    /**
     * Extra key for the phone number passed in by the caller; read once in onCreate.
     */
    public static final String FIND_PASSWORD_INTENT_EXTRA_PHONE_NUMBER = "phone_number";
    /**
     * Key under which the phone is returned with RESULT_OK after a successful password change.
     */
    public static final String RESULTCODE_PHONE_NUMBER = "resultCodePhoneNumber";

    /**
     * Fragment ids that getPrimaryFragmentClass maps to the step classes; goBack walks them in
     * reverse order.
     */
    private static final int FIND_PASSWORD_FIRST_STEP_INDEX = 0;
    private static final int FIND_PASSWORD_SECOND_STEP_INDEX = 1;
    private static final int FIND_PASSWORD_THIRE_STEP_INDEX = 2;

    /**
     * Created lazily by showProgressDialog and reused for every request, then cleared in
     * onDestroy.
     */
    private ProgressiveDialog mProgressiveDialog;

    /**
     * Built on the first unregistered result and reshown on later ones.
     */
    private AlertDialog mUnRegisterDialog;

    /**
     * Starts as the intent extra and is replaced by userIsExist; it is sent with the auth-code
     * request and the auth check, and returned as the result.
     */
    private String mPhone;
    private String mAuthCode;

    /**
     * Only the latest request is kept, because each new request overwrites it, so a back press can
     * cancel only the most recent one.
     */
    private RequestHandle mRequestHandle;//Handle while requsting remote server.

    /****************************************
     * Activity's life cycle
     ****************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        // getStringExtra returns null when the extra is absent, so mPhone may stay null until
        // userIsExist sets it.
        mPhone = getIntent().getStringExtra(FIND_PASSWORD_INTENT_EXTRA_PHONE_NUMBER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause in onPause.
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
        // Dismissing before the window is torn down keeps a showing dialog from outliving its
        // activity.
        dismissProgressDialog();
        mProgressiveDialog = null;
        if(mUnRegisterDialog !=  null){
            mUnRegisterDialog.dismiss();
            mUnRegisterDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // If there is process dialog showed, dimiss it, There is opreations to cancel the requestHandle.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            // While a request is pending, back only dismisses and cancels; a second press is
            // needed to change steps.
            mProgressiveDialog.dismiss();
            // There is request just now. Cancel it.
            if (mRequestHandle != null && !mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
        } else {
            goBack();
        }
    }

    public void goBack() {
        // Step two returns to step one and step three returns to step two. From step one, or any
        // other fragment, the activity finishes without setting a result.
        if (mCurrentPrimaryFragment instanceof FindPasswordSecondStep) {
            switchPrimaryFragment(FIND_PASSWORD_FIRST_STEP_INDEX);
        } else if (mCurrentPrimaryFragment instanceof FindPasswordThirdStep) {
            switchPrimaryFragment(FIND_PASSWORD_SECOND_STEP_INDEX);
        } else {
            finish();
        }
    }
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
            case FIND_PASSWORD_FIRST_STEP_INDEX:
                clazz = FindPasswordFirstStep.class;
                break;
            case FIND_PASSWORD_SECOND_STEP_INDEX:
                clazz = FindPasswordSecondStep.class;
                break;
            case FIND_PASSWORD_THIRE_STEP_INDEX:
                clazz = FindPasswordThirdStep.class;
                break;
            default:
                // Any id other than the three step ids is rejected.
                throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // No argument bundle is passed; steps can read the shared phone through getPhone.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // All steps share one container, so switching replaces the visible step.
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // The flow always starts at step one.
        switchPrimaryFragment(FIND_PASSWORD_FIRST_STEP_INDEX);
    }
    /**
     * Status 0 means success: a toast, then mPhone is returned under RESULTCODE_PHONE_NUMBER with
     * RESULT_OK and the activity finishes. Any other status shows the server message and stays on
     * the current step.
     */
    public void findPassword(String pwd) {
        showProgressDialog(R.string.find_changing_password);
        mRequestHandle = Global.getInst().mLoginModel.findPassword(pwd,new LoginModel.OnLoginAPIEventListener() {
            
            // Progress updates are ignored; only the progress dialog signals activity.
            @Override
            public void OnAPIInProgress(int progress) {
               
            }
            
            @Override
            public void OnAPIFinish(int status, String msg) {
                dismissProgressDialog();
                if (status == 0) {
                    Toast.makeText(getApplicationContext(),R.string.find_change_password_success, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra(RESULTCODE_PHONE_NUMBER, mPhone);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                
            }
        });
                
    }

    /**
     * Requests an auth code for mPhone, passing 2 as the second argument. On success from step one
     * it moves to step two. From step two, where this acts as a resend, it restarts that
     * fragment's countdown.
     */
    public void getAuthCode() {
        showProgressDialog(R.string.register_getting_authcode);
        mRequestHandle = Global.getInst().mLoginModel.getAuthCode(mPhone, 2,
                new LoginModel.OnLoginAPIEventListener() {
                    @Override
                    public void OnAPIInProgress(int progress) {
                    }

                    @Override
                    public void OnAPIFinish(int status, String msg) {
                        dismissProgressDialog();
                        // Must to see this situation. User clicked Cancel button quickly.
                        if (!isFinishing()) {
                            if (status == 0) {
                                if (mCurrentPrimaryFragment instanceof FindPasswordFirstStep) {
                                    switchPrimaryFragment(FIND_PASSWORD_SECOND_STEP_INDEX);
                                } else if (mCurrentPrimaryFragment instanceof FindPasswordSecondStep) {
                                    ((FindPasswordSecondStep)mCurrentPrimaryFragment).startCountDown();
                                }
                            } else {
                                // somthing error, show the errro message.
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    /**
     * The positive button opens Register with mPhone and 2; the negative button only closes the
     * dialog.
     */
    private void showUnRegisteredDialog(){
        // If user clicked the OK button
        DialogInterface.OnClickListener OnClickListener = new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // register
                startActivity(Register.buildIntent(getApplicationContext(), mPhone, 2));
                
            }
        };
        
        // On first use, builder.show() both creates and displays the dialog, so the following
        // show() has no further effect. On later calls, that show() redisplays the cached dialog.
        if (mUnRegisterDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_tip);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(R.string.find_password_unregister_mob);
            builder.setPositiveButton(R.string.go_register, OnClickListener);
            builder.setNegativeButton(R.string.cancel,null);
            mUnRegisterDialog = builder.show();
        }
        mUnRegisterDialog.show();
    }
    /**
     * Entry point for step one. It stores the phone before the request so that getAuthCode and
     * Register use the same number.
     */
    public void userIsExist(String phone) {
        mPhone = phone;
        showProgressDialog(R.string.register_phone_verify);
        mRequestHandle = Global.getInst().mLoginModel.isUserExist(mPhone,
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        dismissProgressDialog();
                        // Must to see this situation. User clicked Cancel
                        // button quickly.
                        if (!isFinishing()) {
                            if (response.status == 0) {
                                // The cast relies on a successful isUserExist response being the
                                // user-exist response subtype.
                                LoginAPIUserExist.LoginAPIUserExistResponse resp = (LoginAPIUserExist.LoginAPIUserExistResponse)response;
                                if(resp.isExist){
                                    // user is registered, request the auth code.
                                    getAuthCode();
                                }else {
                                    // user is not registered, ask whether to register
                                    showUnRegisteredDialog();
                                }
                            } else {
                                // somthing error, show the errro message.
                                Toast.makeText(getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing while finishing. Reusing one dialog and updating its text lets chained
     * requests, such as userIsExist followed by getAuthCode, show the same dialog.
     */
    public void showProgressDialog(int msgId) {
        if (!isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(this);
            }
            mProgressiveDialog.setMessage(msgId);
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is hidden, so callbacks and onDestroy can call
     * it unconditionally.
     */
    public void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * Stores the code and checks it together with mPhone; logicId comes from the calling step.
     * Status 0 moves to step three, and any other status shows the server message.
     */
    public void isAuthCorrect(String authcode, int logicId) {
        mAuthCode = authcode;
        showProgressDialog(R.string.register_phone_verify);
        mRequestHandle = Global.getInst().mLoginModel.isAuthCorrect(mPhone, mAuthCode,
                logicId,
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        dismissProgressDialog();
                        // Must to see this situation. User clicked Cancel
                        // button quickly.
                        if (!isFinishing()) {
                            if (response.status == 0) {
                                switchPrimaryFragment(FIND_PASSWORD_THIRE_STEP_INDEX);
                            } else {
                                // somthing error, show the errro message.
                                Toast.makeText(getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    /**
     * Gives the step fragments the current phone, which may be null before step one completes.
     */
    public String getPhone() {
        return mPhone;
    }

    /**
     * Builds the launch intent; the phone travels under FIND_PASSWORD_INTENT_EXTRA_PHONE_NUMBER
     * and prefills mPhone.
     */
    public static Intent buildIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, FindPassword.class);
        intent.putExtra(FIND_PASSWORD_INTENT_EXTRA_PHONE_NUMBER, phoneNumber);
        return intent;
    }

}
