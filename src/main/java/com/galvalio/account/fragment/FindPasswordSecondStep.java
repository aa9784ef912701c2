package com.galvalio.account.fragment;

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

import com.galvalio.account.R;
import com.galvalio.account.activity.FindPassword;
import com.mirero.app.wanhui.utils.OnCountDownSmsListener;
import com.mirero.app.wanhui.widget.CountDownButton;

/**
 * Find-password auth code step: shows the phone, sends the SMS code from the countdown button and
 * submits the typed code to the host for checking.
 */
public class FindPasswordSecondStep extends Fragment implements View.OnClickListener {

    /** Code type of the find-password flow; the host requests the SMS code with the same type. */
    private static final int AUTH_CODE_TYPE = 3;

    private EditText authCodeView;
    private CountDownButton countDownView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_verification, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        authCodeView = (EditText) view.findViewById(R.id.et_sms_authcode);

        // An 11-digit number is shown as "138 0013 8000"; anything else as it is.
        String phone = getPhone();
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
        }
        ((TextView) view.findViewById(R.id.tv_sms_phone)).setText(phone);

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.register_message_authcode);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        Button btnSubmit = (Button) view.findViewById(R.id.title_bar_right_btn);
        btnSubmit.setText(getString(R.string.submit));
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(this);

        countDownView = (CountDownButton) view.findViewById(R.id.btn_count_down);
        countDownView.setOnCountDownListener(new OnCountDownSmsListener(getActivity()));
        countDownView.setOnClickListener(this);
    }

    private String getPhone() {
        String phone = ((FindPassword) getActivity()).getPhoneNumber();
        return phone == null ? "" : phone;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((FindPassword) getActivity()).backToPreviousStep();
        } else if (R.id.title_bar_right_btn == id) {
            submitAuthCode();
        } else if (R.id.btn_count_down == id) {
            ((FindPassword) getActivity()).requestAuthCode(getPhone());
        }
    }

    /**
     * Clears the typed code when the step leaves the screen so a returning user starts empty.
     */
    @Override
    public void onStop() {
        super.onStop();
        authCodeView.setText("");
    }

    private void submitAuthCode() {
        String authCode = authCodeView.getText().toString();
        if (TextUtils.isEmpty(authCode)) {
            authCodeView.requestFocus();
            authCodeView.setError(getString(R.string.find_verify_code_cant_null));
        } else if (authCode.length() != 6) {
            authCodeView.requestFocus();
            authCodeView.setError(getString(R.string.register_authcode_error));
        } else {
            ((FindPassword) getActivity()).sendVerifyCode(getPhone(), authCode, AUTH_CODE_TYPE);
        }
    }

    /**
     * Called by the host when the SMS code was sent: the button counts down before it can send again.
     */
    public void onAuthCodeSent() {
        countDownView.setEnabled(false);
        countDownView.startCountDown();
    }
}
