/*
 * Handles a click on an article search result inside the topic search screen. onClick runs the
 * click trace hooks and gives the click event dispatcher a SearchSuiXiangClickClosure that holds
 * this listener, the view and an AspectJ join point; that closure's run calls handleClick.
 * handleClick logs the click and, when the view belongs to a SearchTopicActivity, builds a router
 * link to the article's detail page. It posts the link on the event bus with the controller's
 * source id and finishes the search screen.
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
class SearchSuiXiangClickListener implements View.OnClickListener {
    /**
     * Read at click time for sourceId, so the id posted is the controller's value at the moment of
     * the click.
     */
    final SearchSuiXiangItemController controller;
    /**
     * Article captured when the row was bound; its feedId and title build the posted link.
     */
    final SearchTopicItemModel.ShareItem item;
    @Override
    public void onClick(View v) {
        // The state array order (listener, view, join point) must match the indexes
        // SearchSuiXiangClickClosure.run casts, or run fails with a ClassCastException.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new SearchSuiXiangClickClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    SearchSuiXiangClickListener(SearchSuiXiangItemController controller ,SearchTopicItemModel.ShareItem item){
        this.controller = controller;
        this.item = item;
    }
    static final void handleClick(SearchSuiXiangClickListener clickListener ,  View v , JoinPoint joinPoint)
    {
        // Logged before the context check, so the click is counted even when nothing is posted.
        HomeStatTracker2.logSearchFeed();
        Context context = v.getContext();
        // For any other context the click only logs: no event is posted and no screen is closed.
        if(context instanceof SearchTopicActivity){
            SearchTopicActivity activity = (SearchTopicActivity) context;
            SearchTopicEventModel model1 = new SearchTopicEventModel();

            // Example: a feedId of 42 gives a route for pangu/articledetail with articleId=42; its
            // string form is reused for both url and uri below.
            Uri deliverUri = new RouterUriBuilder("pangu/articledetail")
                    .appendStringParam("articleId", clickListener.item.feedId)
                    .build();
            model1.url = ResourceUtils.getString(R.string.text_search_topic_concat_url , clickListener.item.title , deliverUri.toString() );
            model1.value = ResourceUtils.getString(R.string.text_search_topic_link, clickListener.item.title);
            model1.uri = deliverUri.toString();
            // Type 1 marks an article link; SearchTopicClickListener posts 7 for topics on the
            // same tag.
            model1.type = 1;
            model1.sourceId = clickListener.controller.sourceId;
            // Posted before finish, so subscribers get the link while the search screen is still
            // open.
            EventBus.getInstance().post("search_topic_link_tag", model1);
            activity.finish();
        }

    }
    static {
        // Fills joinPointStaticPart when the class loads, before any onClick.
        initPointcut();
    }
    /**
     * No initializer, so the value assigned by the static block above is not replaced.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("SearchSuiXiangController.java", SearchSuiXiangClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.controller.search.SearchSuiXiangController$1",
                        "android.view.View", "v", "", "void"), 48);
    }

    /**
     * Always throws, rethrowing checked throwables from onClick without wrapping them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
