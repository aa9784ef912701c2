/*
 * Handles clicks on the dialog's right button. onClick brackets the work with trace enter and exit
 * calls. In between it packs itself, the view and a per-click join point into a
 * RightButtonClickClosure for EventDispatcher.aroundClick. The closure's run then reaches
 * handleClick, which calls the builder's right listener if one was set.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RightButtonClickListener implements View.OnClickListener{
    final PasswordTwoButtonDialog dialog;
    final PasswordTwoButtonDialog.Builder builder;
    RightButtonClickListener(PasswordTwoButtonDialog dialog, PasswordTwoButtonDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    // Without a listener the click just dismisses the dialog.
    static final void handleClick(RightButtonClickListener listener, View view, JoinPoint thisJoinPoint) {
        // Checked on every click against the shared builder, so a listener set by setRightListener
        // after create is still used.
        if (listener.builder.rightListener != null) {
            listener.builder.rightListener.onClick();
        } else {
            // Uses builder.dialog, which Builder.create assigns, instead of this listener's dialog
            // field.
            listener.builder.dialog.dismiss();
        }
    }

    /**
     * One static part per class, made when the class loads and combined with the instance and view
     * on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PasswordTwoButtonDialog.java", RightButtonClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.view.PasswordTwoButtonDialog$1", "android.view.View",
                "v", "", "void"), 35);
    }
    
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Keep the order listener, view, join point, since RightButtonClickClosure.run casts each
        // slot by its index.
        EventDispatcher.getInstance().aroundClick(new RightButtonClickClosure(new Object[]{
         this,view,Factory.makeJP(joinPoint, this,this,view)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
