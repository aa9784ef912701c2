/*
 * Handles a tap on a recommended-activity card. onClick traces the tap, wraps it in a join point
 * and passes a closure to EventDispatcher.aroundClick, and that closure runs onClickBody.
 * onClickBody reads the RecommendActivityModel stored as the tag of the owning card's
 * activityLayout. It opens that model's detail URL in ShadowH5Activity through H5Service, then
 * tracks the click with the model's position and id. The static join-point description is built
 * once, when the class loads.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendActivityModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendActivityView$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart;

	private static void initStaticParts() {
		Factory factory = new Factory("RecommendActivityView.java", RecommendActivityView$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendActivityView$1", "android.view.View", "v", "", "void"), 47);
	}

	// Actual click handling, run through the closure handed to the event dispatcher.
	static final void onClickBody(RecommendActivityView$1 listener, View view, JoinPoint joinPoint) {
		// A tap does nothing unless ClickDebouncer reports the interval as elapsed. The model
		// comes from the layout tag, not from RecommendActivityView.model, so the code that binds
		// the card must set that tag to a RecommendActivityModel. A model position of 3 is tracked
		// as the string "3".
		if(ClickDebouncer.isIntervalElapsed()) {
			RecommendActivityModel model = (RecommendActivityModel)listener.activityView.activityLayout.getTag();
			H5Service.getInstance().createWebClient(view.getContext()).target(ShadowH5Activity.class).url(model.getDetailUrl()).open();
			HomeTrackUtils.trackDiscoverActiveClick(String.valueOf(model.getPosition()), model.getId());
		}

	}

	RecommendActivityView$1(RecommendActivityView view) {
		this.activityView = view;
	}

	@Override
	public void onClick(View v) {
		// If anything inside the dispatch throws, onClickEventExit is skipped and the original
		// throwable leaves onClick unchanged, whether it is checked or not.
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new RecommendActivityView1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so nothing is cast at runtime and checked
		// exceptions pass through. The RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

    /**
     * The card whose activityLayout tag supplies the model; it is set once, in the constructor.
     */
    final RecommendActivityView activityView;

	static {
		initStaticParts();
	}
}
