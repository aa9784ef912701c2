/*
 * Records a newest-brand picture statistic and opens the brand details screen for one newest-brand
 * entry. onClick brackets the click with NBSEventTraceEngine enter and exit and builds an AspectJ
 * join point. It then sends a BigBrandNewestClickClosure through EventDispatcher.aroundClick; the
 * closure calls handleClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandNewestClickListener implements OnClickListener {

	/**
	 * Created once by the static initializer on class load and reused by every join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final BigBrandNewestListItemViewController controller;
	
	final BigBrandNewestItemModel model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BigBrandNewestListItemViewController.java", BigBrandNewestClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BigBrandNewestListItemViewController$1",
						"android.view.View", "v", "", "void"), 33);
	}

	/**
	 * Unlike the 3-pics brand click, this tracks the brand id before launching the details screen
	 * with the model's name and id.
	 */
	static final void handleClick(final BigBrandNewestClickListener listener, View v, JoinPoint jp) {
	    BrandStatHelper.trackBrandFamousNewBrandPic(listener.model.getBrandId());
	    BrandDetailsActivity.launch(v.getContext(), listener.model.getBrandName(), listener.model.getBrandId());
	}

	BigBrandNewestClickListener(BigBrandNewestListItemViewController controller, BigBrandNewestItemModel model) {
		this.controller = controller;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Each click gets its own join point, with this listener as this and target and the
			// view as argument.
			JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(
					new BigBrandNewestClickClosure(new Object[] { this, v, jp })
							.linkClosureAndJoinPoint(69648));
			// Bypassed when aroundClick throws, since the catch takes over.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Rethrows the original Throwable without wrapping; the unchecked type parameter hides checked
	 * exceptions from the compiler.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
