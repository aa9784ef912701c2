/*
 * Collects a mobile number for the calling activity. Any edit hides an error tip that is showing.
 * When the host calls submitMobilePhone, the text is checked: an empty field or a bad format shows
 * a tip, and a valid number is returned with RESULT_OK under "extra_mobile" before the activity
 * finishes.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;

/**
 * 输入手机号Fragment
 *
 */
public class TradeInputMobilePhoneFragment extends BaseFragment implements TextWatcher {

    private EditText phoneInput; //手机号输入框
    private TextView tipView;   //错误提示

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        phoneInput = (EditText) mContentView.findViewById(R.id.et_edit);
        phoneInput.addTextChangedListener(this);
        tipView = (TextView) mContentView.findViewById(R.id.tv_tip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_trade_input_mobile_phone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This clears a stale error as soon as the user types, so the tip only reflects the last
        // submit.
        if (tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
    }

    public void submitMobilePhone() {
        String mobile = phoneInput.getEditableText().toString();
        // TextUtils.isEmpty treats null and "" the same way, so a blank field shows the empty tip
        // instead of the format error.
        if (TextUtils.isEmpty(mobile)) {  //手机号为空
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(R.string.input_mobile_phone_empty_tip);
        } else if (StringUtils.isMobileNumber(mobile)) {
            Intent i = new Intent();
            i.putExtra("extra_mobile", mobile);
            // This runs only when getActivity() is non-null. A detached fragment would throw
            // NullPointerException here.
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(R.string.input_mobile_phone_format_error_tip);
        }
    }
}
