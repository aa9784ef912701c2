package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderMobileView;

import java.util.regex.Pattern;

/**
 * 接收手机号: a label and the phone number the order's codes are sent to. The number is valid when
 * it is 11 digits starting with 1.
 */
public class CommonOrderReceivePhoneNumberView extends BaseOrderMobileView {
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    private final TextView labelText;
    private final EditText phoneEdit;

    public CommonOrderReceivePhoneNumberView(Context context, String mobile, String label) {
        super(context, mobile, label);
        LayoutInflater.from(context).inflate(R.layout.layout_common_order_receive_phone_number, this);
        labelText = (TextView) findViewById(R.id.tv_receive_phone_label);
        phoneEdit = (EditText) findViewById(R.id.et_receive_phone_number);
        labelText.setText(label);
        phoneEdit.setText(mobile);
    }

    @Override
    public boolean isMobileValid() {
        String mobile = getReceiveMobileNumber();
        return !TextUtils.isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile).matches();
    }

    @Override
    public String getReceiveMobileNumber() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public void setPhoneNumberEditable(boolean editable) {
        phoneEdit.setEnabled(editable);
        phoneEdit.setFocusable(editable);
        phoneEdit.setFocusableInTouchMode(editable);
    }
}
