/*
 * Click listener for the delete button of the license management screen: when a license is
 * selected, it asks the owning fragment to unbind it and logs a tracking event. onClick wraps the
 * dispatch in NBSEventTraceEngine enter and exit calls. It hands EventDispatcher.aroundClick a
 * join point built from the static part that the class initializer prepares. The work itself sits
 * in onClickAdvice, which receives the listener as an explicit argument.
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
class ParkLicenseManageFragment$2 implements View.OnClickListener {
    /**
     * Describes the onClick execution; the static initializer sets it once, before any instance
     * exists, and every click reuses it for its join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Owning fragment, set once in the constructor; the advice reads its selection and calls its
     * delete helper.
     */
    final ParkLicenseManageFragment fragment;

    static {
        initAspectJPointcut();
    }

    private static void initAspectJPointcut() {
        Factory joinPointFactory = new Factory("ParkLicenseManageFragment.java", ParkLicenseManageFragment$2.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkLicenseManageFragment$2", "android.view.View", "view", "", "void"), 129);
    }

    ParkLicenseManageFragment$2(ParkLicenseManageFragment parkLicenseManageFragment) {
        this.fragment = parkLicenseManageFragment;
    }

    static final void onClickAdvice(ParkLicenseManageFragment$2 aspectJ_this, View view, JoinPoint joinPoint) {

        // With nothing selected, a click does nothing, not even the tracking event.
        if (aspectJ_this.fragment.selectedLicense != null) {
            // Goes through the static accessor because deleteLicense is private to the fragment.
            ParkLicenseManageFragment.accessDeleteLicense(aspectJ_this.fragment, aspectJ_this.fragment.selectedLicense.getCarLicense());
            StatHelper.trackEvent("PARK_CARMANAGE_DEL");
        }
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            /**
             * 删除车牌
             */
            ParkLicenseManageFragment2Invoker aspectJ_invoker = new ParkLicenseManageFragment2Invoker(new Object[]{this, view, Factory.makeJP(staticPart, this, this, view)});
            // A Throwable from the dispatch skips onClickEventExit and reaches the catch below.
            EventDispatcher.getInstance().aroundClick(aspectJ_invoker.linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it; the cast to T is erased,
     * and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
