/*
 * Click listener on the single-trial click area that routes to the first trial item's trial_url
 * through FFanRouter and records a trial-goods click with its product_id. It keeps the item list
 * handed in by bindSingleTrial, which creates it only when that list has at least one item.
 * onClick wraps the work in NBSEventTraceEngine enter and exit and EventDispatcher.aroundClick
 * with a closure over {listener, view, joinPoint}.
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
class HomeShoppingV2Fragment$6 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	/**
	 * Raw List that is the same list object the fragment bound, since the constructor only assigns
	 * the reference; elements are cast to GoodsTrialModel.ItemModel when clicked, so any other
	 * element type throws ClassCastException there.
	 */
	final List items;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$6.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$14",
						"android.view.View", "v", "", "void"), 815);
	}
	
	HomeShoppingV2Fragment$6(HomeShoppingV2Fragment fragment,List list){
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
			dispatcher.aroundClick(new HomeShoppingV2Fragment6Closure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openTrialUrl(
			HomeShoppingV2Fragment$6 hsvf6, View view, JoinPoint joinPoint){
		 // Only element 0 is used, matching the fragment's page size of 1 for the trial request.
		 FFanRouter.route(view.getContext(), ((GoodsTrialModel.ItemModel) hsvf6.items.get(0)).trial_url);
         HomeTrackUtils.trackTrialGoodsClick(((GoodsTrialModel.ItemModel) hsvf6.items.get(0)).product_id);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
