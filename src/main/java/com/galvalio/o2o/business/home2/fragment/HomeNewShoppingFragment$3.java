/*
 * Opens one goods tile of a plaza's four-tile flash-buy row and records a goods click. The
 * fragment creates one instance per tile with that tile's position. onClick builds a join point
 * from the static part made at class load. It passes this listener, the view and that join point
 * inside an advice object to EventDispatcher.aroundClick, with the trace engine's enter and exit
 * calls around it.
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
class HomeNewShoppingFragment$3 implements View.OnClickListener {
    final HomeNewShoppingFragment fragment;
    /**
     * The goods entry whose URL is opened and whose id and promotion code are tracked.
     */
    final StoreSquareModel.Item.FlashItem flashItem;
    /**
     * Tile position 0 to 3 within the goods row. It is tracked in place of the plaza item's
     * mIndex, so the third tile reports "2".
     */
    final int index;
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$3(HomeNewShoppingFragment fragment, StoreSquareModel.Item.FlashItem flashItem, int index, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.flashItem = flashItem;
        this.index = index;
        this.item = item;
    }

    /**
     * Static, so the tile data arrives through closure; the join point argument is unused. Only
     * the plaza id is taken from the outer item.
     */
    static final void openFlashItemUrl(HomeNewShoppingFragment$3 closure, View view, JoinPoint joinPoint) {
        ShadowH5Activity.start(view.getContext(), closure.flashItem.getUrl());
        HomeTrackUtils.trackShoppingPlazaGoodsClick(closure.index + "", closure.item.getPlazaId(), closure.flashItem.getId(), closure.flashItem.getPromotionCode());
    }

    /**
     * Prepared once when the class loads; each click derives its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$11", "android.view.View", "v", "", "void"), 430);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Binds this listener as this and target and the view as the argument, the same values
            // placed in the advice array.
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment3Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows checked throwables as they are, since onClick cannot declare any;
            // sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
