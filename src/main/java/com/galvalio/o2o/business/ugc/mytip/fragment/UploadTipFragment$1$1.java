/*
 * Handles the gallery row of the pick dialog built by UploadTipFragment$1. It closes the dialog,
 * then configures the shared ImagePicker for one image with no crop, the camera tile shown and
 * square output as wide as the screen. It then starts ImageGridActivity with request code 100, and
 * the fragment's onActivityResult takes that result as the cover image. onClick does no UI work
 * itself: it brackets dispatch with NBSEventTraceEngine calls and passes this listener, the view
 * and an AspectJ join point to EventDispatcher.aroundClick.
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
class UploadTipFragment$1$1 implements View.OnClickListener {
    /**
     * Static join-point part describing this class's onClick execution, built once in the static
     * initializer before any click can occur.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment$1 outer;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$1$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$1$1", "android.view.View", "v", "", "void"), 167);
    }

    UploadTipFragment$1$1(UploadTipFragment$1 outer) {
        this.outer = outer;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$1$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$1$1_onClick$4312d94c(UploadTipFragment$1$1 listener, View view, JoinPoint joinPoint) {
        // Dismissing first also resets the fragment's pickDialog field to null, so the next tap on
        // the empty cover area builds a fresh dialog.
        listener.outer.fragment.dismissPickDialog();
        // ImagePicker is a single instance shared with the camera handler, so every field is set
        // again here rather than relying on earlier values.
        listener.outer.fragment.imagePicker.setCrop(false);
        listener.outer.fragment.imagePicker.setShowCamera(true);
        listener.outer.fragment.imagePicker.setMultiMode(false);
        listener.outer.fragment.imagePicker.setOutPutX(ScreenUtils.getScreenWidth(listener.outer.fragment.getActivity()));
        // Screen width is used for both X and Y, which keeps the output square to match the square
        // cover container sized in setListeners.
        listener.outer.fragment.imagePicker.setOutPutY(ScreenUtils.getScreenWidth(listener.outer.fragment.getActivity()));
        listener.outer.fragment.startActivityForResult(new Intent(listener.outer.fragment.getActivity(), ImageGridActivity.class), 100);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new TipFragmentClickClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged: the unchecked cast to T lets checked exceptions escape
     * without wrapping, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
