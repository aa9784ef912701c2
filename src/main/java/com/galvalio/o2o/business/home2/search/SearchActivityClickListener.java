/*
 * Turns a click on an activity search result into a link event. onClick reports the click to the
 * NBS trace engine, builds a join point from the static part set at class load, and passes a
 * SearchActivityClickClosure to EventDispatcher.aroundClick, which calls handleActivityClick. That
 * method logs the click. Only when the view sits in a SearchTopicActivity does it build a
 * SearchTopicEventModel from the activity's title and campaign page URL, post it on the EventBus
 * under search_topic_link_tag, and finish that activity.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchActivityClickListener implements View.OnClickListener {

    final SearchActivityItemController controller;

    final SearchTopicItemModel.ActivityItem item;

    SearchActivityClickListener(SearchActivityItemController controller, SearchTopicItemModel.ActivityItem item) {
        this.controller = controller;
        this.item = item;
    }

    // Click body, run by the event aspect through SearchActivityClickClosure.
    static final void handleActivityClick(SearchActivityClickListener clickListener, View view, JoinPoint joinPoint) {
        // The activity id is logged through logSearchCoupon before the context check, so the click
        // is counted even when no event is posted.
        HomeStatTracker2.logSearchCoupon(clickListener.item.id);
        Context context = view.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity searchActivity = (SearchTopicActivity) context;
            SearchTopicEventModel eventModel = new SearchTopicEventModel();
            String url = H5Pages.CAMPAIGN.getUrl(clickListener.item.id);
            // url is the title and campaign URL joined by a format string, value is the formatted
            // link text, and uri is the bare URL.
            eventModel.url = ResourceUtils.getString(R.string.text_search_topic_concat_url,clickListener.item.title,url.toString());
            eventModel.value = ResourceUtils.getString(R.string.text_search_topic_link,clickListener.item.title);
            eventModel.uri = url.toString();
            // Type 9 marks activity results; the brand, coupon and empty listeners set 10, 2 and
            // 5.
            eventModel.type = 9;
            // The source id comes from the controller that bound this item.
            eventModel.sourceId = clickListener.controller.sourceId;
            EventBus.getInstance().post("search_topic_link_tag", eventModel);
            // The event is posted before the search screen is finished.
            searchActivity.finish();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new SearchActivityClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            // Anything thrown by the trace engine, join point setup or aspect leaves here
            // unchecked, so onClick needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
		// The static part must exist before any onClick builds a join point from it.
		ajc$preClinit();
	}

	// Builds the static join point part describing onClick.
	private static void ajc$preClinit() {
		Factory factory = new Factory(
				"SearchActivityController.java",
				SearchActivityClickListener.class);
		ajc$tjp_0 = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.galvalio.o2o.business.home2.controller.search.SearchActivityController$1",
								"android.view.View", "v", "", "void"), 51);
	}

	/**
	 * Shared by every instance and set once when the class loads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
}
