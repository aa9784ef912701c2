/*
 * Keeps a clear button and a hint view in step with an EditText's text. afterTextChanged sets both
 * visibilities, and a clear-button click goes through onClick and ClearEditTextClosure to
 * clearText, which empties the field. Focus changes alone do not update visibility.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置当输入框获取焦点且不空时显示清空按钮，点击清空按钮可删除输入框输入的内容
 */
@NBSInstrumented
public class HintTextWatcher implements TextWatcher, View.OnClickListener {
    public View clearButton;
    public EditText editText;
    public View hintView;

    /**
     * Any argument may be null. This object is not added as a TextWatcher here, so the caller must
     * register it on the EditText.
     */
    public HintTextWatcher(EditText editText, View clearButton, View hintText) {
        this.editText = editText;
        this.clearButton = clearButton;
        this.hintView = hintText;
        if(clearButton!=null && editText!=null){
            clearButton.setOnClickListener(this);
        }
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shown only for non-empty text in a focused field; empty text short-circuits before
        // editText is read.
        if (clearButton != null) {
            clearButton.setVisibility(
                    TextUtils.isEmpty(s) || !editText.isFocused() ? View.GONE : View.VISIBLE);
        }
        if (hintView != null) {
            hintView.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Built once at class load; each click pairs it with this watcher and the view into a new
     * JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    
    static{
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("ClearEditTextWatcher.java", HintTextWatcher.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.lifepayment.views.ClearEditTextWatcher",
                "android.view.View", "v", "", "void"), 54);
    }

    static final void clearText(HintTextWatcher watcher, View v, JoinPoint joinPoint) {
        if (watcher.editText != null) {
            // On a registered watcher this fires afterTextChanged, which hides the clear button
            // and shows the hint.
            watcher.editText.setText("");
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            eventDispatcher.aroundClick(new ClearEditTextClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Exit tracing is skipped on this path; sneakyThrow rethrows the Throwable unwrapped,
            // even a checked one.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
