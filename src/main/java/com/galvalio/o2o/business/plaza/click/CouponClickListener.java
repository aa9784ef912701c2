/*
 * Click listener for a coupon list row that sends each click through the event dispatcher's
 * around-click hook. onClick builds a join point from the static pointcut, packs the listener,
 * view and join point into a CouponClickClosure and passes it to EventDispatcher.aroundClick; the
 * closure's run calls handleClick. When the debounce interval has passed, handleClick opens the
 * coupon detail page and records a click event. The static initializer sets the pointcut, so it
 * exists before any click.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponClickListener implements View.OnClickListener{
	
	/**
	 * Coupon bound to this row; handleClick reads its detail URL, id and index.
	 */
	final PlazaCouponsModel.PlazaCouponsData.CouponsItem item;
	final CouponViewBinder binder;
	
	CouponClickListener(CouponViewBinder couponViewBinder, PlazaCouponsModel.PlazaCouponsData.CouponsItem _item){
		this.binder = couponViewBinder;
		this.item = _item;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// The array order must match the indexes CouponClickClosure reads: listener, view,
			// then join point.
			EventDispatcher.getInstance().aroundClick(new CouponClickClosure(new Object[]{this, v, Factory.makeJP(pointcut, this, this, v)}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Any Throwable, checked ones included, is rethrown unchanged; the exit trace call is
			// skipped in that case.
			throw sneakyThrow(throwable);
		}
	}
	
    static final void handleClick(CouponClickListener listener, final View v, JoinPoint thisJoinPoint) {
        // Clicks inside the debounce interval do nothing at all: no navigation and no tracking.
        if (ClickDebouncer.isIntervalElapsed()) {
            
            H5Service.getInstance().with(v.getContext()).setActivityClass(ShadowH5Activity.class).setUrl(listener.item.getDetailUrl()).start();
            
            // Tracking runs after the page start request and passes the item's list index.
            PlazaDetailTracker.trackCouponList(listener.item.getId(), listener.item.index);
        }
    }
    
    // 将异常原样抛出，不需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // 下方为AOP代码
    private static JoinPoint.StaticPart pointcut = null;
    private static void initPointcut() {
        Factory factory = new Factory("PlazaCouponController.java", CouponClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio" +
                ".o2o.business.plaza.controller.PlazaCouponController$1", "android.view.View", "v",
                "", "void"), 109);
    }
    static{
        initPointcut();
    }
    
}
