/*
 * Click listener for the ad card that works on the first impression of the list it is given.
 * onClick brackets the click with the NetworkBench trace engine's enter and exit calls. Between
 * them it builds an AspectJ join point from the static part prepared at class load and passes the
 * listener, view and join point in a closure to the event dispatcher's around-click step.
 * onClickBody sends the click-tracking URLs, logs the click and opens the ad link in a web client.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class HomeSelectionAdView$1 implements View.OnClickListener
{
	private static JoinPoint.StaticPart joinPoints = null;
	/**
	 * Only element 0 is read, so the list needs one impression with at least one creation; setData
	 * checks both before creating this listener.
	 */
	final List impressionList;
	final HomeSelectionAdView adView;

	HomeSelectionAdView$1(HomeSelectionAdView adView, List impressionList)
	{
		this.adView = adView;
		this.impressionList = impressionList;
	}

	// Original click handling, invoked through the woven around-advice closure.
	static final void onClickBody(HomeSelectionAdView$1 listener, View view, JoinPoint joinPoint)
	{
		if (((AdCommercialImpressionModel) listener.impressionList.get(0)).getClickTracking() != null) {
			for (String url : ((AdCommercialImpressionModel) listener.impressionList.get(0)).getClickTracking()) {
				new TrackingRequestBuilder().setUrl(url).build().send();
			}
		}
		HomeTrackUtils.trackTopAdClick(((AdCommercialImpressionModel) listener.impressionList.get(0)).getImpressionId());
		H5Service.getH5Service().createWebClient(view.getContext())
				.setUrl(((AdCommercialImpressionModel) listener.impressionList.get(0)).getCreations()
				.get(0).getCreationLinkContent()).open();
	}

	@Override
	public void onClick(View view)
	{
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(joinPoints, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			AdClickClosure closure = new AdClickClosure(new Object[] {
				this, view, joinPoint
			});
			dispatcher.aroundClick(closure.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Throws any Throwable, checked ones too, without declaring it: the cast to T is erased, and
	 * the RuntimeException return type only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static void initJoinPoints()
	{
		Factory joinpointfactory = new Factory("HomeSelectionAdView.java", HomeSelectionAdView$1.class);
		joinPoints = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionAdView$1", "android.view.View", "v", "", "void"), 122);
	}

	/**
	 * Runs at class load so joinPoints is ready before any onClick hands it to makeJP.
	 */
	static 
	{
		initJoinPoints();
	}
}
