/*
 * Handles taps on the first brand slot of the shopping index brand block. The static block fills
 * ajc$tjp_0 once when the class loads. onClick then makes a join point from it, bundles the
 * listener, view and join point into a BrandItem1ClickClosure, and passes that to
 * EventDispatcher.aroundClick between the NBSEventTraceEngine enter and exit calls. The closure
 * leads back to handleBrandItem1Click, which asks the binder to open the store at item index 0 of
 * the model captured at bind time.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.o2o.business.shopping.model.ShoppingIndexBrandListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 品牌专卖店点击事件(1)
 */
@NBSInstrumented
class ShoppingIndexBrandBinder$2 implements View.OnClickListener {

	ShoppingIndexBrandBinder$2(ShoppingIndexBrandBinder binder,
			ShoppingIndexBrandListModel model) {
		this.binder = binder;
		this.model = model;
	}

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final ShoppingIndexBrandBinder binder;
	final ShoppingIndexBrandListModel model;

	static {
		initClickSignature();
	}

	private static void initClickSignature() {
		Factory factory = new Factory(
				"ShoppingIndexBrandContorller.java", ShoppingIndexBrandBinder$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexBrandContorller$2",
						"android.view.View", "v", "", "void"), 77);
	}

	static final void handleBrandItem1Click(
			ShoppingIndexBrandBinder$2 listener, View clickedView, JoinPoint joinPoint) {
		// Index 0 ties this listener to the first item, the one whose logo and label bind shows in
		// the first slot.
		listener.binder.openBrandStore(clickedView, listener.model, 0);
	}

	@Override
	public void onClick(View clickedView) {
		try {
			NBSEventTraceEngine.onClickEventEnter(clickedView, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,
					this, this, clickedView);
			EventDispatcher.getInstance().aroundClick(
					new BrandItem1ClickClosure(new Object[] { this, clickedView, joinPoint })
							.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// A throwable from the trace or dispatch calls skips onClickEventExit and propagates
			// as is.
			throw rethrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}
