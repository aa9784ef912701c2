/*
 * Handles clicks on the dialog's left button. onClick brackets the work with trace enter and exit
 * calls. In between it packs itself, the view and a per-click join point into a
 * LeftButtonClickClosure for EventDispatcher.aroundClick. The closure's run then reaches
 * handleClick, which calls the builder's left listener if one was set.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LeftButtonClickListener implements View.OnClickListener{
    final PasswordTwoButtonDialog dialog;
    final PasswordTwoButtonDialog.Builder builder;
    LeftButtonClickListener(PasswordTwoButtonDialog dialog, PasswordTwoButtonDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    // Without a listener the click just dismisses the dialog.
    static final void handleClick(LeftButtonClickListener listener, View view, JoinPoint thisJoinPoint) {
        // The listener is read from the shared builder on each click, so setLeftListener still
        // counts after the dialog exists.
        if (listener.builder.leftListener != null) {
            listener.builder.leftListener.onClick();
        } else {
            // Falls back to builder.dialog, the dialog recorded by Builder.create, not this
            // listener's own dialog field.
            listener.builder.dialog.dismiss();
        }
    }

    /**
     * Built once in the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PasswordTwoButtonDialog.java", LeftButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.view.PasswordTwoButtonDialog$2", "android.view.View",
                "v", "", "void"), 45);
    }
    
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Element order must stay listener, view, join point, because LeftButtonClickClosure.run
        // casts by position.
        EventDispatcher.getInstance().aroundClick(new LeftButtonClickClosure(new Object[]{
         this,view,Factory.makeJP(joinPoint, this,this,view)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
