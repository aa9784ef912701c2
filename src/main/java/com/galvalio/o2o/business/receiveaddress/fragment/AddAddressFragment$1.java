/*
 * Handles clicks on the region text in the add-address form. Each click is reported to the NBS
 * trace engine, bundled with its view and an AspectJ join point into an AddAddressClickOneClosure,
 * and handed to EventDispatcher's aroundClick. openRegionPicker opens SelectAddressActivity for a
 * result under request code 3321, the code AddAddressFragment.onActivityResult checks before
 * reading the picked province, city and area.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.receiveaddress.activity.SelectAddressActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择收货地址
 */
@NBSInstrumented
class AddAddressFragment$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final AddAddressFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AddAddressFragment.java", AddAddressFragment$1.class);
        // Describes onClick as a public method that takes one View named v and returns void.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.receiveaddress.fragment.AddAddressFragment$1", "android.view.View", "v", "", "void"), 78);
    }

    AddAddressFragment$1(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    static final void openRegionPicker(AddAddressFragment$1 listener, View view, JoinPoint joinPoint) {
        // Starting the picker from the fragment rather than its activity sends the result to
        // AddAddressFragment.onActivityResult, which reacts only to request code 3321.
        SelectAddressActivity.startForResult(listener.fragment, 3321);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new AddAddressClickOneClosure(new Object[] {
                this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; if anything throws, this exit call
            // is skipped and the throwable goes to rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never runs; it only lets the compiler
            // accept the catch block without a declared checked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
