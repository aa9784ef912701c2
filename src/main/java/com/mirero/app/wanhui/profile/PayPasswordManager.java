/*
 * Hosts a sequence of fragments for setting a first payment password, changing it after checking
 * the old one, or replacing it after an SMS code check. The intent extra decides whether the flow
 * opens on the manage screen or the set screen. mState records which flow is running and is set
 * before the new-password screen opens; back() and action() then branch on it together with
 * mIsSet. Network calls share one progress dialog that each callback dismisses, and a back press
 * while it shows cancels the pending auth request instead of navigating.
 */
package com.mirero.app.wanhui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.mirero.app.member.LoginModel;
import com.mirero.app.member.net.UserAPICheckPayPwd;
import com.mirero.app.member.net.UserAPIResetPayPwd;
import com.mirero.app.member.net.UserAPISetPayPwd;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.fragment.PayPasswordInitNew;
import com.mirero.app.wanhui.profile.fragment.PayPasswordInitNewAgain;
import com.mirero.app.wanhui.profile.fragment.PayPasswordManage;
import com.mirero.app.wanhui.profile.fragment.PayPasswordOld;
import com.mirero.app.wanhui.profile.fragment.PayPasswordSms;
import com.mirero.app.wanhui.profile.fragment.SetPayPassword;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

 public class PayPasswordManager extends FragmentGroupActivity {

    /**
     * Each id is the previous one plus one, so the ids run 1 through 6; getPrimaryFragmentClass
     * maps each of them to a fragment class.
     */
    public static final int FRAGMENT_ID_SET_PAY_PASSWORD = 1;
    public static final int FRAGMENT_ID_PAY_PASSWORD_MANAGE = FRAGMENT_ID_SET_PAY_PASSWORD + 1;
    public static final int FRAGMENT_ID_PAY_PASSWORD_SMS = FRAGMENT_ID_PAY_PASSWORD_MANAGE + 1;
    public static final int FRAGMENT_ID_INPUT_PAY_PASSWORD_OLD = FRAGMENT_ID_PAY_PASSWORD_SMS + 1;
    public static final int FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW = FRAGMENT_ID_INPUT_PAY_PASSWORD_OLD + 1;
    public static final int FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW_AGAIN = FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW + 1;

    /**
     * Intent extra key, written by buildIntent and read once in initPrimaryFragment.
     */
    public static final String IS_SET_PAY_PWD = "is_set_pay_pwd";

    /**
     * Flow states run 0 through 3; the state stays STATE_UNKNOWN until goToPayPasswordOld,
     * setPayPassword or a successful isAuthCorrect picks one.
     */
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_INIT_PASSWORD = STATE_UNKNOWN + 1;
    public static final int STATE_RESET_PASSORD= STATE_INIT_PASSWORD + 1;
    public static final int STATE_FIND_PASSORD = STATE_RESET_PASSORD + 1;
    private String mPassword;
    private boolean mIsSame = true;
    /**
     * True when a payment password already exists; back() and action() require it for the reset
     * and find flows and require it false for the init flow.
     */
    private boolean mIsSet;
    private int mState = STATE_UNKNOWN;
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Holds the handle of the latest getAuthCode or isAuthCorrect request so onBackPressed can
     * cancel it; the three pay-password calls return their handle to the caller instead.
     */
    private RequestHandle mRequestHandle;
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String pasword) {
        this.mPassword = pasword;
    }

    public boolean isIsSet() {
        return mIsSet;
    }

    public boolean isIsSame() {
        return mIsSame;
    }

    public void setIsSame(boolean isSame) {
        this.mIsSame = isSame;
    }

    public int getState() {
        return mState;
    }

    private void setState(int state) {
        this.mState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void initPrimaryFragment() {
        // A missing extra reads as false, so the flow then starts on the set-password screen.
        mIsSet = getIntent().getBooleanExtra(IS_SET_PAY_PWD, false);
        if(mIsSet) {
            switchPrimaryFragment(FRAGMENT_ID_PAY_PASSWORD_MANAGE);
        } else {
            switchPrimaryFragment(FRAGMENT_ID_SET_PAY_PASSWORD);
        }
    }
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {

        Class<? extends Fragment> clazz;
        switch (fragmentId) {
            case FRAGMENT_ID_SET_PAY_PASSWORD:
                clazz = SetPayPassword.class;
                break;
            case FRAGMENT_ID_PAY_PASSWORD_MANAGE:
                clazz = PayPasswordManage.class;
                break;
            case FRAGMENT_ID_PAY_PASSWORD_SMS:
                clazz = PayPasswordSms.class;
                break;
            case FRAGMENT_ID_INPUT_PAY_PASSWORD_OLD:
                clazz = PayPasswordOld.class;
                break;
            case FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW:
                clazz = PayPasswordInitNew.class;
                break;
            case FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW_AGAIN:
                clazz = PayPasswordInitNewAgain.class;
                break;
            default:
                // Any id outside 1 to 6, including 0, is rejected here.
                throw new IllegalArgumentException();

        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // No fragment receives arguments.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;

    }

    @Override
    public void onBackPressed() {

        // While the dialog shows, a back press only dismisses it and cancels the auth request if
        // it is still running; the screen stays, and the next back press navigates.
        if(mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            if(mRequestHandle != null && !mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
        } else {
            back();
        }

    }

    /**
     * Closes the activity from the two entry screens and sends the SMS and old-password screens
     * back to manage. The new-password screen returns according to the flow: for example, with
     * mIsSet true and STATE_RESET_PASSORD it returns to the old-password screen. If no state
     * combination matches, such as STATE_UNKNOWN, nothing happens.
     */
    public void back() {
        if(mCurrentPrimaryFragment instanceof PayPasswordManage || mCurrentPrimaryFragment instanceof SetPayPassword) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof PayPasswordSms || mCurrentPrimaryFragment instanceof PayPasswordOld) {
            switchPrimaryFragment(FRAGMENT_ID_PAY_PASSWORD_MANAGE);
        } else if (mCurrentPrimaryFragment instanceof PayPasswordInitNew) {
            if(mIsSet && getState() == STATE_RESET_PASSORD) {
                switchPrimaryFragment(FRAGMENT_ID_INPUT_PAY_PASSWORD_OLD);
            } else if(mIsSet && getState() == STATE_FIND_PASSORD){
                switchPrimaryFragment(FRAGMENT_ID_PAY_PASSWORD_MANAGE);
            } else if(!mIsSet && getState() == STATE_INIT_PASSWORD) {
                switchPrimaryFragment(FRAGMENT_ID_SET_PAY_PASSWORD);
            }
        } else if (mCurrentPrimaryFragment instanceof PayPasswordInitNewAgain) {
            // The confirm screen always returns to the new-password entry.
            switchPrimaryFragment(PayPasswordManager.FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW);
        }
    }

    public void showProgressDialog(int message) {
        // No dialog is shown on a closing activity; otherwise the dialog is created once, reused,
        // and gets the new message on each call.
        if(isFinishing()) {
            return;
        }
        if(mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(this);

        }
        mProgressiveDialog.setMessage(message);
        if(!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressiveDialog!= null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }
    /**
     * Requests a code for the stored user's phone with type 5 and keeps the handle for cancelling.
     */
    public void getAuthCode() {
        showProgressDialog(R.string.register_getting_authcode);
        mRequestHandle = Global.getInst().mLoginModel.getAuthCode (Global.getInst().mUserModel.getUser().getPhone(),
                5, new LoginModel.OnLoginAPIEventListener() {

            @Override
            public void OnAPIInProgress(int percent) {
            }

            @Override
            public void OnAPIFinish(int status, String statusText) {
                dismissProgressDialog();
                // The reply can arrive after the activity has begun finishing, so it is then
                // ignored.
                if(isFinishing()) {
                    return ;
                }
                if (status == 0) {
                    // Moves to the SMS screen only if the manage screen is still current when the
                    // reply arrives.
                    if(mCurrentPrimaryFragment instanceof PayPasswordManage) {
                        switchPrimaryFragment(FRAGMENT_ID_PAY_PASSWORD_SMS);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), statusText, Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    /**
     * Checks the entered code against the user's phone.
     */
    public void isAuthCorrect(String code, int type) {
        showProgressDialog(R.string.register_phone_verify);
          mRequestHandle = Global.getInst().mLoginModel.isAuthCorrect(Global.getInst().mUserModel.getUser().getPhone(), code, type,
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse result) {
                        dismissProgressDialog();
                        if(isFinishing()) {
                            return ;
                        }
                        if (result.status == 0) {
                            // Records the find flow before opening the new-password screen, so
                            // back() returns to manage and action() sends setPayPwd with type 2.
                            setState(STATE_FIND_PASSORD);
                            switchPrimaryFragment(FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW);
                        } else {
                            Toast.makeText(getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends a set-password request with the given verify type; on status 0 it shows a success
     * toast and closes the activity, otherwise it shows the server message.
     */
    public RequestHandle setPayPwd (String password, int  phone_verify_type) {
        UserAPISetPayPwd api = new UserAPISetPayPwd(password, phone_verify_type);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse result) {
                dismissProgressDialog();
                if (result.status == 0) {
                           Toast.makeText(getApplicationContext(), getString(R.string.set_succeed), Toast.LENGTH_SHORT).show();
                           finish();
                } else {
                    Toast.makeText(getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
                }
               
            }
        });
        return WandaRestClient.execute(api);
    }
    public RequestHandle checkOldPayPwd (String password) {
        UserAPICheckPayPwd api = new UserAPICheckPayPwd(password);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse result) {
                dismissProgressDialog();
                // An accepted old password leads to the new-password screen; a rejected one leaves
                // the user on the current screen with the server message.
                if (result.status == 0) {
                	switchPrimaryFragment(FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW);
                } else {
                    Toast.makeText(getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
                }
                // The old-password field is cleared after every reply, accepted or not, as long as
                // that screen is still current.
                if(mCurrentPrimaryFragment instanceof PayPasswordOld) {
                    ((PayPasswordOld)mCurrentPrimaryFragment).clear();
                }
            }
        });
        return WandaRestClient.execute(api);
    }
    /**
     * Sends the new password for the change flow; on success the activity closes, and otherwise
     * the server message is shown.
     */
    public RequestHandle resetPayPwd (String password) {
        UserAPIResetPayPwd api = new UserAPIResetPayPwd(password);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse result) {
                dismissProgressDialog();
                if (result.status == 0) {
                       Toast.makeText(getApplicationContext(), getString(R.string.set_succeed), Toast.LENGTH_SHORT).show();
                       finish();
                } else {
                    Toast.makeText(getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
        return WandaRestClient.execute(api);
    }

    public void goToPayPasswordOld() {
        // The state must be set before the switch so that back() and action() take the
        // change-password branch.
        setState(STATE_RESET_PASSORD);
        switchPrimaryFragment(FRAGMENT_ID_INPUT_PAY_PASSWORD_OLD);
    }
    public void setPayPassword() {
        // Marks the first-time flow, which action() maps to setPayPwd with type 1.
        setState(STATE_INIT_PASSWORD);
        switchPrimaryFragment(FRAGMENT_ID_INPUT_PAY_PASSWORD_NEW);
    }
    /**
     * Shows the dialog and then picks the request: the find flow with a password already set sends
     * setPayPwd type 2, the reset flow sends resetPayPwd, and the init flow with no password sends
     * setPayPwd type 1. For any other combination, no request is sent.
     */
    public void action(String password) {
        showProgressDialog(0);
        if(this.isIsSet() && getState() == STATE_FIND_PASSORD) {
            setPayPwd(password, 2);
        } else if (this.isIsSet() && getState() == STATE_RESET_PASSORD) { 
            resetPayPwd(password);
        } else if (!this.isIsSet() && getState() == STATE_INIT_PASSWORD) {
            setPayPwd(password, 1);
        }
    }

    /**
     * Builds the launch intent; isSet chooses the first screen, which is manage when true and set
     * when false.
     */
    public static Intent buildIntent(Context context, boolean isSet) {
        Intent intent = new Intent(context, PayPasswordManager.class);
        intent.putExtra(IS_SET_PAY_PWD, isSet);
        return intent;
    }
}
