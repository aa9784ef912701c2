/*
 * Handles taps on a goods search result. onClick wraps the tap in trace-engine calls and makes an
 * AspectJ join point from the static part set at class load. It then hands the dispatcher a
 * closure holding listener, view and join point, and handleClick runs through that closure.
 * handleClick logs the commodity id. When the view's context is a SearchTopicActivity, it builds
 * an H5 goods-detail URL from the device id, the item ids and the cached location, posts it as a
 * search-topic event and finishes the activity.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchGoodsClickListener implements View.OnClickListener {
    /**
     * Assigned in the static initializer, which the JVM runs before the constructor can be used,
     * so onClick never sees it unset.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchTopicItemModel.GoodsItem item;
    final SearchGoodsItemController controller;
    static {
        initPointcut();
    }

    SearchGoodsClickListener (SearchGoodsItemController controller, SearchTopicItemModel.GoodsItem goodsItem) {
        this.controller = controller;
        item = goodsItem;
    }
    private static void initPointcut() {
        Factory factory = new Factory("SearchGoodsController.java", SearchGoodsClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.search.SearchGoodsController$1", "android.view.View", "v", "", "void"), 66);
    }

    static final void handleClick(SearchGoodsClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Logged for every tap, whatever the context turns out to be.
        HomeStatTracker2.logSearchGoods(listener.item.commodityId);
        Context context = v.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity activity = (SearchTopicActivity) context;
            SearchTopicEventModel event = new SearchTopicEventModel();
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            // Both coordinates default to 0.0. They are replaced only when a cached location
            // exists and passes the validity check.
            double mLatitude = 0.0d;
            double mLongitude = 0.0d;
            if (location != null && CoordinateUtils.isValidLocation(location)) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
            }
            String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
            // Longitude is passed before latitude. Concatenation gives "0.0" for the defaults, or
            // for example "121.47" for a real value. The literal "2" and the plaza id follow the
            // item fields.
            String uri = H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, listener.item.commodityId, listener.item.storeId, listener.item.cityId, "" + mLongitude, "" + mLatitude, "2", listener.item.plazaId);
            // uri is already a String, so toString returns the same text. It fills both the
            // title-wrapped url and the raw uri field.
            event.url = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.item.title, uri.toString());
            event.value = ResourceUtils.getString(R.string.text_search_topic_link, listener.item.title);
            event.uri = uri.toString();
            // Each listener here sets its own type: 6 for goods, against 4 for flash buy, 3 for
            // movie, 8 for plaza and 7 for store.
            event.type = 6;
            event.sourceId = listener.controller.sourceId;
            EventBus.getDefault().post("search_topic_link_tag", event);
            // finish comes after the post, so the event is sent while the activity is still alive.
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
            dispatcher.aroundClick(new SearchGoodsClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
