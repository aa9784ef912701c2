/*
 * Wraps the left goods click so that it passes through EventDispatcher.aroundClick. onClick packs
 * itself, the clicked view and a join point into a ClickClosureOne. When that closure runs,
 * handleClick tracks the click and opens the goods detail page. The static join point part is
 * built once, when the class initializes, and is shared by every instance.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 左侧商品的点击监听，点击经由事件分发器的环绕通知执行。
 */
@NBSInstrumented
class LeftGoodsClickListener implements View.OnClickListener {

    final WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model;
    final WhaleChoiceGoodsSpecialAdapter adapter;

    LeftGoodsClickListener(WhaleChoiceGoodsSpecialAdapter adapter, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }


    /**
     * Does nothing for sold-out goods. Otherwise it tracks the click with the theme id, theme
     * type, goods id and the model index as a string, then opens the detail URL through the H5
     * service using the view's context.
     */
    static final void handleClick(LeftGoodsClickListener listener, View view, JoinPoint joinPoint) {
        if (!listener.model.isSoldout()) {
            HomeTrackUtils.trackAlbumDetailGoodsClick(listener.model.getThemeid(), listener.model.getThemetype(), listener.model.getId(), listener.model.index + "");
            H5Service.getH5Service().with(view.getContext()).url(listener.model.getDetailurl()).start();
        }

    }

    /**
     * Set by initAspectj in the static block below, before any instance exists; every join point
     * made in onClick reuses it.
     */
    private static JoinPoint.StaticPart pointcut = null;

   static {
        initAspectj();
    }

    private static void initAspectj() {
        Factory factory = new Factory("WhaleChoiceGoodsSpecialGvAdapter.java", LeftGoodsClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.adapter.WhaleChoiceGoodsSpecialGvAdapter$1", "android.view.View", "v", "", "void"), 68);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order must match the casts in ClickClosureOne.run: listener, view, then
            // join point.
            ClickClosureOne clickClosureOne = new ClickClosureOne(new Object[]{this, v, Factory.makeJP(pointcut, this, this, v)});
            EventDispatcher.getInstance().aroundClick(clickClosureOne.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves onClick as itself rather than wrapped.
            throw LeftGoodsClickListener.<RuntimeException>sneakyThrow(throwable);
        }

    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable is thrown
        // unchanged.
        throw (T) throwable;
    }

}
