/*
 * Click listener for the flash-sale title's more link. It follows the same path as the summary
 * listener: onClick brackets the click with trace-engine calls, builds a JoinPoint and passes a
 * FlashBuyTitleClickClosure to EventDispatcher.aroundClick, through which handleClick runs.
 * handleClick records one of two tracking events based on the owning controller's detailMode. It
 * then opens the plaza flash-sale list using the captured FlashBuyListModel.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyTimeModel;
import com.galvalio.o2o.business.plaza.fragment.PlazaDetailFragment;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaFlashBuyTitleController$1 implements View.OnClickListener {
	/**
	 * Model bound when this listener was created; its ad info supplies the package id for the list
	 * page.
	 */
	final FlashBuyListModel data;

	PlazaFlashBuyTitleController$1(PlazaFlashBuyTitleController controller,
			FlashBuyListModel data) {
		this.controller = controller;
		this.data = data;
	}

	private static void initJoinPointStaticPart() {
		Factory fact = new Factory("PlazaDetailFlashBuyController.java", PlazaFlashBuyTitleController$1.class);
  joinPointStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailFlashBuyController$1", "android.view.View", "v", "", "void"), 56);
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jpv = Factory.makeJP(joinPointStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick((new FlashBuyTitleClickClosure(new Object[] { this, v, jpv}).linkClosureAndJoinPoint(69648)));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// 将受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Casting to the type parameter lets a checked Throwable pass out of onClick unwrapped.
		throw (T) thrown;
	}

	static {
	    initJoinPointStaticPart();
	}

	private static JoinPoint.StaticPart joinPointStaticPart;
	final PlazaFlashBuyTitleController controller;

	/**
	 * The parameter named controller is this listener; controller.controller is the owning title
	 * controller.
	 */
	static final void handleClick(PlazaFlashBuyTitleController$1 controller,
			View v, JoinPoint jpv) {
		// detailMode is read at click time, not at construction, so calling setDetailMode after
		// bind still changes which event is tracked.
		if (controller.controller.detailMode) {
		    //打点       
		    PlazaDetailTracker.trackSmarketPromoAreaMore();
        } else {
            PlazaDetailTracker.trackSeckillMore();
        }
        
        //从title右侧点击，只有city和plaza信息；非从item点击。
        FlashBuyTimeModel timeMode = controller.data.getAdInfo();
        // Null ad info falls back to an empty package id. City and plaza come from PlazaManager's
        // current selection and the name from PlazaDetailFragment's static field.
        String pkgName = timeMode == null? "":timeMode.getAdId();
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        String plazaId = PlazaManager.getInstance().getCurrentPlazaId();

		FlashBuyService.getInstance().getApi().openFlashBuyListForPlaza(v.getContext(), pkgName, cityId, plazaId, PlazaDetailFragment.plazaName);
		
	}

}
