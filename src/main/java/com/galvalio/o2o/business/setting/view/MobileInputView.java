package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;

/**
 * The contact phone field of the feedback form.
 */
public class MobileInputView extends LinearLayout {

    private EditText mobileEdit;

    public MobileInputView(Context context) {
        super(context);
    }

    public MobileInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
    }

    public void setPhone(String phone) {
        mobileEdit.setText(phone);
        if (phone != null) {
            mobileEdit.setSelection(mobileEdit.getText().length());
        }
    }

    /**
     * The entered text without surrounding spaces.
     */
    public String getInputText() {
        return mobileEdit.getText().toString().trim();
    }
}
