/*
 * Opens the flash-buy page of a plaza summary when the single flash-buy tag is clicked, then
 * records a promotion click. The fragment uses this listener only when the flash-buy count is
 * below four. onClick wraps the work in EventDispatcher.aroundClick, passing an advice object
 * built from this listener, the view and a join point. That join point comes from the static part
 * made when the class loads, and the trace engine's enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewShoppingFragment$2 implements View.OnClickListener {
    final HomeNewShoppingFragment fragment;
    /**
     * Supplies both the URL opened in ShadowH5Activity and the ids sent with the click event.
     */
    final StoreSquareModel.Item.FlashBuyModel flashBuy;
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$2(HomeNewShoppingFragment fragment, StoreSquareModel.Item.FlashBuyModel flashBuy, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.flashBuy = flashBuy;
        this.item = item;
    }

    /**
     * Static, so all data comes through closure. Unlike the fragment's exposure event, which sends
     * either the id or the coupon id depending on flash type, the click event always sends id,
     * promotion code and coupon id together.
     */
    static final void openFlashBuyUrl(HomeNewShoppingFragment$2 closure, View view, JoinPoint joinPoint) {
        ShadowH5Activity.start(view.getContext(), closure.flashBuy.getUrl());
        HomeTrackUtils.trackShoppingPlazaPromotionClick(closure.item.mIndex + "", closure.item.getPlazaId(), closure.flashBuy.getId(), closure.flashBuy.getPromotionCode(),
                closure.flashBuy.getCouponId());
    }

    /**
     * Set once by the static initializer and shared by every instance as the basis for
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$10", "android.view.View", "v", "", "void"), 379);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh join point per click records this listener as both this and target and the
            // view as the argument.
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment2Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Keeps checked throwables unwrapped; sneakyThrow never returns normally, so the throw
            // keyword only ends the branch.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
