/*
 * Handles a click on the activity row of a plaza item. onClick wraps the click in a join point and
 * passes it through EventDispatcher.aroundClick. onActivityClick shows a short toast, opens the
 * activity's URL in the H5 page service using the clicked view's context, and records the click
 * with the item's list index and plaza id. The activity model and the item are the ones
 * bindContent held when it built the row.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHomeItemView$2 implements View.OnClickListener {
    /** Static part of the woven onClick join point. */
    private static final JoinPoint.StaticPart clickPointcut;
	final PlazaHomeItemView owner;
	/**
	 * The activity entry from the item summary; its URL is what gets opened.
	 */
	final StoreSquareModel.Item.ContentItemModel activitiesModel;
	final StoreSquareModel.Item item;
	
	static {
	    Factory factory = new Factory("PlazaHomeItemView.java", PlazaHomeItemView$2.class);
	    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeItemView$2", "android.view.View", "v", "", "void"), 169);
	}

	PlazaHomeItemView$2(PlazaHomeItemView owner, StoreSquareModel.Item.ContentItemModel activitiesModel, StoreSquareModel.Item item) {
	    this.owner = owner;
	    this.activitiesModel = activitiesModel;
	    this.item = item;
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final View.OnClickListener onClickListener = this;
            final JoinPoint joinPoint = Factory.makeJP(clickPointcut, onClickListener, this, v);
            // The Object array carries the listener, the view and the join point, in the same
            // order as the parameters of onActivityClick.
            EventDispatcher.getInstance().aroundClick(new PlazaHomeItemClick2Invoker(
                    new Object[] { onClickListener, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onActivityClick(PlazaHomeItemView$2 closure, View v,
            JoinPoint jp) {
        ToastUtils2.show("活动");
        H5Service.getInstance().context(v.getContext()).url(closure.activitiesModel.getUrl()).open();

        // The index becomes a string through concatenation with an empty string, so an mIndex of 3
        // is sent as "3".
        HomeTrackUtils.trackActivityClick("" + closure.item.mIndex, closure.item.getPlazaId());
    }

    /** Rethrows the advice's checked throwables unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
