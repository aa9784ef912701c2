/*
 * Turns a click on a coupon search result into a link event. onClick reports the click to the NBS
 * trace engine, builds a join point from the static part set at class load, and passes a
 * SearchCouponClickClosure to EventDispatcher.aroundClick, which calls handleCouponClick. That
 * method logs the coupon. Only when the view sits in a SearchTopicActivity does it build a webview
 * coupon route, fill a SearchTopicEventModel with the coupon's title and that route, post it on
 * the EventBus under search_topic_link_tag, and finish that activity.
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
class SearchCouponClickListener implements View.OnClickListener {

    final SearchCouponItemController controller;

    final SearchTopicItemModel.CouponItem item;

    SearchCouponClickListener(SearchCouponItemController controller, SearchTopicItemModel.CouponItem item) {
        this.controller = controller;
        this.item = item;
    }

    // Click body, run by the event aspect through SearchCouponClickClosure.
    static final void handleCouponClick(SearchCouponClickListener clickListener, View view, JoinPoint joinPoint) {
        // The coupon id is logged before the context check, so the click is counted even when no
        // event is posted.
        HomeStatTracker2.logSearchCoupon(clickListener.item.couponId);
        Context context = view.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity couponActivity = (SearchTopicActivity) context;
            SearchTopicEventModel eventModel = new SearchTopicEventModel();
            // Builds a webview route to the coupon page. The cid parameter is the coupon id,
            // on the alternate scheme, as in DetailHandleCardsUtils.
            Uri uri = new WebviewUriBuilder(RouterPaths.couponPath)
                    .appendQueryParam("cid", clickListener.item.couponId).useAlternateScheme().build();
            // url is the title and route joined by a format string, value is the formatted link
            // text, and uri is the route on its own.
            eventModel.url = ResourceUtils.getString(R.string.text_search_topic_concat_url,clickListener.item.title,uri.toString());
            eventModel.value = ResourceUtils.getString(R.string.text_search_topic_link,clickListener.item.title);
            eventModel.uri = uri.toString();
            // Type 2 marks coupon results.
            eventModel.type = 2;
            // The source id comes from the controller that bound this item.
            eventModel.sourceId = clickListener.controller.sourceId;
            EventBus.getInstance().post("search_topic_link_tag", eventModel);
            // The event is posted before the search screen is finished.
            couponActivity.finish();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new SearchCouponClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            // Anything thrown by the trace engine, join point setup or aspect leaves here
            // unchecked.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
		ajc$preClinit();
	}

	// Builds the static join point part describing onClick.
	private static void ajc$preClinit() {
		Factory factory = new Factory(
				"SearchCouponController.java",
				SearchCouponClickListener.class);
		ajc$tjp_0 = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.galvalio.o2o.business.home2.controller.search.SearchCouponController$1",
								"android.view.View", "v", "", "void"), 61);
	}

	/**
	 * Shared by every instance and set once when the class loads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
}
