/*
 * Click listener on the displayed cover image. Its handling body is empty, so a tap passes through
 * NBSEventTraceEngine and EventDispatcher.aroundClick but changes no fragment state. Removing the
 * cover goes through the separate delete button and UploadTipFragment$9.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$5 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$5.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$2", "android.view.View", "v", "", "void"), 221);
    }

    UploadTipFragment$5(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No statements: neither the view nor the join point is read, and no picker or dialog is
     * opened from here.
     */
    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$5$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$5_onClick$4312d94c(UploadTipFragment$5 listener, View view, JoinPoint joinPoint) {

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker5(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable as-is; the return type exists only so the call site can use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
