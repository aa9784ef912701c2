/*
 * Click listener for the success screen's share button. onClick reports entry and exit to the NBS
 * trace engine and builds an AspectJ join point from a static part made once at class load. It
 * then hands EventDispatcher.aroundClick a SuccessClick1Closure. When that closure runs,
 * showShareDialog opens the share sheet with the owner's captured bitmap and file path.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StarFaceSuccessFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final StarFaceSuccessFragment owner;

    /**
     * Reads the owner's shareBitmap and shareImagePath as they are at click time, so both are null
     * if the delayed capture has not finished yet; v and jp are not used.
     */
    final static void showShareDialog(StarFaceSuccessFragment$1 $self, View v, JoinPoint jp) {
        ShareBottomSheetDialogFragment shareSheetDialogFragment = new ShareBottomSheetDialogFragment();
        shareSheetDialogFragment.setBitmap($self.owner.shareBitmap);
        shareSheetDialogFragment.setImagePath($self.owner.shareImagePath);
        shareSheetDialogFragment.show($self.owner.getChildFragmentManager(), "dialog");
    }

    StarFaceSuccessFragment$1(final StarFaceSuccessFragment owner) {
        super();
        this.owner = owner;
    }

    /**
     * Runs in the static block, before any onClick, so joinPoint is already set when makeJP needs
     * it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("StarFaceSuccessFragment.java", StarFaceSuccessFragment$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceSuccessFragment$1",
                        "android.view.View", "v", "", "void"), 74);
    }

    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SuccessClick1Closure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick as it is, and onClickEventExit is not
            // reached in that case.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
