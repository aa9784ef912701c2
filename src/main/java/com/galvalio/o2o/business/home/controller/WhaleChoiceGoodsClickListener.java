/*
 * Handles a tap on a Whale Choice goods item: it sends a click event chosen by the owning
 * controller's type, then opens the item's detail URL in an H5 web client. The onClick join point
 * static part is built once at class load. Each click packs the listener, the view and a new join
 * point into a WhaleChoiceGoodsClickClosure and hands it to EventDispatcher.aroundClick, with
 * NBSEventTraceEngine calls around it. Any throwable is rethrown without wrapping.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.controller.WhaleChoiceController.ControllerType;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel.WhaleChoiceGoodsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceGoodsClickListener implements View.OnClickListener {

	/**
	 * Static part of the onClick execution join point
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory jpf = new Factory("WhaleChoiceGoodsController.java",
				WhaleChoiceGoodsClickListener.class);
		// Built once and shared by every instance. Each click only adds its own this, target and
		// view through Factory.makeJP.
		clickJoinPoint = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home.controller.WhaleChoiceGoodsController$1", "android.view.View", "v", "",
						"void"),
				49);
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this,
					this, view);
			EventDispatcher.getInstance().aroundClick(
					new WhaleChoiceGoodsClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Rethrows the original throwable as it is, skipping the exit trace call.
			throw rethrow(throwable);
		}
	}

	// Passes on whatever the advice throws, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	final WhaleChoiceGoodsController controller;
	final WhaleChoiceGoodsItemModel model;

	WhaleChoiceGoodsClickListener(WhaleChoiceGoodsController controller, WhaleChoiceGoodsItemModel model) {
		this.controller = controller;
		this.model = model;
	}

	static final void performClick(WhaleChoiceGoodsClickListener listener, View view, JoinPoint jp) {

		// Tracking depends on the controller's type. Gouwu sends a promotion-album click,
		// JingXuanLv sends an album-list click, and any other type sends none. The detail page
		// opens in every case, after the tracking call.
		if(listener.controller.controllerType == ControllerType.Gouwu){
			HomeTrackUtils.trackPromotionAlbumGoodsClick(listener.model.getThemeid(), listener.model.getThemetype(), listener.model.getId());

		}else if(listener.controller.controllerType == ControllerType.JingXuanLv){
			HomeTrackUtils.trackAlbumListGoodsClick(listener.model.getThemeid(), listener.model.getThemetype(), listener.model.getId());

		}
		H5Service.getH5Service().createWebClient(view.getContext()).url(listener.model.getDetailurl()).open();
	}

}
