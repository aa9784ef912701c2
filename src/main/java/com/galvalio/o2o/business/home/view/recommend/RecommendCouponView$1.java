/*
 * Handles taps on the whole coupon card and opens the coupon's detail page. onClick does not act
 * directly. It builds an AspectJ join point and passes a closure holding this listener, the view
 * and that join point to the shared EventDispatcher's aroundClick. The real work sits in the
 * static onClickBody. It reads the coupon model from the owner's rlCoupon tag, opens the model's
 * detail URL in ShadowH5Activity and records a click event with the item's position and id.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendCouponView$1 implements android.view.View.OnClickListener {
    /**
     * Assigned in the static block at the end of the class, so it is already set when any onClick
     * builds a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Card view whose rlCoupon tag supplies the model that onClickBody opens.
     */
    final RecommendCouponView owner;

    RecommendCouponView$1(RecommendCouponView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit trace calls bracket the dispatch; because the exit call is inside
            // the try, a throw from aroundClick skips it.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new RecommendCouponView1ClickClosure(new Object[] {
                this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only ends this path so the method
            // compiles without declaring checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickBody(RecommendCouponView$1 listener, View v, JoinPoint joinPoint) {
        // Quick repeated taps are dropped while ClickDebouncer reports that the interval has not
        // yet passed.
        if(ClickDebouncer.isIntervalElapsed())
        {
            // The tag must hold a RecommendCouponModel: a null tag fails with NullPointerException
            // on getDetailUrl, and another type fails with ClassCastException.
            RecommendCouponModel recommendCouponModel = (RecommendCouponModel)listener.owner.rlCoupon.getTag();
            H5Service.getH5Service().with(v.getContext()).target(ShadowH5Activity.class).url(recommendCouponModel.getDetailUrl()).start();
            // The position is sent as text, so position 3 is tracked as "3" together with the
            // model id.
            HomeTrackUtils.trackDiscoverCouponItemClick(String.valueOf(recommendCouponModel.getPosition()), recommendCouponModel.getId());
        }
    }

    // rethrows checked throwables from the woven advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // join point metadata for the woven onClick
    static 
    {
        Factory factory = new Factory("RecommendCouponView.java", RecommendCouponView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendCouponView$1", "android.view.View", "v", "", "void"), 46);
    }
    
}
