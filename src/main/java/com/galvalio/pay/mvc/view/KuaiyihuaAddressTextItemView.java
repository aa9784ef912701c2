/*
 * Wraps a label and a text input that are declared in XML as this layout's children and bound by
 * id once inflation finishes. It exposes setters for the label and hint and a getter for the typed
 * text. It inflates nothing itself, so its XML must contain item_label and item_input, and the
 * setters work only after onFinishInflate.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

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

    private void bindViews() {
        label = (TextView) findViewById(R.id.item_label);
        input = (EditText) findViewById(R.id.item_input);
    }

    /**
     * 设置标题
     */
    public void setLabel(String title){
        label.setText(title);
    }

    /**
     * 设置输入框hint
     */
    public void setHint(String hint){
        input.setHint(hint);
    }

    /**
     * 获取输入内容
     */
    public String getContent(){
        // Converts the current Editable to a String; an empty field gives an empty string.
        return input.getText().toString();
    }
    /**
     * Returns the same EditText as getmInput.
     */
    public EditText getEditText(){
        return input;
    }


    @Override
    public View getView() {
        return this;
    }

    public EditText getmInput() {
        return input;
    }
}
