/*
 * Shows a one-button notice dialog whose text comes from the description field. Its button click
 * is passed through click tracing and an AspectJ join point before it reaches the listener. The
 * static block builds the join-point data once; onClick packs the dialog, view and join point into
 * a state array for EventDispatcher.aroundClick, and handleClick passes the click to callback when
 * one is set.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 闪付取消提示dialog
 * <p>
 */
@NBSInstrumented
public class UserCancelDialog extends AbsDialogFragment implements View.OnClickListener{
    /**
     * This is built once in the static initializer and reused for every click, so onClick only
     * creates the join point for each call.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private String description;
    private TextView descriptionView;
    private DialogClickListener callback;
    private Button okButton;

    static {
        initJoinPoints();
    }

    // 预先创建 onClick 的切点静态信息
    private static void initJoinPoints() {
        Factory factory = new Factory("UserCancelDialog.java", UserCancelDialog.class);
        // The signature describes a public onClick(View v) returning void, which matches the
        // method below.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.UserCancelDialog", "android.view.View",
                "v", "", "void"), 64);
    }

    @Override
    protected int getLayout() {
        return R.layout.flash_pay_cancel_dialog;
    }

    @Override
    protected void init(Bundle param, View rootView) {
        okButton= (Button) rootView.findViewById(R.id.ok);
        descriptionView= (TextView) rootView.findViewById(R.id.shake_fail_des);
        okButton.setOnClickListener(this);
        setDescriptionText(descriptionView,description);
    }

    /**
     * @param content 需要展示的内容
     */
    private void setDescriptionText(TextView descriptionTv, String content) {
        // A null or empty description keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(content)) {
            descriptionTv.setText(content);
        }
    }

    @Override
    protected String getDialogTag() {
        return this.getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return true;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The slot order is dialog, view, join point, the same order as handleClick's
            // parameters.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new UserCancelDialogAdvice(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged. The returned type only
            // lets the throw statement compile.
            throw rethrowUnchecked(thrown);
        }
    }

    static final void handleClick(UserCancelDialog aspectofSelf, View v, JoinPoint joinPoint) {
        // Without a callback, a click does nothing beyond the tracing.
        if (null != aspectofSelf.callback)
            aspectofSelf.callback.onDialogButtonClick(v);
    }

    // 不经检查地原样抛出异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception leaves without being wrapped
        // or declared.
        throw (T) thrown;
    }
}
