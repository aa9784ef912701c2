/*
 * Click handler for an entry's load-more row. onClick wraps the click in tracing and hands a
 * closure to the shared EventDispatcher's aroundClick. The work in handleLoadMoreClick happens
 * when that closure runs. The listener holds the controller, model, item view and adapter captured
 * at bind time.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycontribution.adapter.ContributionUploadImgAdapter;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.view.ContributionImgListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ImgLoadMoreClickListener implements View.OnClickListener {
    final ContributionUpImgListController controller;
    final ContributionUploadImgListModel.ContributionUploadImgListDataMode mode;
    final ContributionImgListItemView view;
    final ContributionUploadImgAdapter adapter;

    /**
     * The state order must match what ImgLoadMoreClickClosure reads: listener, view, join point.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ImgLoadMoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged through the generic cast
            // in rethrowUnchecked rather than wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Marks the click as a load-more so loadMoreImgs neither toggles isExpand nor rewrites the
     * arrow label. The request itself is skipped if one is already in flight.
     */
    static final void handleLoadMoreClick(ImgLoadMoreClickListener clickListener, View v, JoinPoint joinPoint) {
        // 点击加载更多时不显示展开收起箭头
        clickListener.mode.isLoadMore = true;
        clickListener.controller.loadMoreImgs(clickListener.view, clickListener.mode, clickListener.adapter);
    }

    /**
     * Describes onClick for the join points made on each click; it is filled once by the static
     * initializer below.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ContributionUpImgListController.java", ImgLoadMoreClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.controller.ContributionUpImgListController$2", "android.view.View", "v", "", "void"), 77);
    }

    ImgLoadMoreClickListener(ContributionUpImgListController controller, ContributionUploadImgListModel.ContributionUploadImgListDataMode mode, ContributionImgListItemView view, ContributionUploadImgAdapter adapter) {
        this.controller = controller;
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
