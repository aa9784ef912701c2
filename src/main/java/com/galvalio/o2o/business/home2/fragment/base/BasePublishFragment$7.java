/*
 * Hides the soft keyboard of the content field when the host activity's status bar is clicked.
 * onInflated attaches this listener only if PublishNotesActivity exposes a non-null statusBar. The
 * click passes through NBSEventTraceEngine and EventDispatcher.aroundClick with a closure holding
 * this listener, the view and the join point. onContentFocusClick takes those same three values.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BasePublishFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BasePublishFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BasePublishFragment.java", BasePublishFragment$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment$7",
                        "android.view.View", "v", "", "void"), 189);
    }

    BasePublishFragment$7(BasePublishFragment fragment) {
        this.fragment = fragment;
    }

    static final void onContentFocusClick(BasePublishFragment$7 listener, View v, JoinPoint joinPoint) {
        // When getEtContent returns null, nothing happens. contentView itself is not checked, so
        // it must still be set when the click arrives.
        if (listener.fragment.contentView.getEtContent() != null) {
            KeyboardUtil.hideKeyboard(listener.fragment.contentView.getEtContent());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The join point's this and target are both this listener, and its single argument is
            // the clicked view.
            EventDispatcher.getInstance().aroundClick(new ContentFocusClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
