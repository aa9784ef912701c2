/*
 * Opens the brand detail page when a brand tag on the DNA screen is tapped. onClick does not do
 * the work inline. It wraps the enter and exit trace calls around a hand-off to
 * EventDispatcher.aroundClick, passing a closure built from this listener, the view and a join
 * point. The static join point descriptor is built once, when the class loads.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandPopClickListener implements View.OnClickListener {

    /**
     * The task that created this tag. It supplies the brand and, through getFragment, the hosting
     * fragment.
     */
    final MyDnaFragment.BrandPopTask brandPopTask;

    BrandPopClickListener(MyDnaFragment.BrandPopTask brandPopTask) {
        this.brandPopTask = brandPopTask;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new BrandPopClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("MyDnaFragment.java", BrandPopClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MyDnaFragment$PopShow$1",
                        "android.view.View", "v", "", "void"), 160);
    }

    /**
     * Launches brand detail from the hosting fragment's activity, using the brand name and id held
     * by the task.
     */
    static final void openBrandDetail(BrandPopClickListener mine, View v, JoinPoint jpid) {
        BrandService.getInstance().getBrandProvider()
                .launchBrandDetail(mine.brandPopTask.getFragment().getActivity(),
                        mine.brandPopTask.brand.getBrandName(), mine.brandPopTask.brand.getBrandId());
    }

    static {
        // Runs at class load, so clickJoinPoint is set before any onClick reads it.
        createJoinPoint();
    }

    /**
     * Rethrows any Throwable without wrapping. The cast to the erased type parameter lets onClick
     * pass on checked exceptions from aroundClick while declaring none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
