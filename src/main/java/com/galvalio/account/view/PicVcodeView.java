/*
 * An image captcha row: a code input, a clear button, the captcha picture and a refresh area.
 * onFinishInflate binds them and starts with the clear button hidden. The watcher then shows the
 * clear button only while text is present and forwards each edit to the listener. Callers fetch
 * the picture view and the refresh area to load and reload the image. getVCode reads the entered
 * code, and the alternate lookups serve layouts that use CustomInputView or VCodePicView.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galvalio.account.R;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PicVcodeView extends RelativeLayout {

    public interface TextChangeListener{
        // Listeners implement one of these names; the first passes on to the second.
        default void onTextChanged4(Editable editable) {
            onVcodeChanged(editable);
        }

        default void onVcodeChanged(Editable editable) {
        }
    }
    //验证码输入框
    private EditText vcodeEdit;
    //清除验证码按钮
    private RelativeLayout clearButton;
    //图片验证码
    private GalvalioImageView vcodePicView;

    private TextChangeListener textChangeListener;
    //验证码刷新
    private RelativeLayout changePicButton;

    public PicVcodeView(Context context) {
        super(context);
    }

    public PicVcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // The clear button starts hidden because the field begins empty; the watcher runs only on
        // changes.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                vcodeEdit.requestFocus();
                // setText also triggers the watcher, which notifies the listener of the empty
                // code.
                vcodeEdit.setText("");
                clearButton.setVisibility(GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        vcodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    clearButton.setVisibility(GONE);
                }else{
                    clearButton.setVisibility(VISIBLE);
                }
                if(textChangeListener != null){
                    textChangeListener.onTextChanged4(s);
                }
            }
        });
    }

    private void bindViews() {
        vcodeEdit = (EditText) findViewById(R.id.edit_pic_code);
        clearButton = (RelativeLayout) findViewById(R.id.rl_icon_clear);
        vcodePicView = (GalvalioImageView) findViewById(R.id.iv_vcode_pic);
        changePicButton = (RelativeLayout) findViewById(R.id.rl_change_vcode);
    }

    /**
     * This returns null, not "", when the field or its text is missing; callers must check for
     * both null and empty.
     */
    public String getVCode(){
        String vcode = null;
        if(vcodeEdit != null){
            Editable editable = vcodeEdit.getText();
            if(editable != null){
                vcode = editable.toString();
            }
        }
        return vcode;
    }

    /**
     * Click handling for the refresh area is not set here; callers attach it to this returned
     * view.
     */
    public RelativeLayout getChangePicBtn() {
        return changePicButton;
    }

    /**
     * The explicit hide duplicates what the watcher does. The field takes focus so the user can
     * type a new code straight away.
     */
    public void clearVCode(){
        vcodeEdit.requestFocus();
        vcodeEdit.setText("");
        clearButton.setVisibility(GONE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public GalvalioImageView getVCodePicView(){
        return vcodePicView;
    }

    /** The code input, on pages that lay it out as a CustomInputView. */
    public CustomInputView getVcodeInputView() {
        // findViewById returns null when the layout has no such id. The cast throws if the element
        // is another class.
        return (CustomInputView) findViewById(R.id.layout_input__pic_code);
    }

    /** The picture with its refresh text, on pages that lay it out as a VCodePicView. */
    public VCodePicView getVPictureView() {
        // This looks up the same id as changePicButton, typed as VCodePicView. It returns null
        // when the id is absent.
        return (VCodePicView) findViewById(R.id.rl_change_vcode);
    }

    public void setOnTextChangedListener(TextChangeListener textChangeListener){
        this.textChangeListener = textChangeListener;
    }
}
