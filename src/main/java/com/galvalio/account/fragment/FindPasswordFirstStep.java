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
import com.galvalio.basecore.util.StringUtils;

/**
 * Find-password phone step: checks the typed number and asks the host to send the auth code. The
 * host moves on to the auth code step once the code is sent.
 */
public class FindPasswordFirstStep extends Fragment implements View.OnClickListener {

    private EditText phoneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password_first_step, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        phoneView = (EditText) view.findViewById(R.id.et_findpwd_first_phone);

        // Prefilled with the number the host already holds, cursor at the end.
        String phone = ((FindPassword) getActivity()).getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            phoneView.setText(phone);
            phoneView.setSelection(phone.length());
        }

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.find_password);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        Button btnSubmit = (Button) view.findViewById(R.id.title_bar_right_btn);
        btnSubmit.setText(getString(R.string.submit));
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((FindPassword) getActivity()).backToPreviousStep();
        } else if (R.id.title_bar_right_btn == id) {
            submitPhone();
        }
    }

    private void submitPhone() {
        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phoneView.requestFocus();
            phoneView.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(phone)) {
            phoneView.requestFocus();
            phoneView.setError(getString(R.string.login_mob_error));
        } else {
            ((FindPassword) getActivity()).requestAuthCode(phone);
        }
    }
}
