/*
 * Handles taps on the empty cover area by building a bottom-docked dialog with gallery, camera and
 * cancel rows, each wired to its own listener class. The dialog is kept in the fragment's
 * pickDialog field. That field is shared with dismissPickDialog, which each row and the cancel
 * listener call, so it is null whenever no dialog is up. onClick only brackets dispatch with
 * NBSEventTraceEngine calls and passes this listener, the view and an AspectJ join point to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$1 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, built once when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$1", "android.view.View", "v", "", "void"), 152);
    }

    UploadTipFragment$1(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1_onClick$4312d94c(UploadTipFragment$1 listener, View view, JoinPoint joinPoint) {
        // A dialog still referenced is dismissed first; dismissPickDialog nulls the field, so the
        // next check always passes and a new dialog is built on every tap.
        if (null != listener.fragment.pickDialog) {
            listener.fragment.dismissPickDialog();
        }
        if (null == listener.fragment.pickDialog) {
            listener.fragment.pickDialog = new Dialog(listener.fragment.getActivity(), R.style.SquaredShareMenuStyle);
            // Gravity 80 is Android's Gravity.BOTTOM, docking the sheet at the bottom; dimAmount
            // 0.5 half-darkens the screen behind it.
            listener.fragment.pickDialog.getWindow().getAttributes().gravity = 80;
            listener.fragment.pickDialog.getWindow().getAttributes().dimAmount = 0.5f;
            View inflate = LayoutInflater.from(listener.fragment.getActivity()).inflate(R.layout.layout_pick_head_select, null);
            // A minimum width equal to the display width makes the sheet span the full screen.
            inflate.setMinimumWidth(listener.fragment.getActivity().getResources().getDisplayMetrics().widthPixels);
            inflate.findViewById(R.id.select_from_gallery).setOnClickListener(new UploadTipFragment$1$1(listener));
            inflate.findViewById(R.id.select_take_a_picture).setOnClickListener(new UploadTipFragment$1$2(listener));
            inflate.findViewById(R.id.select_cancel).setOnClickListener(new UploadTipFragment$1$3(listener));
            // Cancelling by back key or outside touch also goes through dismissPickDialog, keeping
            // the field in step with what is on screen.
            listener.fragment.pickDialog.setOnCancelListener(new UploadTipFragment$1$4(listener));
            listener.fragment.pickDialog.setContentView(inflate);
            listener.fragment.pickDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
