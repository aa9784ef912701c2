/*
 * A dialog fragment with a title, a description and two text buttons. Callers set it up through
 * the chainable setters before it is shown, and init copies those values into the views of
 * ffpay_dialog_two_btn. A tap on either button goes through onClick, which wraps the real handler
 * in an around-closure and hands it to the EventDispatcher. The handler passes the tapped view to
 * the DialogClickListener, which tells the two buttons apart by that view. Touches outside never
 * cancel it, and the back-key result depends on setCanBack.
 */
package com.galvalio.o2o.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 两行文字 两个按钮的dialog
 * 
 *
 */
@NBSInstrumented
public class FfpayCommonTwoBtnDialog extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Describes the execution of onClick; built once in the static initializer and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private String mName;
    private String mDes;
    private boolean isDescriptionCenter = true;
    private int mDescColor;
    private String mLeft;
    private String mRight;
    private DialogClickListener mIDialog;
    private boolean mCanBack = false;
    private int mLeftColor;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FfpayCommonTwoBtnDialog.java", FfpayCommonTwoBtnDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.common.dialog.FfpayCommonTwoBtnDialog",
                        "android.view.View", "v", "", "void"), 91);
    }

    @Override
    protected int getLayout() {
        return R.layout.ffpay_dialog_two_btn;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title_common_dialog);
        TextView mDesc = (TextView) view.findViewById(R.id.tv_des_common_dialog);
        TextView mLeftText = (TextView) view.findViewById(R.id.tv_left_common_dialog);
        TextView mRightText = (TextView) view.findViewById(R.id.tv_right_common_dialog);

        // Title and description are made visible only when their text is non-empty; otherwise the
        // layout's own visibility stays.
        if (!TextUtils.isEmpty(mName)) {
            setText(mTitle, mName);
            mTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mDes)) {
            setText(mDesc, mDes);
            mDesc.setVisibility(View.VISIBLE);
        }

        // A color of 0 counts as unset and keeps the layout's text color; the same rule holds for
        // the left button.
        if (mDescColor != 0) {
            mDesc.setTextColor(mDescColor);
        }

        if (mLeftColor != 0) {
            mLeftText.setTextColor(mLeftColor);
        }

        // A button with empty text gets no listener from this method, so only buttons given text
        // report taps.
        if (!TextUtils.isEmpty(mLeft)) {
            setText(mLeftText, mLeft);
            mLeftText.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(mRight)) {
            setText(mRightText, mRight);
            mRightText.setOnClickListener(this);
        }

        // Centered by default; setDescriptionTextCenter(false) aligns the description to start and
        // top.
        if (isDescriptionCenter) {
            mDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            mDesc.setGravity(Gravity.START | Gravity.TOP);
        }
    }

    private void setText(TextView textView, String content) {
        textView.setText(content);
    }

    @Override
    protected String getDialogTag() {
        // The tag is the class's full name, so every instance uses the same tag.
        return this.getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        // Returns true unless setCanBack(true) was called; what the value means is up to
        // AbsDialogFragment.
        return !mCanBack;
    }

    /**
     * The click body that the closure runs; does nothing when no listener was set.
     */
    static final void onClick_aroundBody0(FfpayCommonTwoBtnDialog dialog, View v, JoinPoint joinPoint) {
        if (dialog.mIDialog != null) {
            dialog.mIDialog.onDialogButtonClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point pairs the static part with this dialog, as both caller and target,
            // and the view as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The dispatcher gets the closure rather than the body being called here, so whether
            // and when the listener runs is up to it.
            dispatcher.dispatchClick(new FfpayCommonTwoBtnDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each setter stores a value and returns this for chaining; init reads the values once, when
     * it builds the views.
     */
    public FfpayCommonTwoBtnDialog setDOnClick(DialogClickListener onClick) {
        this.mIDialog = onClick;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDTitle(String title) {
        this.mName = title;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDDes(String des) {
        this.mDes = des;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDLeft(String left) {
        this.mLeft = left;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDRight(String right) {
        this.mRight = right;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDescriptionTextCenter(boolean isCenter) {
        this.isDescriptionCenter = isCenter;
        return this;
    }

    public FfpayCommonTwoBtnDialog setDescColor(int color) {
        this.mDescColor = color;
        return this;
    }
    public FfpayCommonTwoBtnDialog setCanBack(boolean canBack) {
        this.mCanBack = canBack;
        return this;
    }

    public FfpayCommonTwoBtnDialog setLeftBtnColor(int leftBtnColor) {
        this.mLeftColor = leftBtnColor;
        return this;
    }

    /**
     * The cast to the type parameter is unchecked because of erasure, so the original throwable is
     * thrown as it is, and callers need not declare checked exceptions; the return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
