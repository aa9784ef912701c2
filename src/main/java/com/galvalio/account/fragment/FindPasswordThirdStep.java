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
import com.mirero.base.utils.ToastUtils2;

/**
 * Find-password new password step: takes the new password twice and hands it to the host, which
 * resets it on the server. A hint shows under whichever field has focus.
 */
public class FindPasswordThirdStep extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private EditText passwordView;
    private EditText passwordAgainView;
    private TextView tipView;
    private TextView tipAgainView;
    private View lineView;
    private View lineAgainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password_third_step, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        passwordView = (EditText) view.findViewById(R.id.et_findpwd_third_inputpwd);
        passwordAgainView = (EditText) view.findViewById(R.id.et_findpwd_third_inputpwd_again);
        passwordView.setOnFocusChangeListener(this);
        passwordAgainView.setOnFocusChangeListener(this);

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.reset_password);

        tipView = (TextView) view.findViewById(R.id.tv_findpwd_third_tip);
        tipAgainView = (TextView) view.findViewById(R.id.tv_findpwd_third_tip_again);
        lineView = view.findViewById(R.id.view_findpwd_third_line);
        lineAgainView = view.findViewById(R.id.view_findpwd_third_line_again);

        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        Button btnSubmit = (Button) view.findViewById(R.id.title_bar_right_btn);
        btnSubmit.setText(getString(R.string.submit));
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Clears both password fields when the step leaves the screen so they are not kept around.
     */
    @Override
    public void onStop() {
        super.onStop();
        passwordView.setText("");
        passwordAgainView.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((FindPassword) getActivity()).backToPreviousStep();
        } else if (R.id.title_bar_right_btn == id) {
            submitPassword();
        }
    }

    /**
     * Checks stop at the first failure: empty fields, a length outside 6 to 16, then equality.
     */
    private void submitPassword() {
        String password = passwordView.getText().toString();
        String passwordAgain = passwordAgainView.getText().toString();
        if (TextUtils.isEmpty(password)) {
            passwordView.setError(getString(R.string.password_is_not_null));
            passwordView.requestFocus();
        } else if (TextUtils.isEmpty(passwordAgain)) {
            passwordAgainView.setError(getString(R.string.password_is_not_null));
            passwordAgainView.requestFocus();
        } else if (password.length() > 16 || password.length() < 6) {
            passwordView.setError(getString(R.string.password_error));
            passwordView.requestFocus();
        } else if (passwordAgain.length() > 16 || passwordAgain.length() < 6) {
            passwordAgainView.setError(getString(R.string.password_error));
            passwordAgainView.requestFocus();
        } else if (!password.equals(passwordAgain)) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ToastUtils2.show(R.string.register_two_password_unmatch);
            }
        } else {
            ((FindPassword) getActivity()).resetPassword(password);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int visibility = hasFocus ? View.VISIBLE : View.GONE;
        if (R.id.et_findpwd_third_inputpwd == v.getId()) {
            tipView.setVisibility(visibility);
            lineView.setVisibility(visibility);
        } else if (R.id.et_findpwd_third_inputpwd_again == v.getId()) {
            tipAgainView.setVisibility(visibility);
            lineAgainView.setVisibility(visibility);
        }
    }
}
