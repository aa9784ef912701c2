/*
 * Handles the cancel row of the pick dialog by dismissing it, which also clears the fragment's
 * pickDialog field so the next tap on the empty cover area builds a new dialog. As with the other
 * rows, onClick brackets dispatch with NBSEventTraceEngine and hands this listener, the view and
 * an AspectJ join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$1$3 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, set by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment$1 outer;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$1$3.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$1$3", "android.view.View", "v", "", "void"), 202);
    }

    UploadTipFragment$1$3(UploadTipFragment$1 outer) {
        this.outer = outer;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$3$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$3_onClick$4312d94c(UploadTipFragment$1$3 listener, View view, JoinPoint joinPoint) {
        // No picker state is touched, so settings left by an earlier gallery or camera choice stay
        // on the shared picker.
        listener.outer.fragment.dismissPickDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker1_3(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable passes through unchanged, so callers see the original exception type.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
