/*
 * Shows the current user's phone number split into groups and checks an SMS code typed by the
 * user. The count-down button asks Global's login model for a new code, and the action button
 * sends a six-digit code to be checked. The screen closes once the check returns status 0. Both
 * requests store their handle in mRequestHandle and share one progress dialog, so a Back press
 * while that dialog is showing cancels whichever request is still pending.
 */
package com.mirero.app.wanhui.assist;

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
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.mirero.app.wanhui.widget.CountDownButton;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class UserVerify extends Activity implements View.OnClickListener{

	/**
	 * Holds the latest request from getAuthCode or isAuthCorrect so onBackPressed can cancel it;
	 * each new request overwrites the previous handle.
	 */
	private RequestHandle mRequestHandle;

	private CountDownButton mCountDownView;
	private CountDownButton.OnCountDownListener mOnCountDownSmsListener;
	private EditText mAuthcodeView;
	private ProgressiveDialog mProgressiveDialog;

	/**
	 * Read once in initView from the current user, then reused for both the SMS request and the
	 * code check.
	 */
	private String mPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.fragment_sms_verification);
		initView();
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
	public void onStop() {
		super.onStop();
		// Clears the typed code whenever the activity leaves the screen, so an earlier code is not
		// shown on return.
		mAuthcodeView.setText("");
	}

    @Override
    public void onBackPressed() {
        // While a request's dialog is showing, Back only dismisses it and cancels an unfinished,
        // uncancelled request, leaving the activity open; otherwise Back finishes.
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
            if (mRequestHandle != null && !mRequestHandle.isFinished()&& !mRequestHandle.isCancelled())
            {
                mRequestHandle.cancel(true);
            }
        } else {
            finish();
        }

    }

	/**
	 * Shows the phone as 3-4-4 groups, for example 12345678901 becomes "123 4567 8901"; the fixed
	 * substrings expect at least 11 characters.
	 */
	private void initView() {
		mAuthcodeView = (EditText)findViewById(R.id.et_sms_authcode);
		//phone TextView
		mPhone = Global.getInst().mUserModel.getUser().getPhone();
		((TextView) findViewById(R.id.tv_sms_phone)).setText(
				new StringBuffer().append(mPhone.substring(0, 3)).append(" ")
				.append(mPhone.substring(3, 7)).append(" ").append(mPhone.substring(7, 11)).toString());
		//title
		((TextView)findViewById(R.id.title_bar_title)).setText(R.string.phone_verify);
		//left
		ImageButton btnLeft = (ImageButton)findViewById(R.id.title_bar_left_btn);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(this);
		//action
		Button btnAction = (Button)findViewById(R.id.btn_action);
		btnAction.setOnClickListener(this);
		btnAction.setVisibility(View.VISIBLE);
		mCountDownView = (CountDownButton)findViewById(R.id.btn_count_down);
		mOnCountDownSmsListener = new OnCountDownSmsListener(this);
		mCountDownView.setOnCountDownListener(mOnCountDownSmsListener);
		mCountDownView.setOnClickListener(this);
		
		// The count-down starts at once with the button disabled, so a new code cannot be
		// requested until it ends; OnCountDownSmsListener gets its events.
		mCountDownView.setEnabled(false);
		//start count_down.
		mCountDownView.startCountDown();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.title_bar_left_btn == id) {
			finish();
		}  else if (R.id.btn_action == id) {
			clickSubmitResponse();
		} else if (v.getId() == R.id.btn_count_down) {
			getAuthCode();
		}
	}

	/**
	 * An empty code or one not exactly six characters gets an error on the field; only a
	 * six-character code is sent to isAuthCorrect.
	 */
	private void clickSubmitResponse() {
		String authcode = mAuthcodeView.getText().toString();
		if (TextUtils.isEmpty(authcode)) {
			mAuthcodeView.requestFocus();
			mAuthcodeView.setError(getString(R.string.find_verify_code_cant_null));
		} else if (authcode.length() != 6) {
			mAuthcodeView.requestFocus();
			mAuthcodeView.setError(getString(R.string.register_authcode_error));
		} else {
			isAuthCorrect(authcode);
		}
	}
	
	public void getAuthCode() {
		showProgressDialog(R.string.register_getting_authcode);
		// On action 0 the count-down restarts with the button disabled again; any other action
		// shows msg as a toast and leaves the button as it was.
		mRequestHandle = Global.getInst().mLoginModel.getAuthCode(mPhone, 3, new LoginModel.OnLoginAPIEventListener() {
			@Override
			public void OnAPIInProgress(int action) {
			}
			@Override
			public void OnAPIFinish(int action, String msg) {
				dismissProgressDialog();
				// Checked after dismissing the dialog, so a reply that arrives while the activity
				// is finishing touches no views and shows no toast.
				if (UserVerify.this.isFinishing())
				{
					return;
				}
				if (action == 0)
				{
					mCountDownView.startCountDown();
					mCountDownView.setEnabled(false);
				}
				else
				{
					Toast.makeText(
							getApplicationContext(),
							msg,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void isAuthCorrect(String authcode) {
		showProgressDialog(R.string.register_phone_verify);
		mRequestHandle = Global.getInst().mLoginModel.isAuthCorrect(mPhone, authcode, 3, new BasicResponse.APIFinishCallback() {
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				dismissProgressDialog();
				if (UserVerify.this.isFinishing())
				{
					return;
				}
				// Status 0 closes the screen; any other status keeps it open and shows the
				// server's message.
				if (response.status == 0)
				{
					finish();
				}
				else
				{
					Toast.makeText(
							getApplicationContext(),
							response.msg,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Reuses one lazily created dialog for both requests and only changes its message; nothing is
	 * shown while the activity is finishing.
	 */
	public void showProgressDialog(int resId) {
		if (UserVerify.this.isFinishing())
		{
			return;
		}
		if (mProgressiveDialog == null)
		{
			mProgressiveDialog = new ProgressiveDialog(
					UserVerify.this);
		}
		mProgressiveDialog.setMessage(resId);
		if (!mProgressiveDialog.isShowing()) {
			mProgressiveDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
			mProgressiveDialog.dismiss();
		}
	}

	/**
	 * No extras are needed because the phone is read from Global in initView.
	 */
	public static Intent buildIntent(Context context) {
		return new Intent(context, UserVerify.class);
	}

}
