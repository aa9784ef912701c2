/*
 * Lets a user enter an old and a new phone number and fetch an auth code for each. Each obtain
 * button clears that number's code field, validates the number locally, then asks the server
 * whether the number is registered. The old number has to be registered and the new one must not
 * be; a mismatch shows a prompt whose OK closes the screen. One progress dialog, created with the
 * views, is shared by all requests, and page-level analytics tracking is paired between onResume
 * and onPause.
 */
package com.mirero.app.wanhui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.net.LoginAPIUserExist;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class UpdatePhoneNumber extends Activity implements View.OnClickListener {

    /**
     * Tells userIsExist which field the number came from, which flips the rule on whether being
     * registered is acceptable.
     */
    private static final int OBTAIN_AUTH_CODE_OLD_PHONE = 1;
    private static final int OBTAIN_AUTH_CODE_NEW_PHONE = 2;

    /**
     * Created in initView and set to null in onDestroy, so helpers that may run later check it for
     * null.
     */
    private ProgressiveDialog mProgressiveDialog;

    private AlertDialog mPromptDialog;

    private EditText mEditTextOldPhoneNumber;
    private EditText mEditTextNewPhoneNumber;

    private EditText mEditTextOldPhoneAuthCode;
    private EditText mEditTextNewPhoneAuthCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_phone_number);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same simple class name so the two events pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        mEditTextOldPhoneNumber = (EditText)findViewById(R.id.et_update_phonenum_input_oldnum);
        mEditTextNewPhoneNumber = (EditText)findViewById(R.id.et_update_phonenum_input_newnum);

        mEditTextOldPhoneAuthCode = (EditText)findViewById(R.id.et_update_phonenum_input_oldauth);
        mEditTextNewPhoneAuthCode = (EditText)findViewById(R.id.et_update_phonenum_input_newauth);

        Button btnObtainOldPhoneAuth = (Button)findViewById(R.id.btn_update_phonenum_obtain_old);
        Button btnObtainNewPhoneAuth = (Button)findViewById(R.id.btn_update_phonenum_obtain_new);
        Button btnSubmitUpdate = (Button)findViewById(R.id.btn_update_phonenum_commit);

        btnObtainOldPhoneAuth.setOnClickListener(this);
        btnObtainNewPhoneAuth.setOnClickListener(this);
        btnSubmitUpdate.setOnClickListener(this);

        // Made here so userIsExist, which calls it without a null check, always has a dialog after
        // onCreate.
        mProgressiveDialog = new ProgressiveDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
            mProgressiveDialog = null;
        }

        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_phonenum_obtain_old) {
            clickObtainOldPhoneAuthCode();
        } else if (v.getId() == R.id.btn_update_phonenum_obtain_new) {
            clickObtainNewPhoneAuthCode();
        } else if (v.getId() == R.id.btn_update_phonenum_commit) {
            clickSubmitUpdate();
        }
    }

    /**
     * The code field is cleared before validating, so a previous code never remains beside a
     * changed number. A blank number sets the mob_cannt_isnull error, a badly formed one sets
     * login_mob_error, and neither sends a request.
     */
    private void clickObtainOldPhoneAuthCode() {
        String mobile = mEditTextOldPhoneNumber.getText().toString();

        mEditTextOldPhoneAuthCode.setText("");
        if (TextUtils.isEmpty(mobile)) {
            mEditTextOldPhoneNumber.requestFocus();
            mEditTextOldPhoneNumber.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(mobile)) {
            mEditTextOldPhoneNumber.requestFocus();
            mEditTextOldPhoneNumber.setError(getString(R.string.login_mob_error));
        } else {
            userIsExist(mobile, OBTAIN_AUTH_CODE_OLD_PHONE);
        }
    }

    private void clickObtainNewPhoneAuthCode() {
        String mobile = mEditTextNewPhoneNumber.getText().toString();

        mEditTextNewPhoneAuthCode.setText("");
        if (TextUtils.isEmpty(mobile)) {
            mEditTextNewPhoneNumber.requestFocus();
            mEditTextNewPhoneNumber.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(mobile)) {
            mEditTextNewPhoneNumber.requestFocus();
            mEditTextNewPhoneNumber.setError(getString(R.string.login_mob_error));
        } else {
            userIsExist(mobile, OBTAIN_AUTH_CODE_NEW_PHONE);
        }
    }

    private void clickSubmitUpdate() {
        
    }

    /**
     * Outcome per case: old and registered or new and unregistered goes on to fetch a code with
     * the dialog still up; old and unregistered shows the unregistered prompt; new and registered
     * shows the already-registered prompt. A source other than the two constants throws inside the
     * callback.
     */
    public void userIsExist(String mobile, int source) {
        mProgressiveDialog.setMessage(R.string.register_phone_verify);
        mProgressiveDialog.show();
        Global.getInst().mLoginModel.isUserExist(mobile, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    if (response.status == 0) {
                        LoginAPIUserExist.LoginAPIUserExistResponse r = (LoginAPIUserExist.LoginAPIUserExistResponse)response;
                        if (r.isExist) {
                            if (source == OBTAIN_AUTH_CODE_OLD_PHONE) {
                                getAuthCode(mobile, source);
                            } else if (source == OBTAIN_AUTH_CODE_NEW_PHONE) {
                                dismissProgressDialog();
                                showRegisteredDialog();
                            } else {
                                throw new IllegalArgumentException();
                            }
                        } else {
                            if (source == OBTAIN_AUTH_CODE_OLD_PHONE) {
                                dismissProgressDialog();
                                showUnRegisteredDialog();
                            } else if (source == OBTAIN_AUTH_CODE_NEW_PHONE) {
                                getAuthCode(mobile, source);
                            } else {
                                throw new IllegalArgumentException();
                            }
                        }
                    } else {
                        // Server errors dismiss the dialog and show the server message, leaving
                        // the screen open for another try.
                        dismissProgressDialog();
                        Toast.makeText(getApplicationContext(), response.msg,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    private void getAuthCode(String mobile, int source) {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.setMessage(R.string.register_getting_authcode);
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    private void showUnRegisteredDialog() {
        showPromptDialog(R.string.find_password_unregister_mob);
    }

    private void showRegisteredDialog() {
        showPromptDialog(R.string.register_cellphone_exists);
    }
    /**
     * OK on either prompt closes the whole screen. The dialog is cached, and its message is set to
     * the stringId passed in each call.
     */
    private void showPromptDialog(int stringId) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            
        // On first use the builder already shows the dialog with stringId; later calls only swap
        // the message on the cached dialog below.
        if (mPromptDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_tip);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(stringId);
            builder.setPositiveButton(android.R.string.ok, onClickListener);

            mPromptDialog = builder.show();
        }

        mPromptDialog.setMessage(getString(stringId));
        mPromptDialog.show();
    }

    /**
     * Checks for null because onDestroy clears the dialog and a late callback may still arrive.
     */
    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }
}
