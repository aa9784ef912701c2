/*
 * Click listener on the single-trial try button that routes to the first item's trial_url via
 * FFanRouter and records a trial-goods click with its product_id, the same effect as the
 * click-area listener. bindSingleTrial creates it with the current item list, and only when that
 * list has an element. Each click passes through NBSEventTraceEngine enter and exit and
 * EventDispatcher.aroundClick with a closure over {listener, view, joinPoint}.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.GoodsTrialModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class HomeShoppingV2Fragment$7 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	/**
	 * Reference to the caller's list; get(0) needs the list to still hold an element when the
	 * click arrives.
	 */
	final List items;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$7.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$15",
						"android.view.View", "v", "", "void"), 828);
	}
	
	HomeShoppingV2Fragment$7(HomeShoppingV2Fragment fragment,List list){
		this.fragment = fragment;
		items = list;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment7Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openTrialUrlSingle(
			HomeShoppingV2Fragment$7 hsvf7, View view, JoinPoint joinPoint){
            // The route uses the clicked view's context, so no fragment state is read at click
            // time.
            FFanRouter.route(view.getContext(), ((GoodsTrialModel.ItemModel)hsvf7.items.get(0)).trial_url);
            HomeTrackUtils.trackTrialGoodsClick(((GoodsTrialModel.ItemModel)hsvf7.items.get(0)).product_id);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
