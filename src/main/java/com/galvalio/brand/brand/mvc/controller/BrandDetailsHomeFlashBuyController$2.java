/*
 * Click listener for the flash-buy panel. onClick reports the click to NBSEventTraceEngine, builds
 * an AspectJ JoinPoint from the class-wide static part, and passes a FlashBuyClickClosure holding
 * {this, view, joinPoint} to EventDispatcher.aroundClick. The closure's run is what calls
 * handleFlashBuyClick, where the real work happens. The listener keeps the panel view and data
 * model from the bind that created it.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsHomeFlashBuyModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeFlashBuyView;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandDetailsHomeFlashBuyController$2 implements View.OnClickListener
{
	final BrandDetailsHomeFlashBuyController controller;
	final com.galvalio.brand.brand.mvc.view.BrandDetailsHomeFlashBuyView flashBuyView;
	final com.galvalio.brand.brand.model.BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel model;
	/**
	 * Prepares the static part describing onClick(View) once, from the static initializer; every
	 * click reuses it.
	 */
	private static void initJoinPoints()
	{
		Factory joinpointfactory = new Factory("BrandDetailsHomeFlashBuyViewController.java", BrandDetailsHomeFlashBuyController$2.class);
		staticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeFlashBuyViewController$2", "android.view.View", "v", "", "void"), 109);
	}

	/**
	 * Opens FoodFlashBuyActivity from the panel's context with FoodConfig.STATE_ON and the model's
	 * brand id, then logs the statistics event; view and jp are not read.
	 */
	static final void handleFlashBuyClick(BrandDetailsHomeFlashBuyController$2 listener, View view, JoinPoint jp)
	{
		FoodFlashBuyActivity.launch(listener.flashBuyView.getContext(), FoodConfig.STATE_ON, listener.model.getBrandId());
		BrandStatHelper.trackTopicListTopicPic();
	}

	BrandDetailsHomeFlashBuyController$2(BrandDetailsHomeFlashBuyController controller, BrandDetailsHomeFlashBuyView flashBuyView, BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel model)
	{
		this.controller = controller;
		this.flashBuyView = flashBuyView;
		this.model = model;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			EventDispatcher.getInstance().aroundClick(new FlashBuyClickClosure(new Object[] {
					this, view, joinPoint
			}).linkClosureAndJoinPoint(69648));
			// Skipped when aroundClick throws; the catch then rethrows the original throwable
			// unchanged through sneakyThrow.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart staticPart;

	static 
	{
		initJoinPoints();
	}
}
