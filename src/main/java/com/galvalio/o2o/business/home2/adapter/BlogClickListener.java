/*
 * Click listener that opens RecommendDetailActivity for a feed item's content id. The static block
 * builds the onClick join-point static part when the class loads. Each click creates a join point
 * from that part and passes a BlogClickClosure2 to EventDispatcher.aroundClick. The closure
 * carries this listener, the view and the join point, and its run calls handleClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogClickListener implements View.OnClickListener {
    final FollowFeedsAdapter adapter;
    final HomeFeedsItemModel model;

    BlogClickListener(FollowFeedsAdapter adapter, HomeFeedsItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    static {
        // Runs at class load so joinPoint is set before the first onClick reads it.
        initJoinPoints();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    /**
     * Builds the static join point of onClick for this class
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory( "MixtureBlogListAdapter.java", com.galvalio.o2o.business.home2.adapter.BlogClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MixtureBlogListAdapter$3", "android.view.View", "v", "", "void"), 142);

    }

    /**
     * Called from BlogClickClosure2.run; the item's content id selects which detail page opens.
     */
    static final void handleClick(BlogClickListener clickListener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        RecommendDetailActivity.launch(v.getContext(), clickListener.model.getContentId());
    }

    @Override
    public void onClick(View v) {
        try {
            // Trace entry is reported before the join point is built, and exit only after
            // aroundClick returns normally.
            NBSEventTraceEngine.onClickEventEnter(v, this);final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(BlogClickListener.joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new com.galvalio.o2o.business.home2.adapter.BlogClickClosure2(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable leaves unchanged, checked ones included, through the generic cast in
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
