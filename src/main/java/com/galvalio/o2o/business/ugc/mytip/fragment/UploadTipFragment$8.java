/*
 * Opens the detail editor when the detail row is tapped by starting UploadTipsDetailActivity for
 * result with request code 101. It passes the store id, the store name and the current tipsDetail
 * so that earlier edits reopen in the editor. The fragment's onActivityResult reads the edited
 * model back under the key "TipsDetail" for this code. onClick brackets dispatch with
 * NBSEventTraceEngine calls and passes this listener, the view and an AspectJ join point to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.ugc.mytip.activity.UploadTipsDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$8 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, built by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$8.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$5", "android.view.View", "v", "", "void"), 277);
    }

    UploadTipFragment$8(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$8$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$8_onClick$4312d94c(UploadTipFragment$8 listener, View view, JoinPoint joinPoint) {
        // tipsDetail is still null on the first visit, before any model has been returned; code
        // 101 must match the branch in onActivityResult, which, unlike the cover branch, does not
        // require the picker's result code.
        listener.fragment.startActivityForResult(UploadTipsDetailActivity.buildIntent(listener.fragment.getActivity(), listener.fragment.storeId, listener.fragment.storeName, listener.fragment.tipsDetail), 101);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker8(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The original throwable propagates without wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
