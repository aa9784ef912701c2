/*
 * A dialog fragment with a title, a description and one button, configured through chainable
 * setters before it is shown. init fills the views from the stored strings and sends clicks on the
 * title, description and button to onClick. onClick records a trace event, builds an AspectJ join
 * point and dispatches a CommonSingleBtnDialogClickClosure through the EventDispatcher. When that
 * closure runs, it calls handleClick, which passes the clicked view to the single
 * DialogClickListener, if there is one.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 单个Button的对话框
 * -------------------
 * 标题
 * -------------------
 * 描述
 * -------------------
 * 按钮
 */

@NBSInstrumented
public class CommonSingleBtnDialog extends AbsDialogFragment implements View.OnClickListener {
    /**
     * The static initializer creates this once, and it is shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
	/**
	 * Only one listener is held. Every listener setter, including the button-listener ones,
	 * replaces the previous one, so the last call wins.
	 */
	private DialogClickListener listener;
    private String title;//顶部的标题
    private String description;//中间的描述内容
    private String rightText;//右边的按钮名称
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
        return R.layout.dialog_single_btn;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        TextView mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_common_dialog);
        TextView mTvDes = (TextView) rootView.findViewById(R.id.tv_des_common_dialog);
        TextView mTvRight = (TextView) rootView.findViewById(R.id.tv_right_common_dialog);

        //标题 描述 右边文字
        if(!TextUtils.isEmpty(title)) {
            // The title and description are made visible and clickable only when non-empty. A null
            // or empty value leaves the view as the layout declares it.
            setTextView(mTvTitle, title);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setOnClickListener(this);
        }

        if(!TextUtils.isEmpty(description)){
            setTextView(mTvDes, description);
            mTvDes.setVisibility(View.VISIBLE);
            mTvDes.setOnClickListener(this);
        }

        if(!TextUtils.isEmpty(rightText)){
            setTextView(mTvRight, rightText);
        }
        // The button gets the click listener even without text, so it still reports clicks when
        // rightText is null or empty.
        mTvRight.setOnClickListener(this);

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
        // com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog, so all instances of one
        // class share the same tag.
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
        Factory factory = new Factory("CommonSingleBtnDialog.java", CommonSingleBtnDialog.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog", "android.view.View", "v", "", "void"), 80);
    }

    static final void handleClick(CommonSingleBtnDialog commonSingleBtnDialog, View view, JoinPoint joinPoint) {
        if (commonSingleBtnDialog.listener != null) {
            // One listener receives title, description and button clicks alike and must tell them
            // apart by the view it gets. Nothing here dismisses the dialog.
            commonSingleBtnDialog.listener.onDialogButtonClick(view);
        }
    }

    @Override
	public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
            // The click takes effect only if the dispatcher runs the closure, which then calls
            // handleClick with this dialog and the clicked view.
            EventDispatcher.getInstance().dispatch(new CommonSingleBtnDialogClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable is rethrown as the same object, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    //------------------------ builder --------------------------------

    public CommonSingleBtnDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonSingleBtnDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonSingleBtnDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public CommonSingleBtnDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CommonSingleBtnDialog setOnDialogClickListener(DialogClickListener listener) {
        return setListener(listener);
    }

    /**
     * The button listener is told of the same clicks as a DialogClickListener.
     */
    public CommonSingleBtnDialog setOnButtonClickListener(DialogButtonListener listener) {
        // A null listener clears the current one instead of being wrapped.
        return setListener(listener == null ? null : new ButtonListenerAdapter(listener));
    }

    public CommonSingleBtnDialog setButtonListener(DialogButtonListener listener) {
        return setOnButtonClickListener(listener);
    }

    public CommonSingleBtnDialog setPositiveText(String rightText) {
        return setRightText(rightText);
    }

    public CommonSingleBtnDialog setTitleText(String title) {
        return setTitle(title);
    }

    public CommonSingleBtnDialog setContent(String description) {
        return setDescription(description);
    }

    public CommonSingleBtnDialog setContentText(String description) {
        return setDescription(description);
    }

    public CommonSingleBtnDialog setMessage(String description) {
        return setDescription(description);
    }

    /**
     * In this class, setButtonText, setPositiveText and setRightText all set the text of the
     * single button.
     */
    public CommonSingleBtnDialog setButtonText(String rightText) {
        return setRightText(rightText);
    }

    private static class ButtonListenerAdapter implements DialogClickListener {
        private final DialogButtonListener listener;

        ButtonListenerAdapter(DialogButtonListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDialogButtonClick(View v) {
            // The clicked view is passed unchanged to the wrapped listener's onButtonClick.
            listener.onButtonClick(v);
        }
    }

    //原样抛出织入代码中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked-exception rule never
        // forces onClick to declare the throwable. The method always throws.
        throw (T) thrown;
    }
}
