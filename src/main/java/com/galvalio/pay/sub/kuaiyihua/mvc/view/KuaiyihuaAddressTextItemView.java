/*
 * Label plus text input row used for the detailed address on the company edit screen. The two
 * children are found after inflation, so setLabel, setHint and getContent need an instance
 * inflated from a layout containing item_label and item_input; otherwise they hit null fields.
 * getEditText and getmInput return the same input.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 快易花申请页面公司信息编辑界面的地址控件
 */

public class KuaiyihuaAddressTextItemView extends LinearLayout implements ViewProvider {

    private TextView label;
    private EditText input;

    public KuaiyihuaAddressTextItemView(Context context) {
        super(context);
    }
    public KuaiyihuaAddressTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaAddressTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews()
    {
        label = (TextView) findViewById(R.id.item_label);
        input = (EditText) findViewById(R.id.item_input);
    }

    public void setLabel(String labelStr) {
        label.setText(labelStr);
    }
    public void setHint(String hint) {
        input.setHint(hint);
    }


    public String getContent()
    {
        // Returns the typed text as a String; it is empty when nothing has been entered.
        return input.getText().toString();
    }

    public EditText getEditText()
    {
        return input;
    }

    public EditText getmInput() {
        return input;
    }

    @Override
    public View getView() {
        return this;
    }
}
