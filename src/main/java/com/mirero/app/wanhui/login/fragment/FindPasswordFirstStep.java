/*
 * First step of password recovery, hosted by the FindPassword activity, which it casts
 * getActivity() to. It fills the phone field from the host's getPhone, checks the entered number
 * when the title-bar submit button is pressed, and passes a valid number to the host's
 * userIsExist, which decides what happens next.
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
import com.mirero.app.wanhui.login.FindPassword;
import com.galvalio.basecore.util.StringUtils;

public class FindPasswordFirstStep extends Fragment implements View.OnClickListener {

    private EditText mPhoneView;
    private Button mSubmmitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_find_password_first_step, null);
        initView(view);
        return view;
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

    private void initView(View view) {
        mPhoneView = (EditText) view.findViewById(R.id.et_findpwd_first_phone);

        // Fills in a phone number the host already holds and puts the cursor after its last digit.
        final String phone = ((FindPassword) getActivity()).getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mPhoneView.setText(phone);
            mPhoneView.setSelection(phone.length());
        }

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.find_password);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        // The right title-bar button serves as the submit button for this step.
        mSubmmitView = (Button) view.findViewById(R.id.title_bar_right_btn);
        mSubmmitView.setText(getString(R.string.submit));
        mSubmmitView.setVisibility(View.VISIBLE);
        mSubmmitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int _id = v.getId();
        if (R.id.title_bar_left_btn == _id) {
            // Back ends the whole host activity, because there is no earlier step to return to.
            getActivity().finish();
        } else if (R.id.title_bar_right_btn == _id) {
            clickFetchAuthCodeResponse();
        }
    }

    private void clickFetchAuthCodeResponse() {
        // The input is not trimmed, so leading or trailing spaces reach StringUtils.isMobileNumber
        // unchanged.
        final String phone = mPhoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(phone)) {
            mPhoneView.requestFocus();
            mPhoneView.setError(getString(R.string.login_mob_error));
        } else {
            ((FindPassword) getActivity()).userIsExist(phone);
        }
    }
}
