/*
 * Input row built from an inflated layout that holds one EditText. It offers setters for the text,
 * hint, input type and left icon, and lets callers read the input, clear it and show an error.
 * Every method goes straight to that EditText, which is found in onFinishInflate, so calls made
 * before inflation finishes have no field to act on.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvalio.account.R;

public class CustomInputView extends RelativeLayout {

    private EditText inputEdit;

    public CustomInputView(Context context) {
        super(context);
    }

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        inputEdit = (EditText) findViewById(R.id.widget_input);
    }

    /**
     * 设置输入文字
     * @param str
     */
    public void setInputText(String str){
        inputEdit.setText(str);
    }

    /**
     * 设置提示文字
     * @param str
     */
    public void setHint(String str){
        inputEdit.setHint(str);
    }

    /**
     * 设置输入类型
     * @param type
     */
    public void setEditInputType(int type){
        // Takes android.text.InputType flags, which also decide which soft keyboard is shown.
        inputEdit.setInputType(type);
    }

    /**
     * 设置左边的图片
     * @param drawable
     */
    public void setLeftIcon(Drawable drawable){
        // The drawable is drawn at its intrinsic size; passing null clears the left icon.
        inputEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 文字监听
     * @param inputChangeListener
     */
    public void setInputChangeListener(TextWatcher inputChangeListener){
        // This adds a watcher rather than replacing one, so each call keeps all watchers added
        // before.
        inputEdit.addTextChangedListener(inputChangeListener);
    }

    /**
     * 获取输入的字符串
     * @return
     */
    public String getInput(){
        return inputEdit.getText().toString();
    }

    public void clearInput() {
        inputEdit.setText("");
    }

    public void setError(String error) {
        // Focus moves to the field first so the error popup appears on this field.
        inputEdit.requestFocus();
        inputEdit.setError(error);
    }

}
