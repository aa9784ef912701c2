/*
 * Runs password recovery as a sequence of step fragments in one container, and makes the network
 * calls the steps ask for through its public methods. Step type 1 is FindPasswordSecondStep and
 * type 2 is FindPasswordThirdStep, and the flow starts at type 1. requestAuthCode has a code sent
 * to the phone. sendVerifyCode checks that code and then asks whether an extra safety check is
 * needed, possibly opening that check as another screen under request code 2. resetPassword
 * finally sends the new encoded password. phoneNumber and authCode are stored by the earlier calls
 * and read by resetPassword, and one progress dialog is shown and hidden around each call.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.request.ResetPasswordRequest;
import com.galvalio.account.request.SafetyVerifyRequest;
import com.galvalio.account.request.VerifyCodeRequest;
import com.galvalio.account.fragment.FindPasswordFirstStep;
import com.galvalio.account.fragment.FindPasswordSecondStep;
import com.galvalio.account.fragment.FindPasswordThirdStep;
import com.galvalio.account.util.PasswordEncoder;
import com.mirero.account.api.request.GetAuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.sdk.deprecated.http.RequestHandle;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.deprecated.dialog.ProgressDialog;

/**
 * 找回密码 Activity
 * 
 **/
public class FindPassword extends FragmentGroupActivity {

    /**
     * Created on first use by showProgress and reused for every later message.
     */
    private ProgressDialog progressDialog;

    private AlertDialog alertDialog;

    /**
     * Request that back may cancel while the progress dialog is up; it is cancelled only if it is
     * set and still running.
     */
    private RequestHandle requestHandle;

    private String phoneNumber;

