/*
 * Handles the confirm button of the success dialog shown after a tip is published by finishing the
 * host activity, which leaves the upload screen. onClick does no UI work itself: it brackets
 * dispatch with NBSEventTraceEngine calls and passes this listener, the view and an AspectJ join
 * point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$2$1 implements View.OnClickListener {
    /**
     * Join-point part describing this onClick, created by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment$2 outer;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$2$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$10$1", "android.view.View", "v", "", "void"), 515);
    }

    UploadTipFragment$2$1(UploadTipFragment$2 outer) {
        this.outer = outer;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$2$1$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$2$1_onClick$4312d94c(UploadTipFragment$2$1 listener, View view, JoinPoint joinPoint) {
        // getActivity is not null-checked, so this expects the fragment to still be attached when
        // the dialog is confirmed.
        listener.outer.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker2_1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The generic helper rethrows the original throwable without wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
