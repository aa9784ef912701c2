/*
 * Asks for confirmation before removing the cover image when the delete button is tapped. It
 * builds a centred two-button dialog whose clicks go to UploadTipFragment$9$1 and shows it on the
 * activity's fragment manager. onClick does no UI work itself: it brackets dispatch with
 * NBSEventTraceEngine calls and passes this listener, the view and an AspectJ join point to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$9 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, created once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$9.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$6", "android.view.View", "v", "", "void"), 284);
    }

    UploadTipFragment$9(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$9$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$9_onClick$4312d94c(UploadTipFragment$9 listener, View view, JoinPoint joinPoint) {
        CommonTwoBtnDialog commonTwoBtnDialog = new CommonTwoBtnDialog();
        // The dialog is handed to its own listener so that the listener can dismiss it after
        // either button; the left button only closes the dialog, and the right button confirms
        // deletion.
        commonTwoBtnDialog.setCentered(true).setDescription("您确定要删除这张图片吗？").setLeftText("放弃返回").setRightText("确定删除").setListener(new UploadTipFragment$9$1(listener, commonTwoBtnDialog));
        // A new dialog is built on each tap, so no dialog state carries over between deletions.
        commonTwoBtnDialog.showD(listener.fragment.getActivity().getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker9(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable in its original form.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
