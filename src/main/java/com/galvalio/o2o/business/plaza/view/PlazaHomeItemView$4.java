/*
 * Handles a click on the brand row of a plaza item. onClick routes the click as a join point
 * through EventDispatcher.aroundClick. When ClickDebouncer allows it, onPlazaDetailClick opens the
 * plaza detail through the plaza service module, using the activity found from the clicked view,
 * and tracks a plaza entry click. It tracks a brand click in every case. Unlike the other row
 * listeners it keeps no content model, only the owner view and the item.
 */
package com.galvalio.o2o.business.plaza.view;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHomeItemView$4 implements View.OnClickListener {
    /** Static part of the woven onClick join point. */
	private static final JoinPoint.StaticPart clickPointcut;
	final PlazaHomeItemView owner;
	final StoreSquareModel.Item item;
	
	static {
	    Factory factory = new Factory("PlazaHomeItemView.java", PlazaHomeItemView$4.class);
	    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeItemView$4", "android.view.View", "v", "", "void"), 222);
	}

	PlazaHomeItemView$4(PlazaHomeItemView owner, StoreSquareModel.Item item) {
	    this.owner = owner;
	    this.item = item;
	}


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final View.OnClickListener onClickListener = this;
            final JoinPoint joinPoint = Factory.makeJP(clickPointcut, onClickListener, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaHomeItemClick4Invoker(
                    new Object[] { onClickListener, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onPlazaDetailClick(PlazaHomeItemView$4 closure, View v,
            JoinPoint jp) {
        // Only the detail launch and the entry tracking are gated; a rejected repeated tap still
        // reaches the brand tracking below.
        if (ClickDebouncer.canClick()) {
            Activity activity = ViewContextUtils.getActivity(v);
            // The city id, plaza id and name all come from the item, the same fields the whole-row
            // listener uses.
            PlazaServiceHolder.getModule().getService().openPlazaDetail(activity, closure.item.getCityId(), closure.item.getPlazaId(), closure.item.getPlazaName(), null, 1);

            // The entry event carries the item type, the item's index as a string and the item id,
            // not the plaza id.
            HomeTrackUtils.trackPlazaEntryClick(closure.item.getType(), "" + closure.item.mIndex, closure.item.getId());
        }

        HomeTrackUtils.trackBrandClick("" + closure.item.mIndex, closure.item.getPlazaId());
    }

    /** Rethrows the advice's checked throwables unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
