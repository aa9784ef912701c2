/*
 * Runs the SMS-code step of the pay-password flow. When the view is built it shows the user's
 * phone number in 3-4-4 groups and starts the resend-button countdown. It checks that the typed
 * code has exactly six characters before passing it on. Back, submit and resend are all delegated
 * to the hosting activity, which must be a PayPasswordManager because every click casts
 * getActivity() to it. The host can restart the countdown through startCountDown(), but only after
 * onCreateView has run.
 */
package com.mirero.app.wanhui.profile.fragment;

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
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.PayPasswordManager;
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.mirero.app.wanhui.widget.CountDownButton;

public class PayPasswordSms extends Fragment implements View.OnClickListener {

    private Button mActionView;
    private EditText mAuthcodeView;
    private CountDownButton mCountDownView;
    private CountDownButton.OnCountDownListener mOnCountDownSmsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_verification, null);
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

    private void initView(View parentView) {
        mAuthcodeView = (EditText) parentView.findViewById(R.id.et_sms_authcode);
        // The phone must have at least 11 characters or substring throws; for example
        // "12345678901" is shown as "123 4567 8901", and anything after the eleventh character is
        // dropped.
        String phone = Global.getInst().mUserModel.getUser().getPhone();
        ((TextView) parentView.findViewById(R.id.tv_sms_phone)).setText(
                new StringBuffer().append(phone.substring(0, 3)).append(" ")
                        .append(phone.substring(3, 7)).append(" ")
                        .append(phone.substring(7, 11)).toString());
        ((TextView)parentView.findViewById(R.id.title_bar_title)).setText(
                R.string.register_message_authcode);
        ImageButton btnLeft = (ImageButton)parentView.findViewById(
                R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        mActionView = (Button)parentView.findViewById(R.id.btn_action);
        mActionView.setText(getString(R.string.ok));
        mActionView.setOnClickListener(this);
        mActionView.setVisibility(View.VISIBLE);
        
        // 倒计时控件
        mCountDownView = (CountDownButton) parentView.findViewById(R.id.btn_count_down);
        // The listener is built from the host activity and attached to the countdown button, so
        // countdown ticks are handled outside this fragment.
        mOnCountDownSmsListener = new OnCountDownSmsListener(getActivity());
        mCountDownView.setOnCountDownListener(mOnCountDownSmsListener);
        mCountDownView.setOnClickListener(this);
        // The button starts disabled and counting down as soon as the view exists; clicks on it
        // ask the host for a new code through getAuthCode().
        mCountDownView.setEnabled(false);
        mCountDownView.startCountDown();
        
    }

    @Override
    public void onClick(View v) {
        // Each branch casts the host to PayPasswordManager, so this fragment can only live inside
        // that activity.
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            // 返回
            ((PayPasswordManager)getActivity()).back();
        } else if (R.id.btn_action == id) {
            // 提交
            clickSubmitResponse();
        } else if (v.getId() == R.id.btn_count_down) {
            ((PayPasswordManager)getActivity()).getAuthCode();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the field on stop means the screen shows an empty code box when it becomes
        // visible again.
        mAuthcodeView.setText("");
    }

    /**
     * Empty input and wrong length get different error messages on the field; "123" fails the
     * length check, and only a six-character string such as "123456" is forwarded to isAuthCorrect
     * together with 5.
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
            ((PayPasswordManager)getActivity()).isAuthCorrect(authcode, 5);
        }
    }

    /**
     * mCountDownView is only assigned in initView, so calling this before the view is created
     * throws a NullPointerException.
     */
    public void startCountDown() {
        mCountDownView.startCountDown();        
    }

}
