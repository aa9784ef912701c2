/*
 * A click listener for coupon item views that opens the tapped item's detail page in a web client.
 * onClick wraps the click in NBS trace calls and passes a closure holding an AspectJ join point to
 * EventDispatcher.aroundClick. onClickBody does the work: it checks the debouncer, reads the item
 * model from the clicked view's tag, takes its detail URL, tracks coupon clicks and starts an H5
 * client aimed at ShadowH5Activity. The view's tag is the shared state, so code that binds data to
 * the view must set the tag to one of the three handled model types.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeGoshoppingCouponItemView$1 implements android.view.View.OnClickListener {

    final HomeGoshoppingCouponItemView itemView;


    HomeGoshoppingCouponItemView$1(HomeGoshoppingCouponItemView itemView) {
        this.itemView = itemView;
    }


    static final void onClickBody(HomeGoshoppingCouponItemView$1 listener, View view, JoinPoint joinPoint)
    {
        // When isIntervalElapsed returns false, the click does nothing.
        if(ClickDebouncer.isIntervalElapsed())
        {
            Object obj = view.getTag();
            // A null tag, or a tag of any other type, leaves s at this initial value, and the web
            // client is still started with it.
            String s = "";
            if(obj instanceof CouponItemModel.Item)
            {
                CouponItemModel.Item item = (CouponItemModel.Item)obj;
                s = item.getDetailUrl();
                // Only coupon items are tracked; goods and plaza coupons open their page with no
                // tracking call.
                HomeTrackUtils.trackCouponListCouponClick(item.getId());
            } else
            if(obj instanceof PlazaGoodsDivisionModel.Data.Goods)
                s = ((PlazaGoodsDivisionModel.Data.Goods)obj).getDetailUrl();
            else
            if(obj instanceof PlazaCouponsModel.PlazaCouponsData.CouponsItem)
                s = ((PlazaCouponsModel.PlazaCouponsData.CouponsItem)obj).getDetailUrl();
            // Uses the clicked view's context, so the listener needs no context of its own.
            H5Service.getH5Service().createWebClient(view.getContext()).setTargetActivity(ShadowH5Activity.class).setUrl(s).start();
        }
    }


    private static void initJoinPoint()
    {
        Factory factory = new Factory("HomeGoshoppingCouponItemView.java", HomeGoshoppingCouponItemView$1.class);
        // The signature strings describe onClick(View) and must stay in line with its declaration.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView$1", "android.view.View", "v", "", "void"), 64);
    }


    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // the click body runs through the closure inside the dispatcher's around advice
            CouponItemClickClosure closure = new CouponItemClickClosure(new Object[] {
                this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
            });

            // If aroundClick throws, onClickEventExit is skipped and the throwable is rethrown as
            // it is.
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This field comes before the static block, so its null initializer runs first and
     * initJoinPoint's assignment is the value that remains.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static
    {
        initJoinPoint();
    }
}
