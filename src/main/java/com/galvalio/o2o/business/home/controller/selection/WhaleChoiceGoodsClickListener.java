/*
 * Handles a tap on a goods item of a themed selection grid. onClick opens an NBS click trace,
 * builds a JoinPoint from the static part set at class load, and hands a
 * WhaleChoiceGoodsClickClosure to EventDispatcher.aroundClick; the closure's run calls
 * handleClick. handleClick picks a tracking event from the owning controller's controllerType and
 * then opens the item's detail URL in ShadowH5Activity.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceGoodsClickListener implements View.OnClickListener {
    /**
     * Null until the static block below fills it, and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeSelectionWhaleChoiceGoodsController controller;
    /**
     * Item whose theme id and theme type were stamped by HomeSelectionWhaleChoiceController.bind
     * before the grid was filled.
     */
    final WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeSelectionWhaleChoiceGoodsController.java", WhaleChoiceGoodsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.controller.selection.HomeSelectionWhaleChoiceGoodsController$1",
                "android.view.View", "v", "", "void"), 50);
    }

    WhaleChoiceGoodsClickListener(HomeSelectionWhaleChoiceGoodsController controller, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    static final void handleClick(WhaleChoiceGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // Gouwu and JingXuanLv each send a different tracking event, and any other type sends
        // none; the detail page opens in every case.
        if (listener.controller.controllerType == WhaleChoiceController.ControllerType.Gouwu) {
            HomeTrackUtils.trackPromotionAlbumGoodsClick(listener.model.getThemeid(), listener.model.getThemetype(), listener.model.getId());
        } else if (listener.controller.controllerType == WhaleChoiceController.ControllerType.JingXuanLv) {
            HomeTrackUtils.trackAlbumListGoodsClick(listener.model.getThemeid(), listener.model.getThemetype(), listener.model.getId());
        }
        H5ServiceProvider.getInstance().with(view.getContext()).target(ShadowH5Activity.class)
                .url(listener.model.getDetailurl()).launch();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(WhaleChoiceGoodsClickListener.joinPoint,
                    this, this, view);
            // The array order (listener, view, joinPoint) must match the casts in
            // WhaleChoiceGoodsClickClosure.run.
            EventDispatcher.getInstance()
                    .aroundClick(new WhaleChoiceGoodsClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes any throwable out unchanged; onClickEventExit is not called on that path.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
