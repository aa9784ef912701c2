/*
 * Click listener for the add button of the license management screen: it asks the host activity,
 * through the fragment's interaction listener, to show a new ParkAddLicenseFragment, and it logs a
 * tracking event. onClick wraps the dispatch in NBSEventTraceEngine enter and exit calls and
 * passes a join point, built from the static part that the class initializer prepares, to
 * EventDispatcher.aroundClick. The click's own work lives in onClickAdvice.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkLicenseManageFragment$3 implements View.OnClickListener {
    /**
     * Filled once by the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final ParkLicenseManageFragment fragment;

    static {
        initAspectJPointcut();
    }

    private static void initAspectJPointcut() {
        Factory joinPointFactory = new Factory("ParkLicenseManageFragment.java", ParkLicenseManageFragment$3.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkLicenseManageFragment$3", "android.view.View", "view", "", "void"), 139);
    }

    ParkLicenseManageFragment$3(ParkLicenseManageFragment parkLicenseManageFragment) {
        this.fragment = parkLicenseManageFragment;
    }

    static final void onClickAdvice(ParkLicenseManageFragment$3 aspectJ_this, View view, JoinPoint joinPoint) {

        // No selection check here, unlike the delete listener; interactionListener is set because
        // onAttach throws unless the host implements the interface.
        aspectJ_this.fragment.interactionListener.showFragment(ParkAddLicenseFragment.newInstance());
        StatHelper.trackEvent("PARK_CARMANAGE_ADD");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            /**
             * 添加车牌
             */
            ParkLicenseManageFragment3Invoker aspectJ_invoker = new ParkLicenseManageFragment3Invoker(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)});
            // A Throwable from the dispatch skips onClickEventExit and is rethrown as is.
            EventDispatcher.getInstance().aroundClick(aspectJ_invoker.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike without wrapping; the return type only lets
     * the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
