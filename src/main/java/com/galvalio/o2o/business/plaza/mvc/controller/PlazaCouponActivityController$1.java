/*
 * Click listener for a coupon activity card. Each click goes through the click aspect's around
 * advice instead of acting directly: onClick packs this listener, the view and a per-click join
 * point into a CouponActivityClickClosure, whose run calls back into handleClick. handleClick then
 * opens the item's detail URL in an H5 page and records a click tracking event. The trace engine's
 * enter and exit calls bracket the aspect call.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel.PlazaActivityData.ActivityItem;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaCouponActivityController$1 implements View.OnClickListener {
	/**
	 * Set once by the static initializer and shared by every instance and every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final PlazaCouponActivityController controller;
    /**
     * Captured at bind time, so a click always acts on the item this card was bound with.
     */
    final ActivityItem item;

    static {
        makeJP();
    }

	// Factory method to create join point
    private static void makeJP() {
    	Factory factory = new Factory("PlazaCouponActivityController.java", PlazaCouponActivityController$1.class);
    	clickJoinPoint = factory.makeSJP("method-execution",
    			factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaCouponActivityController$1",
    					"android.view.View", "v", "", "void"), 58);
    }

    PlazaCouponActivityController$1(PlazaCouponActivityController controller, ActivityItem item){
    	this.controller=controller;
    	this.item=item;
    }

    static final void handleClick(PlazaCouponActivityController$1 thiz, View v, JoinPoint joinPoint) {
        // A click inside the debounce interval neither opens a page nor tracks anything.
        if (ClickDebouncer.isIntervalElapsed()) {
            // Starts the H5 activity from the clicked view's context, then tracks the item's id
            // and index.
            H5Service.getInstance().with(v.getContext()).setActivity(ShadowH5Activity.class).setUrl(thiz.item.getDetailUrl()).start();
            PlazaDetailTracker.trackActivity(thiz.item.getId(), thiz.item.getIndex());
        }
    }

    // Runs handleClick through the click aspect
    @Override
    public void onClick(View v) {
        try {
        	NBSEventTraceEngine.onClickEventEnter(v, this);
            // If the advice never proceeds, the closure's run is not called and handleClick does
            // nothing for this click.
            ClickEventAspect.aspectOf().aroundClick(new CouponActivityClickClosure(new Object[] {this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        	NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // A throwable from the advice leaves the method as is, so onClickEventExit is skipped
            // in that case.
            throw sneakyThrow(thrown);
        }
	}

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
