/*
 * Password reset step of recovery inside FindPassword: the user types the new password twice, and
 * it is checked for emptiness, a length of 6 to 16 and a match before the host's findPassword is
 * called. Each field has a tip text and an underline view that are visible only while that field
 * has focus. Both fields are cleared in onStop, and the back button returns to the host's previous
 * step through goBack.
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
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.FindPassword;

public class FindPasswordThirdStep extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private EditText mPasswordView;
    private EditText mPasswordAgainView;
    private TextView mTipView;
    private TextView mTipAgainView;
    private View mLineView;
    private View mLineViewAgain;
    private Button mSubmmitView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_find_password_third_step, null);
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
        mPasswordView = (EditText) view.findViewById(R.id.et_findpwd_third_inputpwd);
        mPasswordAgainView = (EditText) view.findViewById(R.id.et_findpwd_third_inputpwd_again);
        // One listener serves both fields; onFocusChange tells them apart by view id.
        mPasswordView.setOnFocusChangeListener(this);
        mPasswordAgainView.setOnFocusChangeListener(this);

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.reset_password);

        // The tips and lines are shown and hidden by onFocusChange; before any focus change, their
        // visibility comes from the layout.
        mTipView = (TextView) view.findViewById(R.id.tv_findpwd_third_tip);
        mTipAgainView = (TextView) view.findViewById(R.id.tv_findpwd_third_tip_again);
        mLineView = view.findViewById(R.id.view_findpwd_third_line);
        mLineViewAgain = view.findViewById(R.id.view_findpwd_third_line_again);

        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        mSubmmitView = (Button) view.findViewById(R.id.title_bar_right_btn);
        mSubmmitView.setText(getString(R.string.submit));
        mSubmmitView.setVisibility(View.VISIBLE);
        mSubmmitView.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing both fields on stop means passwords are not kept in the fields once the step
        // stops.
        mPasswordView.setText("");
        mPasswordAgainView.setText("");
    }

    @Override
    public void onClick(View v) {
        final int _id = v.getId();
        // Unlike the first step, back moves to the previous step rather than closing the host
        // activity.
        if (R.id.title_bar_left_btn == _id) {
            ((FindPassword) getActivity()).goBack();
        } else if (R.id.title_bar_right_btn == _id) {
            clickSubmitResponse();
        }
    }

    /**
     * 提交数据
     */
    private void clickSubmitResponse() {

        final String password = mPasswordView.getText().toString();
        final String passwordAgain = mPasswordAgainView.getText().toString();
        // Checks run in a fixed order, and only the first failure is reported: both fields for
        // emptiness, then each length, then the match. For example, "abc" with an empty second
        // field reports the empty second field, not the short first one.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.password_is_not_null));
            mPasswordView.requestFocus();
        } else if (TextUtils.isEmpty(passwordAgain)) {
            mPasswordAgainView.setError(getString(R.string.password_is_not_null));
            mPasswordAgainView.requestFocus();
        } else if (password.length() > 16 || password.length() < 6) {
            mPasswordView.setError(getString(R.string.password_error));
            mPasswordView.requestFocus();
        } else if (passwordAgain.length() > 16 || passwordAgain.length() < 6) {
            mPasswordAgainView.setError(getString(R.string.password_error));
            mPasswordAgainView.requestFocus();
        } else if (!password.equals(passwordAgain)) {
            // A mismatch is shown as a toast rather than as a field error, and only while the
            // fragment still has a host activity that is not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.register_two_password_unmatch), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            ((FindPassword) getActivity()).findPassword(password);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final int _id = v.getId();

        // A gained focus shows the tip and line for that field and a lost focus hides them, so at
        // most the focused field's tip is visible.
        if (hasFocus) {
            if (R.id.et_findpwd_third_inputpwd == _id) {
                mTipView.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            } else if (R.id.et_findpwd_third_inputpwd_again == _id) {
                mTipAgainView.setVisibility(View.VISIBLE);
                mLineViewAgain.setVisibility(View.VISIBLE);
            }
        } else {
            if (R.id.et_findpwd_third_inputpwd == _id) {
                mTipView.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            } else if (R.id.et_findpwd_third_inputpwd_again == _id) {
                mTipAgainView.setVisibility(View.GONE);
                mLineViewAgain.setVisibility(View.GONE);
            }
        }
    }
}
