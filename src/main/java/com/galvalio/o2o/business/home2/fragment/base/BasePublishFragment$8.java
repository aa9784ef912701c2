/*
 * Handles a click on the add-address layout. If the content view reports location enabled, it
 * opens LocationListActivity with the fragment's current address, location string and sourceId,
 * and logs the publish-address stat; otherwise it shows the fragment's GPS dialog. The chosen
 * place returns to BasePublishFragment as an address_event Intent, which is accepted only when its
 * source_id extra equals sourceId.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.photopaper.LocationListActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BasePublishFragment$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BasePublishFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BasePublishFragment.java", BasePublishFragment$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment$8",
                        "android.view.View", "v", "", "void"), 197);
    }

    BasePublishFragment$8(BasePublishFragment fragment) {
        this.fragment = fragment;
    }

    static final void onAddressClick(BasePublishFragment$8 listener, View v, JoinPoint joinPoint) {
        // isLocationEnabled is asked with the fragment's context. The return skips the dialog, so
        // exactly one branch runs per click.
        if (listener.fragment.contentView.isLocationEnabled(listener.fragment.getContext())) {
            LocationListActivity.start(listener.fragment.getContext(), listener.fragment.address, listener.fragment.location, listener.fragment.sourceId);
            HomeStatTracker2.logPublishAddress();
            return;
        }
        // Reached when location is off; the dialog offers a jump to the system location settings.
        listener.fragment.showGpsDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // Wrapped the same way as the fragment's other click listeners.
            EventDispatcher.getInstance().aroundClick(new AddressClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
