/*
 * A dialog fragment with a title, a description and two buttons, configured through chainable
 * setters. init fills the views from the stored strings and sends clicks to onClick. onClick
 * records a trace event, builds an AspectJ join point and dispatches a
 * DesAndSelectDialogClickClosure through the EventDispatcher. When that closure runs, it calls
 * handleClick, which passes the clicked view to the single DialogClickListener, if there is one.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述加两个Button的对话框
 * -------------------
 * 标题
 * -------------------
 * 描述
 * -------------------
 * 按钮1
 * -------------------
 * 按钮2
 */

@NBSInstrumented
public class DesAndSelectDialog extends AbsDialogFragment implements View.OnClickListener {
    /**
     * The static initializer creates this once, and it is shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
	/**
	 * Only one listener is held, and setListener replaces any earlier one.
	 */
	private DialogClickListener listener;
    private String title;//顶部的标题
    private String description;//中间的描述内容
    private String rightText;//右边的按钮名称
    private String leftText;//左边的按钮名称
    /**
     * No setter in this class changes this flag, so the description is always centered
     * horizontally.
     */
    private boolean centered = true;//默认 描述 居中展示

    static {
        initStaticParts();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_des_and_select;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        TextView mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_common_dialog);
        TextView mTvDes = (TextView) rootView.findViewById(R.id.tv_des_common_dialog);
        TextView mTvLeft = (TextView) rootView.findViewById(R.id.tv_left_common_dialog);
        TextView mTvRight = (TextView) rootView.findViewById(R.id.tv_right_common_dialog);

        //标题 描述 右边文字
        if(!TextUtils.isEmpty(title)) {
            // A non-empty title gets its text and the click listener, but its visibility is left
            // as the layout declares it. Only the description is switched to VISIBLE.
            setTextView(mTvTitle, title);
            mTvTitle.setOnClickListener(this);
        }

        if(!TextUtils.isEmpty(description)){
            setTextView(mTvDes, description);
            mTvDes.setVisibility(View.VISIBLE);
            mTvDes.setOnClickListener(this);
        }

        // Each button gets its text and this click listener only when its text is non-empty.
        // Otherwise this class attaches no listener to that button.
        if(!TextUtils.isEmpty(leftText)){
            setTextView(mTvLeft, leftText);
            mTvLeft.setOnClickListener(this);
        }

        if(!TextUtils.isEmpty(rightText)){
            setTextView(mTvRight, rightText);
            mTvRight.setOnClickListener(this);
        }

        //居中 or 居左
        if(centered){
            mTvDes.setGravity(Gravity.CENTER_HORIZONTAL);
        }else{
	        mTvDes.setGravity(Gravity.START);
        }
    }

    private void setTextView(TextView textView, String text){
        textView.setText(text);
    }

    @Override
    protected String getDialogTag() {
        // The tag is the runtime class name, for example
        // com.galvalio.basecore.commonUI.dialog.DesAndSelectDialog, so all instances of one class
        // share it.
        return this.getClass().getName();
    }


    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DesAndSelectDialog.java", DesAndSelectDialog.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.dialog.DesAndSelectDialog", "android.view.View", "v", "", "void"), 87);
    }

    static final void handleClick(DesAndSelectDialog desAndSelectDialog, View view, JoinPoint joinPoint) {
        // One listener receives clicks from the title, description and both buttons, and must tell
        // them apart by the view. Nothing here dismisses the dialog.
        if (desAndSelectDialog.listener != null) {
            desAndSelectDialog.listener.onDialogButtonClick(view);
        }
    }

    @Override
	public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            // The click takes effect only if the dispatcher runs the closure, which then calls
            // handleClick with this dialog and the clicked view.
            EventDispatcher.getInstance().dispatch(new DesAndSelectDialogClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable is rethrown as the same object, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    //------------------------ builder --------------------------------

    public DesAndSelectDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DesAndSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DesAndSelectDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public DesAndSelectDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public DesAndSelectDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    //原样抛出织入代码中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so onClick need not declare the
        // throwable. The method always throws.
        throw (T) thrown;
    }
}
