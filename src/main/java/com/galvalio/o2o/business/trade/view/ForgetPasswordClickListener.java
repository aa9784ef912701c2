/*
 * Handles clicks on the dialog's forget-password view. onClick brackets the work with trace enter
 * and exit calls. In between it packs itself, the view and a per-click join point into a
 * ForgetPasswordClickClosure for EventDispatcher.aroundClick. The closure's run then reaches
 * handleClick, which calls the builder's forget listener if one was set.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ForgetPasswordClickListener implements View.OnClickListener{
    final PasswordTwoButtonDialog dialog;
    final PasswordTwoButtonDialog.Builder builder;
    ForgetPasswordClickListener(PasswordTwoButtonDialog dialog, PasswordTwoButtonDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    // Without a listener the click just dismisses the dialog.
    static final void handleClick(ForgetPasswordClickListener listener, View view, JoinPoint thisJoinPoint) {
        // Reads the listener from the shared builder at click time, so a setForgetPasswordListener
        // call made after the dialog was built still takes effect.
        if (listener.builder.forgetListener != null) {
            listener.builder.forgetListener.onClick();
        } else {
            // Dismisses builder.dialog, which Builder.create sets, rather than the dialog field
            // held by this listener.
            listener.builder.dialog.dismiss();
        }
    }

    /**
     * Static part of the join point, built once when the class loads; each click combines it with
     * this instance and the view in Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PasswordTwoButtonDialog.java", ForgetPasswordClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.view.PasswordTwoButtonDialog$3", "android.view.View",
                "v", "", "void"), 55);
    }
    
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The array order (listener, view, join point) must match the casts in
        // ForgetPasswordClickClosure.run.
        EventDispatcher.getInstance().aroundClick(new ForgetPasswordClickClosure(new Object[]{
         this,view,Factory.makeJP(joinPoint, this,this,view)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
