/*
 * Handles clicks on the review screen's remove button. onClick builds a join point for the click,
 * packs listener, view and join point into a TrialReportReviewClickAdvice and gives it to the
 * event dispatcher; that closure's run calls handleClick, which deletes the shown picture straight
 * away and refreshes the pager or closes the activity.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.filter.FilterListenerHub;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TrialReportReviewFragment$2 implements View.OnClickListener {

    /**
     * Built once in the static initializer, so every click reuses one static part describing
     * onClick's signature.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TrialReportReviewFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TrialReportReviewFragment.java", TrialReportReviewFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialReportReviewFragment$2", "android.view.View", "v", "", "void"),
                87);
    }

    TrialReportReviewFragment$2(TrialReportReviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses the fragment's package-private viewPager and pictureAdapter. FilterListenerHub's
     * listeners get the current index before the item is removed. If that removal empties the
     * adapter and an activity is attached, the activity finishes and no refresh follows; with no
     * activity the refresh still runs on the empty adapter, and the label then shows 0 of 0.
     */
    static final void handleClick(TrialReportReviewFragment$2 listener, View view, JoinPoint joinPoint) {
        int currentItem = listener.fragment.viewPager.getCurrentItem();
        FilterListenerHub.getInstance().notifyListeners(currentItem);
        listener.fragment.pictureAdapter.removeItem(currentItem);    //不弹框直接删除
        if (listener.fragment.pictureAdapter.getCount() == 0 && listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
            return;
        }
        listener.fragment.pictureAdapter.notifyDataSetChanged();
        listener.fragment.updatePositionText(currentItem);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is both this and target, and the View is the single argument, matching
            // the signature made in initStaticPart.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The array order listener, view, join point must match the slots that the closure's
            // run casts.
            EventDispatcher.getInstance().aroundClick(new TrialReportReviewClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unwrapped, and on that path onClickEventExit
            // is not reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's checked throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
