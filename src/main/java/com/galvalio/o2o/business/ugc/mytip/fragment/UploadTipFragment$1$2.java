/*
 * Handles the take-a-picture row of the pick dialog built by UploadTipFragment$1. It closes the
 * dialog, applies the same ImagePicker settings as the gallery handler (single image, no crop,
 * camera tile, square output of screen width) and starts ImageGridActivity for request code 100.
 * The one difference from the gallery handler is the boolean "TAKE" extra set to true on the
 * intent. onClick brackets dispatch with NBSEventTraceEngine calls and passes this listener, the
 * view and an AspectJ join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.image.picker.ui.ImageGridActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$1$2 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, created once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment$1 outer;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$1$2.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$1$2", "android.view.View", "v", "", "void"), 184);
    }

    UploadTipFragment$1$2(UploadTipFragment$1 outer) {
        this.outer = outer;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$2$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$2_onClick$4312d94c(UploadTipFragment$1$2 listener, View view, JoinPoint joinPoint) {
        listener.outer.fragment.dismissPickDialog();
        // The picker settings are repeated in full because the gallery handler writes to the same
        // shared picker instance.
        listener.outer.fragment.imagePicker.setCrop(false);
        listener.outer.fragment.imagePicker.setShowCamera(true);
        listener.outer.fragment.imagePicker.setMultiMode(false);
        listener.outer.fragment.imagePicker.setOutPutX(ScreenUtils.getScreenWidth(listener.outer.fragment.getActivity()));
        listener.outer.fragment.imagePicker.setOutPutY(ScreenUtils.getScreenWidth(listener.outer.fragment.getActivity()));
        Intent intent = new Intent(listener.outer.fragment.getActivity(), ImageGridActivity.class);
        // This extra is the only thing that separates this launch from the gallery launch.
        intent.putExtra("TAKE", true);
        // Code 100 routes the result into the cover branch of the fragment's onActivityResult.
        listener.outer.fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new TipFragmentClickClosure2(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the unchecked generic cast avoids wrapping checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
