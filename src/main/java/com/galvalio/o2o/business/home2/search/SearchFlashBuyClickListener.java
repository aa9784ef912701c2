/*
 * Handles taps on a flash-buy search result. onClick brackets the tap with trace-engine enter and
 * exit calls and builds an AspectJ join point from the static part prepared at class load. It then
 * gives the dispatcher a closure holding listener, view and join point, and handleClick runs
 * through that closure. handleClick logs the shopping id. Only when the view sits in a
 * SearchTopicActivity does it build a goods-detail link, post it as a search-topic event and
 * finish that activity.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2ocommon.base.ffservice.router.RouterPaths;
import com.galvalio.o2ocommon.base.ffservice.router.WebviewUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchFlashBuyClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance can exist; onClick reuses it for
     * every tap.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Item and controller are fixed at bind time. The controller is kept rather than its sourceId,
     * so the sourceId posted is whatever the controller holds at tap time.
     */
    final SearchTopicItemModel.ShoppingItem item;
    final SearchFlashBuyItemController controller;

    SearchFlashBuyClickListener (SearchFlashBuyItemController controller, SearchTopicItemModel.ShoppingItem shopItem) {
        this.controller = controller;
        this.item = shopItem;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchFlashBuyController.java", SearchFlashBuyClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.search.SearchFlashBuyController$1", "android.view.View", "v", "", "void"), 57);
    }

    static final void handleClick(SearchFlashBuyClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Logged on every tap, even when the context check below fails and nothing else happens.
        HomeStatTracker2.logSearchFlashBuy(listener.item.shoppingId);
        Context context = v.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity activity = (SearchTopicActivity) context;
            SearchTopicEventModel event = new SearchTopicEventModel();
            // The link carries flashsale=1, the shopping id, and the promotion code as adId, and
            // uses the builder's alternate scheme. The same string fills both url (wrapped with
            // the title) and uri.
            Uri uri = new WebviewUriBuilder(RouterPaths.goodsDetailPath)
                    .appendQueryParam("flashsale", "1")
                    .appendQueryParam("id", listener.item.shoppingId)
                    .appendQueryParam("adId", listener.item.promotionCode)
                    .useAlternateScheme().build();
            event.url = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.item.title, uri.toString());
            event.value = ResourceUtils.getString(R.string.text_search_topic_link, listener.item.title);
            event.uri = uri.toString();
            event.type = 4;
            event.sourceId = listener.controller.sourceId;
            // Every search-result listener here posts under this same tag. The post comes before
            // finish, so the event is sent while the activity is still alive.
            EventBus.getDefault().post("search_topic_link_tag", event);
            activity.finish();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the dispatcher's around advice
            dispatcher.aroundClick(new SearchFlashBuyClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
