/*
 * Handles taps on the more-brands button of the shopping index brand block. Before any click, the
 * static block fills ajc$tjp_0 once when the class loads. onClick then builds a join point from
 * it, wraps the listener, view and join point in a MoreBrandClickClosure, and hands that to
 * EventDispatcher.aroundClick between the NBSEventTraceEngine enter and exit calls. The action
 * behind the closure, handleMoreBrandClick, logs a home-entry statistic for the current city and
 * opens the brand list.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexBrandView;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * @desc 更多品牌专卖店点击事件
 */
@NBSInstrumented
class ShoppingIndexBrandBinder$1 implements View.OnClickListener {

	ShoppingIndexBrandBinder$1(ShoppingIndexBrandBinder binder,
			ShoppingIndexBrandView view) {
		this.binder = binder;
		this.view = view;
	}

	/**
	 * Set once by the static block below; onClick reads it on every click, so it must be filled
	 * first.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final ShoppingIndexBrandBinder binder;
	final ShoppingIndexBrandView view;

	static {
		initClickSignature();
	}

	private static void initClickSignature() {
		Factory factory = new Factory(
				"ShoppingIndexBrandContorller.java", ShoppingIndexBrandBinder$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexBrandContorller$1",
						"android.view.View", "v", "", "void"), 69);
	}

	/**
	 * Reached through MoreBrandClickClosure.run. clickedView and joinPoint are unused here, and
	 * the context comes from the view captured at bind time, not from the clicked view.
	 */
	static final void handleMoreBrandClick(
			ShoppingIndexBrandBinder$1 listener, View clickedView, JoinPoint joinPoint) {
		ShoppingStatHelper.logHomeEntry(CityHolder.getInstance().getCityId());
		ShoppingService.getInstance().getRouter().openBrandList(listener.view.getContext());
	}

	@Override
	public void onClick(View clickedView) {
		// Any throwable from the trace or dispatch calls skips onClickEventExit and is passed on
		// unchanged by rethrow.
		try {
			NBSEventTraceEngine.onClickEventEnter(clickedView, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,
					this, this, clickedView);
			EventDispatcher.getInstance().aroundClick(
					new MoreBrandClickClosure(new Object[] { this, clickedView, joinPoint })
							.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The unchecked cast to T lets even a checked throwable leave a method that declares none; the
	 * RuntimeException return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}
