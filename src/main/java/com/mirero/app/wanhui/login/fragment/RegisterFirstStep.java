/*
 * Drives the first registration screen. It shows a server-provided notice, refills any phone
 * number the hosting Register activity already holds, and validates phone, password and protocol
 * consent when the title bar's submit button is tapped. Only input that passes every check is
 * handed to the activity's userIsExist; any failure shows a field error or a toast and stops
 * there. The activity is cast to Register in several places, so this fragment must be hosted by
 * that activity. Page start and end are reported to analytics in onResume and onPause.
 */
package com.mirero.app.wanhui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.Register;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.InfoAPIStaticTxt;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.net.http.BasicResponse;

public class RegisterFirstStep extends Fragment implements View.OnClickListener
{
	private EditText mPhoneView;
	private EditText mPasswordView;
	private CheckBox mProtocolView;
	private Button mSubmmitView;
	private TextView mStaticTxtView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		View view = inflater.inflate(R.layout.fragment_register_first_step, null);
		initView(view);
		return view;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Page timing uses the simple class name, so each registration step is tracked as its own
		// page, and onPageEnd in onPause must use the same name to close it.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}
	
	private void initView(View parentView)
	{
		mStaticTxtView = (TextView)parentView.findViewById(R.id.tv_register_static_txt);
		// This runs right after mStaticTxtView is assigned because the asynchronous callback
		// writes into that view.
		fetchStaticTxt();
		mPhoneView = (EditText)parentView.findViewById(R.id.et_register_first_phone);
		mPasswordView = (EditText)parentView.findViewById(R.id.et_register_first_password);
		mProtocolView = (CheckBox)parentView.findViewById(R.id.cb_register_first_protocal);
		((TextView)parentView.findViewById(R.id.title_bar_title)).setText(R.string.login_free_register);
		ImageButton btnLeft = (ImageButton)parentView.findViewById(R.id.title_bar_left_btn);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(this);
		
		mSubmmitView = (Button)parentView.findViewById(R.id.title_bar_right_btn);
		mSubmmitView.setText(getString(R.string.submit));
		mSubmmitView.setVisibility(View.VISIBLE);
		mSubmmitView.setOnClickListener(this);
		// Refills the phone the activity already holds and places the cursor after the last digit.
		if (!TextUtils.isEmpty(((Register)getActivity()).getPhone()))
		{
			mPhoneView.setText(((Register)getActivity()).getPhone());
			mPhoneView.setSelection(mPhoneView.getText().length());
		}
		TextView protocolLink = (TextView)parentView.findViewById(R.id.tv_register_first_protocol_link);
		protocolLink.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (R.id.title_bar_left_btn == id)
		{
			getActivity().finish();
		}
		else if (R.id.title_bar_right_btn == id)
		{
			MobclickAgent.onEvent(getActivity(), "REGISTER_SUBMIT");
			clickGetAuthCodeResponse();
		}
		else if(R.id.tv_register_first_protocol_link == id)
		{
			// 22: redirect target for the registration protocol page
			RedirectUtils.jump(getActivity(), 22, null);
		}
		
	}
	
	private void fetchStaticTxt()
	{
		// Requests static text from the login model with argument 2, and the result arrives later
		// on the callback.
		Global.getInst().mLoginModel.fetchStaticTxt(2, new BasicResponse.APIFinishCallback()
		{
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response)
			{
				// The callback can arrive after the screen is gone, so it is ignored when the
				// activity is null or finishing. A status of 0 is the only case that updates the
				// text, and the cast assumes such a response is an InfoAPIStaticTxtResponse.
				if (getActivity()!=null&&!getActivity().isFinishing() && response.status == 0 )
				{
					InfoAPIStaticTxt.InfoAPIStaticTxtResponse r = (InfoAPIStaticTxt.InfoAPIStaticTxtResponse)response;
					mStaticTxtView.setText(r.mValue);
				}
			}
		});
	}
	
	private void clickGetAuthCodeResponse()
	{
		
		String phone = mPhoneView.getText().toString();
		String password = mPasswordView.getText().toString();
		
		// Checks run in a fixed order and stop at the first failure: empty phone, phone format,
		// empty password, unchecked protocol box, then password length. For example, a valid
		// phone, a checked box and the password "abc" reach the final else and show
		// password_error.
		if (TextUtils.isEmpty(phone))
		{
			mPhoneView.requestFocus();
			mPhoneView.setError(getString(R.string.mob_cannt_isnull));
			
		}
		else if (!StringUtils.isMobileNumber(phone))
		{
			mPhoneView.requestFocus();
			mPhoneView.setError(getString(R.string.login_mob_error));
			
		}
		else if (TextUtils.isEmpty(password))
		{
			mPasswordView.requestFocus();
			mPasswordView.setError(getString(R.string.password_is_not_null));
		}
		else if (!mProtocolView.isChecked())
		{
			Toast.makeText(getActivity(), getString(R.string.please_check_wanda_protocol), Toast.LENGTH_SHORT).show();
		}
		else if (password.length() >= 6 && password.length() <= 16)
		{
			((Register)getActivity()).userIsExist(phone, password);
		}
		else
		{
			mPasswordView.requestFocus();
			mPasswordView.setError(getString(R.string.password_error));
		}
		
	}
	
}
