/*
 * Handles a click on one hot-topic card. onClick wraps the click in trace enter and exit calls,
 * builds an AspectJ join point from a static part created once by the static initializer, and
 * hands the EventDispatcher an ItemClickClosure whose run calls onItemClickImpl. That method
 * reports the topic id with a one-based rank taken from the item view's stored position, then
 * opens the topic's detail URL in a web client started from the clicked view's context.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.brand.home.modelview.BrandHotTopicItemView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
	/**
	 * Set by initStaticPart when the class loads; onClick reads it for every join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final BrandHotTopicItemController controller;
	/**
	 * The topic whose id is reported and whose detail URL is opened.
	 */
	final BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel model;
	/**
	 * Kept so the rank is read at click time; the adapter stores the position on this view before
	 * each bind, so a recycled card reports its current row.
	 */
	final BrandHotTopicItemView itemView;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandHotTopicItemController.java", ItemClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "",
				"android.view.View", "", "", "void"), 82);
	}
	
	ItemClickListener(BrandHotTopicItemController controller, BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel model, BrandHotTopicItemView view) {
		this.controller = controller;
		this.model = model;
		this.itemView = view;
	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// ItemClickClosure reads the array by position: the listener, then the view, then the
			// join point.
			Object[] state = {this, v, joinPoint};
			dispatcher.dispatchClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Checked throwables from tracing or dispatch propagate unwrapped even though onClick
			// declares none.
			throw sneakyThrow(throwable);
		}
	}
	
	// Actual click handling, invoked through ItemClickClosure by the event dispatcher.
	static final void onItemClickImpl(ItemClickListener listener, View v, JoinPoint joinPoint)
	{
		// The rank is one-based: a card at adapter position 0 is reported as "1" and one at
		// position 2 as "3".
		BrandStatHelper.trackShoppingBrandHomeTopicPic(listener.model.getId(),String.valueOf(listener.itemView.getPosition()+1));
		H5Service service = H5Service.getH5Service();
		service.createWebClient(v.getContext()).setUrl(listener.model.getDetailUrl()).start();	
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
