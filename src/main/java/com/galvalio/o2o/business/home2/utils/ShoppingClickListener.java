/*
 * Handles a tap on a flash-buy product card by tracking a click with shoppingId and then routing
 * the URI built by DetailHandleCardsUtils through FFanRouter. onClick does not call the handler
 * directly. It builds an AspectJ join point and passes a ShoppingClickClosure to
 * EventDispatcher.aroundClick, and the closure calls handleShoppingClick. NBSEventTraceEngine
 * enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.home2.utils;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * 商品点击事件，点击打点后跳转
 */
@NBSInstrumented
final class ShoppingClickListener implements View.OnClickListener {

    /**
     * A shared, class-wide join point description, created once by initStaticPart.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final String pageId;
    final String moduleId;
    final ArrayList extras;
    final SearchTopicItemModel.ShoppingItem item;
    final Uri uri;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DetailHandleCardsUtils.java", ShoppingClickListener.class);
        // The method signature names DetailHandleCardsUtils$3, so aspects see that name for these
        // clicks.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.utils.DetailHandleCardsUtils$3",
                "android.view.View", "v", "", "void"), 111);
    }

    ShoppingClickListener(String pageId, String moduleId, ArrayList extras, SearchTopicItemModel.ShoppingItem item, Uri uri) {
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.extras = extras;
        this.item = item;
        this.uri = uri;
    }

    /**
     * Tracking runs before routing, and an exception from either propagates out of this handler.
     */
    static final void handleShoppingClick(ShoppingClickListener listener, View v, JoinPoint joinPoint) {
        ArticleStatTracker.trackModuleFlashBuy(listener.pageId, listener.moduleId, listener.extras, listener.item.shoppingId);
        FFanRouter.route(v.getContext(), listener.uri);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);// 统计代码
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Indexes 0, 1 and 2 are read back with casts in ShoppingClickClosure.run, so their
            // order is fixed.
            Object[] state = {this, v, joinPoint};
            // 经切面分发后执行 handleShoppingClick
            dispatcher.aroundClick(new ShoppingClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();// 统计代码
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not; erasure makes the cast to T a no-op.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