    /**
     * The code the user entered, kept by sendVerifyCode for use in resetPassword.
     */
    private String authCode;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        // The starting phone number comes from the extra that createIntent puts in, and may be
        // null.
        phoneNumber = getIntent().getStringExtra("phone_number");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing the dialogs here keeps them from outliving the activity window.
        hideProgress();
        progressDialog = null;

        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }

    }

    @Override
    public void onBackPressed() {

        // While a call is in progress, back only closes the dialog and stops the tracked request;
        // it neither changes step nor closes the screen.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();

            if (null != requestHandle) {
                if (!requestHandle.isFinished() && !requestHandle.isCancelled()) {
                    requestHandle.cancel(true);
                }
            }

            return;
        }

        backToPreviousStep();
    }

    public void backToPreviousStep() {

        // From the third step, back returns to type 1, the second step; from the second step or
        // any other fragment, it closes the screen.
        if (mCurrentPrimaryFragment instanceof FindPasswordSecondStep) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof FindPasswordThirdStep) {
            switchPrimaryFragment(1);
        } else {
            finish();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentType) {
        switch (fragmentType) {
            case 1:
                return FindPasswordSecondStep.class;

            case 2:
                return FindPasswordThirdStep.class;

            // Only types 1 and 2 exist; any other value throws.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentType) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentType) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(1);
    }

    public void resetPassword(String passwrod) {
        showProgress(R.string.find_changing_password);

        // do real reset password

        ResetPasswordRequest request = new ResetPasswordRequest();
        // The password is encoded with PasswordEncoder before sending and is paired with the code
        // and phone saved by sendVerifyCode, so that call must have run first.
        request.setPassword(PasswordEncoder.encode(passwrod)).setAuthCode(authCode).setPhone(phoneNumber).setCallback(new ResponseCallback<BaseErrorModel>() {

            @Override
            public void onResponse(BaseErrorModel model) {
                // The dialog is hidden before the finishing check, so it does not stay up even
                // when the activity is going away.
                hideProgress();

                if (!isFinishing()) {
                    if (null == model) {
                        ToastUtils2.show(R.string.find_change_password_failed);
                    } else if (ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.show(R.string.find_change_password_success);

                        Intent intent = new Intent();
                        // On success the phone number is returned to the caller under
                        // resultCodePhoneNumber.
                        intent.putExtra("resultCodePhoneNumber", phoneNumber);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }

        });
        request.build().execute();
    }

    public void requestAuthCode(String number) {
        showProgress(R.string.register_getting_authcode);

        // Stored before the request, so later steps see the number even if this call fails.
        this.phoneNumber = number;
        // do real authcode request

        GetAuthCodeRequest request = new GetAuthCodeRequest();
        // The code request carries the platform login token from the account manager.
        request.setPhone(number).setType(3)
               .setToken(GalvalioAccountManager.getInstance().getPlatformLoginToken())
               .setCallback(new ResponseCallback<BaseErrorModel>() {

                   @Override
                   public void onResponse(BaseErrorModel model) {
                       hideProgress();

                       if (!isFinishing()) {
                           if (null == model) {
                               ToastUtils2.show(R.string.get_auth_code_failed);
                           } else if (ResponseUtils.isSuccess(model.getStatus())) {
                               // A first step moves on to the code-entry step; when the code-entry
                               // step is already shown, it is told the code was sent again
                               // instead.
                               if (mCurrentPrimaryFragment instanceof FindPasswordFirstStep) {
                                   switchPrimaryFragment(1);
                               } else if (mCurrentPrimaryFragment instanceof FindPasswordSecondStep) {
                                   ((FindPasswordSecondStep) (mCurrentPrimaryFragment)).onAuthCodeSent();
                               }
                           } else {
                               ToastUtils2.show(model.getMessage());
                           }
                       }
                   }

               });
        request.build().execute();
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
        showProgress(R.string.register_phone_verify);
    }

    public void showProgress(int resId) {
        // A dialog already on screen just gets the new message instead of being shown a second
        // time.
        if (!isFinishing()) {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this);
            }

            progressDialog.setMessage(resId);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public void hideProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void sendVerifyCode(String phone, String authCode, int fromType) {
        // The code and phone are kept even if verification fails, and the next attempt overwrites
        // them.
        this.authCode = authCode;
        phoneNumber = phone;
        showProgress(R.string.register_phone_verify);

        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setPhone(phone).setAuthCode(authCode).setType(fromType)
               .setToken(GalvalioAccountManager.getInstance().getPlatformLoginToken())
               .setCallback(new ResponseCallback<BaseErrorModel>() {

                   @Override
                   public void onResponse(BaseErrorModel model) {
                       hideProgress();

                       if (!isFinishing()) {
                           if (null == model) {
                               ToastUtils2.show(R.string.get_auth_code_failed);
                           } else if (ResponseUtils.isSuccess(model.getStatus())) {
                               // Once the code checks out, a second request asks whether an extra
                               // safety check is needed before the new password can be set.
                               SafetyVerifyRequest request = new SafetyVerifyRequest();
                               request.setResponseListener(new ResponseCallback<BaseErrorModel>() {
                                   @Override
                                   public void onResponse(BaseErrorModel model) {
                                       hideProgress();
                                       if (model == null) {
                                           ToastUtils2.show(R.string.get_auth_code_failed);
                                       } else {
                                           // This is an exact match on STATUS_SUCCESS. Example: a
                                           // success status opens the safety screen, while any
                                           // other status goes straight to the third step.
                                           if (model.getStatus() == ResponseUtils.STATUS_SUCCESS) {
                                               openSafetyVerify();
                                           } else {
                                               switchPrimaryFragment(2);
                                           }
                                       }
                                   }
                               });
                               request.build().execute();
                               // The outer callback already hid the dialog, so it is shown again
                               // for the safety request, and the inner callback hides it.
                               showProgress(R.string.register_phone_verify);
                           } else {
                               ToastUtils2.show(model.getMessage());
                           }
                       }
                   }

               });
        request.build().execute();
    }
    
    private void openSafetyVerify() {
        // The safety screen is found by this action string and is given the logged-in user's phone
        // from the account manager, not the number typed here.
        Intent intent = new Intent("com.galvalio.o2o.member.verifysafty");
        intent.putExtra("extra_mobile", GalvalioAccountManager.getInstance().getUserPhone());
        startActivityForResult(intent, 2);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Puts the number under the key that onCreate reads back.
     */
    public static Intent createIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, FindPassword.class);
        intent.putExtra("phone_number", phoneNumber);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the safety screen advances to the third step; a cancel leaves the
        // user on the current step, and all other results go to the base class.
        if(2 == requestCode && resultCode == Activity.RESULT_OK) {
            switchPrimaryFragment(2);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
