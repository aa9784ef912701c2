/*
 * Turns a click on the empty-result row into a plain-text event. onClick reports the click to the
 * NBS trace engine, builds a join point from the static part set at class load, and passes a
 * SearchEmptyClickClosure to EventDispatcher.aroundClick, which calls handleEmptyClick. Only when
 * the view sits in a SearchTopicActivity does that method post a SearchTopicEventModel on the
 * EventBus under search_topic_link_tag and finish the activity. Unlike the other result listeners,
 * this one logs no statistic.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchEmptyClickListener implements View.OnClickListener {

    final SearchEmptyItemController controller;

    final SearchTopicItemModel model;

    SearchEmptyClickListener(SearchEmptyItemController controller, SearchTopicItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Click body, run by the event aspect through SearchEmptyClickClosure.
    static final void handleEmptyClick(SearchEmptyClickListener clickListener, View view, JoinPoint joinPoint) {

        Context context = view.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity couponActivity = (SearchTopicActivity) context;
            SearchTopicEventModel eventModel = new SearchTopicEventModel();
            // url and uri stay null, and the value is the model's emptyTopic as it stands, so the
            // event carries text with no link.
            eventModel.url = null;
            eventModel.value = clickListener.model.emptyTopic;
            eventModel.uri = null;
            // Type 5 marks the empty row.
            eventModel.type = 5;
            // The source id comes from the controller that bound this row.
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
            dispatcher.aroundClick(new SearchEmptyClickClosure(state).linkClosureAndJoinPoint(69648));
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
				"SearchEmptyController.java", SearchEmptyClickListener.class);
		ajc$tjp_0 = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.galvalio.o2o.business.home2.controller.search.SearchEmptyController$1",
								"android.view.View", "v", "", "void"), 43);
	}

	/**
	 * Shared by every instance and set once when the class loads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
}
