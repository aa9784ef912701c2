/*
 * Click listener for a V1 coupon activity card. onClick sends each click through the click
 * aspect's around advice by packing this listener, the view and a per-click join point into a
 * CouponActivityV1ClickClosure, whose run calls back into handleClick. When the debouncer allows
 * it, handleClick opens the item's detail URL in an H5 page and records the nearby activity
 * tracking event. The trace engine's enter and exit calls bracket the aspect call.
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
class PlazaCouponActivityControllerV1$1 implements View.OnClickListener {
	/**
	 * Set once by the static initializer and shared by every instance and every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final PlazaCouponActivityControllerV1 controller;
	final ActivityItem item;

	static {
		makeJP();
	}

	// Factory method to create join point
    private static void makeJP() {
    	Factory factory = new Factory("PlazaCouponActivityControllerV1.java", PlazaCouponActivityControllerV1$1.class);
    	clickJoinPoint = factory.makeSJP("method-execution",
    			factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaCouponActivityControllerV1$1",
    					"android.view.View", "v", "", "void"), 37);
    }

	PlazaCouponActivityControllerV1$1(PlazaCouponActivityControllerV1 controller, ActivityItem item){
		this.controller=controller;
		this.item=item;
	}

    static final void handleClick(PlazaCouponActivityControllerV1$1 thiz, View v, JoinPoint joinPoint) {
        // Clicks inside the debounce interval are dropped, with no page and no tracking.
        if (ClickDebouncer.isIntervalElapsed()) {
            H5Service.getInstance().with(v.getContext()).setActivity(ShadowH5Activity.class).setUrl(thiz.item.getDetailUrl()).start();
            // Argument order here is index then id, the reverse of the id-then-index calls
            // elsewhere.
            PlazaDetailTracker.trackNearbyActivity(thiz.item.getIndex(), thiz.item.getId());
        }
    }

	// Runs handleClick through the click aspect
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
	        // handleClick runs only if the advice proceeds into the closure.
	        ClickEventAspect.aspectOf().aroundClick(new CouponActivityV1ClickClosure(new Object[] {this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// A throwable from the advice skips onClickEventExit and leaves the method unchanged.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows the advice's throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
