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
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.mirero.app.wanhui.widget.CountDownButton;

/**
 * SMS code step of password recovery inside FindPassword. It shows the host's phone number in
 * 3-4-4 groups and starts the resend countdown as soon as the view is built. Resending, verifying
 * and going back are all handed to the host activity, which can restart the countdown through
 * startCountDown.
 */
public class FindPasswordSecondStep extends Fragment implements View.OnClickListener {
    private EditText mAuthcodeView;
    private CountDownButton mCountDownView;
    private CountDownButton.OnCountDownListener mOnCountDownSmsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view.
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

    private void initView(View view) {
        mAuthcodeView = (EditText) view.findViewById(R.id.et_sms_authcode);

        // The substrings below need a phone of at least eleven characters, so "13812345678" shows
        // as "138 1234 5678"; a shorter number throws StringIndexOutOfBoundsException, and
        // characters after the eleventh are not shown.
        final String phone = ((FindPassword) getActivity()).getPhone();

        ((TextView) view.findViewById(R.id.tv_sms_phone)).setText(new StringBuffer()
                .append(phone.substring(0, 3)).append(" ")
                .append(phone.substring(3, 7)).append(" ")
                .append(phone.substring(7, 11)).toString());

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.register_message_authcode);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        Button btnSubmmit = (Button) view.findViewById(R.id.title_bar_right_btn);
        btnSubmmit.setText(getString(R.string.submit));
        btnSubmmit.setVisibility(View.VISIBLE);
        btnSubmmit.setOnClickListener(this);

        mCountDownView = (CountDownButton) view.findViewById(R.id.btn_count_down);
        mOnCountDownSmsListener = new OnCountDownSmsListener(getActivity());
        mCountDownView.setOnCountDownListener(mOnCountDownSmsListener);
        mCountDownView.setOnClickListener(this);
        // The button starts disabled with its countdown already running, so the user cannot ask
        // for another code the moment the step opens.
        mCountDownView.setEnabled(false);
        mCountDownView.startCountDown();
    }

    @Override
    public void onClick(View v) {
        final int _id = v.getId();
        if (R.id.title_bar_left_btn == _id) {
            ((FindPassword) getActivity()).goBack();
        } else if (R.id.title_bar_right_btn == _id) {
            clickSubmitResponse();
        } else if (v.getId() == R.id.btn_count_down) {
            ((FindPassword) getActivity()).getAuthCode();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the typed code whenever the step stops, so coming back to it shows an empty
        // field.
        mAuthcodeView.setText("");
    }

    /**
     * 提交验证码
     */
    private void clickSubmitResponse() {
        final String authcode = mAuthcodeView.getText().toString();
        if (TextUtils.isEmpty(authcode)) {
            mAuthcodeView.requestFocus();
            mAuthcodeView.setError(getString(R.string.find_verify_code_cant_null));
        } else if (authcode.length() != 6) {
            mAuthcodeView.requestFocus();
            mAuthcodeView.setError(getString(R.string.register_authcode_error));
        } else {
            ((FindPassword) getActivity()).isAuthCorrect(authcode, 2);
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // mCountDownView is assigned only in onCreateView, so calling this before the view exists
        // throws NullPointerException.
        mCountDownView.startCountDown();
    }
}
