/*
 * Runs the SMS verification step of registration. On view creation it reads the phone and password
 * stored on the Register activity. If either is empty it finishes the activity instead of building
 * a view. Otherwise it shows the formatted phone and starts the resend countdown at once.
 * Submitting checks the code locally and passes it to the activity's register method, the resend
 * button asks the activity for a new code, and the activity can restart the countdown through
 * startCountDown.
 */
package com.mirero.app.wanhui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.Register;
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.mirero.app.wanhui.widget.CountDownButton;

public class RegisterSecondStep extends Fragment implements View.OnClickListener
{
	private EditText mAuthcodeView;
	private CountDownButton mCountDownView;
	private Button mSubmmitView;
	private CountDownButton.OnCountDownListener mOnCountDownSmsListener;
	private String mPhone;
	private String mPassword;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = null;
		// Phone and password are kept in fields here because initView formats mPhone.
		mPhone = ((Register)getActivity()).getPhone();
		mPassword = ((Register)getActivity()).getPassword();
		if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mPassword))
		{
			view = inflater.inflate(R.layout.fragment_sms_verification, null);
			initView(view);
		}
		else
		{
			getActivity().finish();
		}
		// This is null when the activity was finished above, so no layout exists and
		// mCountDownView stays null.
		return view;
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		if (mAuthcodeView != null)
		{
			// Clearing on stop means a code typed earlier is not shown when the screen comes back.
			mAuthcodeView.setText("");
		}
	}
	
	private void initView(View parentView)
	{
		mAuthcodeView = (EditText)parentView.findViewById(R.id.et_sms_authcode);
		// Splits the number as 3-4-4 digits, so 13812345678 becomes "138 1234 5678". It requires
		// at least 11 characters, because a shorter string makes substring throw
		// StringIndexOutOfBoundsException.
		String phone = new StringBuffer().append(mPhone.substring(0, 3)).append(" ").append(mPhone.substring(3, 7)).append(" ").append(mPhone.substring(7, 11)).toString();
		((TextView)parentView.findViewById(R.id.tv_sms_phone)).setText(phone);
		((TextView)parentView.findViewById(R.id.title_bar_title)).setText(R.string.register_message_authcode);
		ImageButton btnLeft = (ImageButton)parentView.findViewById(R.id.title_bar_left_btn);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(this);
		mSubmmitView = (Button)parentView.findViewById(R.id.title_bar_right_btn);
		mSubmmitView.setText(getString(R.string.submit));
		mSubmmitView.setVisibility(View.VISIBLE);
		mSubmmitView.setOnClickListener(this);
		mCountDownView = (CountDownButton)parentView.findViewById(R.id.btn_count_down);
		mOnCountDownSmsListener = new OnCountDownSmsListener(getActivity());
		mCountDownView.setOnCountDownListener(mOnCountDownSmsListener);
		mCountDownView.setOnClickListener(this);
		// The resend button starts disabled and the countdown begins as soon as the view is built,
		// while re-enabling is left to CountDownButton and its listener.
		mCountDownView.setEnabled(false);
		mCountDownView.startCountDown();
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		
		// Back switches the activity to its fragment at index 0 rather than finishing it.
		if (R.id.title_bar_left_btn == id)
		{
			((Register)getActivity()).switchPrimaryFragment(0);
		}
		else if (R.id.title_bar_right_btn == id)
		{
			MobclickAgent.onEvent(getActivity(), "REGISTER_SMS");
			clickSubmitResponse();
		}
		else if (v.getId() == R.id.btn_count_down)
		{
			MobclickAgent.onEvent(getActivity(), "REGISTER_REACQUIRE");
			((Register)getActivity()).getAuthCode();
		}
	}
	
	private void clickSubmitResponse()
	{
		String authcode = mAuthcodeView.getText().toString();
		if (TextUtils.isEmpty(authcode))
		{
			mAuthcodeView.requestFocus();
			mAuthcodeView.setError(getString(R.string.find_verify_code_cant_null));
		}
		else if (authcode.length() != 6)
		{
			mAuthcodeView.requestFocus();
			mAuthcodeView.setError(getString(R.string.register_authcode_error));
		}
		else
		{
			((Register)getActivity()).register(authcode);
		}
	}
	
	public void startCountDown()
	{
		// Guards the case where onCreateView finished the activity without building the view,
		// which leaves the button unset.
		if (mCountDownView != null)
		{
			mCountDownView.startCountDown();
		}
	}
}
