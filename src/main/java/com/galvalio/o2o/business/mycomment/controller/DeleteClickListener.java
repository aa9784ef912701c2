/*
 * Click handler for a comment row's delete button. onClick brackets the click with trace-engine
 * enter and exit calls, builds a join point for itself and hands EventDispatcher.aroundClick a
 * DeleteClickClosure that wraps handleClick. handleClick reads the review id from the view's tag
 * and passes it to the binder's callback when one is set.
 */
package com.galvalio.o2o.business.mycomment.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class DeleteClickListener implements View.OnClickListener {

    final CommentItemBinder binder;

    DeleteClickListener(CommentItemBinder binder) {
        this.binder = binder;
    }

    /**
     * Does the actual click work; the view's tag must be the String review id set by
     * CommentItemBinder.bind, and the join point argument is unused.
     */
    static final void handleClick(DeleteClickListener clickListener, View v, JoinPoint joinPoint) {
        String reviewId = (String) v.getTag();
        if (clickListener.binder.listener != null) {
            clickListener.binder.listener.onDelete(reviewId);
        }
    }

    /**
     * Built once by the static initializer and shared by all instances; each click's join point is
     * made from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("CommentItemController.java",
                DeleteClickListener.class);
        DeleteClickListener.joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.controller.CommentItemController$2",
                        "android.view.View", "v", "", "void"), 174);
    }
    static {
        createJoinPoint();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint join = Factory.makeJP(DeleteClickListener.joinPointStaticPart, this, this, v);
            // The state order this, v, join must match the casts in DeleteClickClosure.run.
            EventDispatcher.getInstance().aroundClick(
                    new DeleteClickClosure(new Object[] { this, v, join }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or unchecked, propagates unchanged without wrapping.
            throw rethrow(throwable);
        }
    }

    // 以非受检方式重新抛出 Throwable
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave onClick without a throws clause.
        throw (T) thrown;
    }

}
