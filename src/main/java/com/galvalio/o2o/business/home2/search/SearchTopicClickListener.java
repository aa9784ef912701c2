/*
 * Handles a click on a topic search result inside the topic search screen. onClick runs the click
 * trace hooks and passes this listener, the view and an AspectJ join point to the click event
 * dispatcher in a SearchTopicClickClosure, whose run calls handleClick. handleClick logs the topic
 * id and, when the view belongs to a SearchTopicActivity, builds a router link to the topic detail
 * page. It posts the link with the controller's source id on the event bus and closes the search
 * screen.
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
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * DESC：搜索结果跳转监听事件
 */
@NBSInstrumented
class SearchTopicClickListener implements View.OnClickListener {
    /**
     * Source of sourceId, read when the click is handled rather than when the listener is made.
     */
    final SearchTopicItemController controller;
    /**
     * Topic captured at bind time; its ID and title make up the link and the log entry.
     */
    final SearchTopicItemModel.TopicItem item;
    @Override
    public void onClick(View v) {
        // The closure's state must keep the order listener, view, join point, which
        // SearchTopicClickClosure.run relies on for its casts.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new SearchTopicClickClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    SearchTopicClickListener(SearchTopicItemController controller , SearchTopicItemModel.TopicItem item){
        this.controller = controller;
        this.item = item;
    }
    static final void handleClick(SearchTopicClickListener clickListener ,  View v , JoinPoint joinPoint)
    {
        // Runs before the context check, so the topic id is logged even when the view is outside a
        // SearchTopicActivity.
        HomeStatTracker2.logSearchTopic(clickListener.item.ID);
        Context context = v.getContext();
        // Any other context ends the handling here, with nothing posted and nothing finished.
        if(context instanceof SearchTopicActivity){
            SearchTopicActivity activity = (SearchTopicActivity) context;
            SearchTopicEventModel model1 = new SearchTopicEventModel();

            // Example: a topic ID of 7 yields a pangu/topicdetail route with topicId=7; its string
            // form is used for both url and uri.
            Uri deliverUri = new RouterUriBuilder("pangu/topicdetail")
                    .appendStringParam("topicId", clickListener.item.ID)
                    .build();
            model1.url = ResourceUtils.getString(R.string.text_search_topic_concat_url , clickListener.item.title , deliverUri.toString() );
            model1.value = ResourceUtils.getString(R.string.text_search_topic_link, clickListener.item.title);
            model1.uri = deliverUri.toString();
            // Type 7 marks a topic link; article results post 1 on the same tag.
            model1.type = 7;
            model1.sourceId = clickListener.controller.sourceId;
            // The event is posted before finish, so listeners receive the link while the search
            // screen still exists.
            EventBus.getInstance().post("search_topic_link_tag", model1);
            activity.finish();
        }

    }
    static {
        // Runs initPointcut once at class initialization, before makeJP in onClick needs the
        // static part.
        initPointcut();
    }
    /**
     * Keeps no initializer, since one would run after the static block and discard its value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("SearchTopicController.java", SearchTopicClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.controller.search.SearchTopicController$1",
                        "android.view.View", "v", "", "void"), 56);
    }

    /**
     * Never returns: it throws its argument as an unchecked T, so checked throwables leave onClick
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
