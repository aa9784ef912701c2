/*
 * Handles a tap on a store card by tracking a store click with storeId and then opening either the
 * item's own url or a merchant store web page. Unlike the other card listeners, it holds no
 * prebuilt URI and picks the destination from item.url at tap time. onClick passes a
 * StoreClickClosure holding this listener, the view and an AspectJ join point to
 * EventDispatcher.aroundClick. The closure calls handleStoreClick, between NBSEventTraceEngine
 * enter and exit calls.
 */
package com.galvalio.o2o.business.home2.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * 商场点击事件，点击打点后跳转
 */
@NBSInstrumented
final class StoreClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and set once when the class initialises.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final String pageId;
    final String moduleId;
    final ArrayList extras;
    final SearchTopicItemModel.StoreItem item;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DetailHandleCardsUtils.java", StoreClickListener.class);
        // Records onClick of DetailHandleCardsUtils$4 as the executing method.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.utils.DetailHandleCardsUtils$4",
                "android.view.View", "v", "", "void"), 135);
    }

    StoreClickListener(String pageId, String moduleId, ArrayList extras, SearchTopicItemModel.StoreItem item) {
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.extras = extras;
        this.item = item;
    }

    static final void handleStoreClick(StoreClickListener listener, View v, JoinPoint joinPoint) {
        // Any Exception from tracking, URL building or routing is printed and dropped here. A
        // tracking failure therefore also skips navigation.
        try{
            ArticleStatTracker.trackModuleStore(listener.pageId, listener.moduleId, listener.extras, listener.item.storeId);
            // A null or empty url falls back to the merchant store page for storeId, tagged
            // APP_ARTICLE_DETAIL_MODULE_STORE and opened in the activity found from the tapped
            // view.
            if(TextUtils.isEmpty(listener.item.url)){
                H5Service.getH5Service().withContext(ActivityUtils.findActivity(v)).openUrl(H5Pages.MERCHANT_NEW_STORE.getUrl(listener.item.storeId, "APP_ARTICLE_DETAIL_MODULE_STORE")).open();
            }  else {
                Uri uri = Uri.parse(listener.item.url);
                // A set url is parsed as given and routed with the context from AppContextHolder
                // rather than the view's context.
                FFanRouter.route(AppContextHolder.getContext(), uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);// 统计代码
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 经切面分发后执行 handleStoreClick
            dispatcher.aroundClick(new StoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();// 统计代码
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets the caught Throwable leave onClick unwrapped, because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
