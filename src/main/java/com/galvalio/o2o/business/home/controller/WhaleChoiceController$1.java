/*
 * Handles a click on an album card by sending a click statistic chosen by the controller's type,
 * then opening WhaleChoiceSpecialGoodsActivity for the album. onClick marks NBS trace enter and
 * exit around EventDispatcher.aroundClick. It passes a closure holding this listener, the view and
 * an AspectJ join point, and the work lives in the static onClickBody. WhaleChoiceController
 * installs this listener only on albums with more than three goods.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialGoodsActivity;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class WhaleChoiceController$1 implements View.OnClickListener {
    final /* synthetic */ WhaleChoiceItemModel item;
    /**
     * The controller's type is read at click time, not copied when the listener is built.
     */
    final /* synthetic */ WhaleChoiceController controller;

    WhaleChoiceController$1(WhaleChoiceController controller, WhaleChoiceItemModel item) {
        this.controller = controller;
        this.item = item;
    }



    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

            EventDispatcher.getInstance().aroundClick(new WhaleChoiceClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private static void initJoinPoints() {
    	Factory factory = new Factory("WhaleChoiceController.java", WhaleChoiceController$1.class);
    	joinPointStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.WhaleChoiceController$1", "android.view.View", "v", "", "void"), 39);
    }

    static final void onClickBody(WhaleChoiceController$1 listener, View view, JoinPoint joinPoint) {
        // Gouwu and JingXuanLv each report a different event; Choice reports nothing but still
        // launches the activity below.
        if(listener.controller.type == WhaleChoiceController.ControllerType.Gouwu){
            //点击进入gouwu
            HomeTrackUtils.trackPromotionAlbumDetailClick(listener.item.getId(),listener.item.getThemetype());
        }
        else if(listener.controller.type == WhaleChoiceController.ControllerType.JingXuanLv){
            HomeTrackUtils.trackAlbumListAlbumClick(listener.item.getId(),listener.item.getThemetype(),""+listener.item.index);
        }

        // The activity is started from the clicked view's context for every type.
        WhaleChoiceSpecialGoodsActivity.launch(view.getContext(),listener.item);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the same Throwable is thrown; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // This fills joinPointStaticPart when the class loads.
        initJoinPoints();
    }
}
