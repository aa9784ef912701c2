/*
 * Click handler for the clear button of MemberVerifyCodeView. It focuses the code field, empties
 * it and hides the clear button. As in the card-row listeners, onClick passes the listener, the
 * view and a JoinPoint to EventDispatcher.aroundClick, and that path runs onClickBody.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberVerifyCodeView$1 implements View.OnClickListener {

    final MemberVerifyCodeView verifyView;

    MemberVerifyCodeView$1(MemberVerifyCodeView verifyView) {
        this.verifyView = verifyView;
    }

    static final void onClickBody(final MemberVerifyCodeView$1 listener, View v, JoinPoint jp) {
        listener.verifyView.codeEdit.requestFocus();
        // Setting the text also triggers the TextWatcher added in onFinishInflate. For an empty
        // field, that watcher notifies the listener with false and re-enables the count-down
        // button.
        listener.verifyView.codeEdit.setText("");
        // Hides the button directly, even though the watcher's empty-text branch also hides it.
        listener.verifyView.clearButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // the closure runs onClickBody when the click aspect proceeds
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ClearCodeClickClosure(args).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns without throwing.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets any Throwable escape onClick unchanged, without a throws clause.
        throw (T) thrown;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MemberVerifyCodeView.java", MemberVerifyCodeView$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.MemberVerifyCodeView$1", "android.view.View", "v", "", "void"), 55);
    }

    /**
     * The static block below fills this field, and it runs after this initializer.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoint();
    }
}
