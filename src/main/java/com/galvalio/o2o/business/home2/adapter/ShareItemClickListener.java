/*
 * Click handler for a shared article row in MyShareAdapter that opens the article and logs the
 * click. onClick reports to the trace engine and builds a join point from the static part made at
 * class load. It then sends {listener, view, joinPoint} in a MyShareAdapterClickClosure through
 * EventDispatcher.aroundClick, whose run calls handleClick. handleClick routes to the article
 * detail page by content id and then records one of two statistics, depending on whether the
 * adapter is limited.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.ShareItem;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareItemClickListener implements View.OnClickListener {
    /**
     * One static join point description, built in the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final MyShareAdapter adapter;
    final ShareItem item;
    /**
     * The holder is kept so that the row position is read when the click happens, not when the row
     * is bound.
     */
    final ItemViewHolder holder;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyShareAdapter.java", ShareItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyShareAdapter$1", "android.view.View", "v",
                "", "void"), 101);
    }

    ShareItemClickListener(MyShareAdapter adapter, ShareItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * The article URI uses the alternate scheme and carries the content id as articleId. A limited
     * adapter logs trackBlogPosition and an unlimited one logs trackBlogClick, each with the
     * holder's current adapter position, which RecyclerView gives as -1 when the position cannot
     * be determined.
     */
    static final void handleClick(ShareItemClickListener listener, View view, JoinPoint joinPoint) {
        Uri uri = new RouterUriBuilder("pangu/articledetail")
                .useAlternateScheme()
                .appendStringParam("articleId", listener.item.getContentId())
                .build();
        FFanRouter.route(view.getContext(), uri);
        if(listener.adapter.limited){
            SearchStatistics.trackBlogPosition(listener.item.getContentId(), listener.holder.getAdapterPosition());
        }else {
            SearchStatistics.trackBlogClick(listener.item.getContentId(), listener.holder.getAdapterPosition());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // MyShareAdapterClickClosure.run reads these slots by index, so their order must stay
            // listener, view, join point.
            Object[] state = {this, view, joinPoint};
            // 点击经切面分发，实际处理在handleClick中
            dispatcher.aroundClick(new MyShareAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            // The generic cast lets any caught Throwable leave onClick unchanged and without a
            // throws clause.
            throw rethrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
