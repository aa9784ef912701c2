/*
 * Shows the final registration step with name, identifier and birthday inputs plus commit and skip
 * buttons, all routed through one click handler. Skipping shows a success toast, sets the activity
 * result and closes the host activity.
 */
package com.mirero.app.wanhui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;

public class RegisterThirdStep extends Fragment implements View.OnClickListener
{
	private EditText mEditTextName;
	private EditText mEditTextID;
	private DatePicker mDatePickerBirth;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		View view = inflater.inflate(R.layout.fragment_register_third_step, null);
		initView(view);
		return view;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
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
		mEditTextName = (EditText)parentView.findViewById(R.id.et_register_third_fragment_name);
		mEditTextID = (EditText)parentView.findViewById(R.id.et_register_third_fragment_identifier);
		mDatePickerBirth = (DatePicker)parentView.findViewById(R.id.dp_register_third_fragment_birthday);
		Button btnSubmit = (Button)parentView.findViewById(R.id.btn_register_third_fragment_commit); 
		Button btnSkip = (Button)parentView.findViewById(R.id.btn_register_third_fragment_skip);
		
		btnSubmit.setOnClickListener(this);
		btnSkip.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		// Both buttons share this handler, and any other view id throws IllegalArgumentException,
		// so a new clickable view needs its own branch here.
		if(v.getId() == R.id.btn_register_third_fragment_commit)
		{
			clickSubmitResponse();
		}
		else if(v.getId() == R.id.btn_register_third_fragment_skip)
		{
			clickSkipResponse();
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}
	
	private void clickSubmitResponse()
	{
		
	}
	
	private void clickSkipResponse()
	{
		// The application context keeps the toast independent of the activity that is finished
		// just after.
		Toast.makeText(getActivity().getApplicationContext(), R.string.register_success, Toast.LENGTH_SHORT).show();
		// 101: result code reported to the caller on successful registration
		getActivity().setResult(101);
		// The result is set before finish so that it reaches the caller that started this activity
		// for a result.
		getActivity().finish();
	}
	
}
