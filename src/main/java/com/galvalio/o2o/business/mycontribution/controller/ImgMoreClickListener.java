/*
 * Click handler for an entry's more button, which either fetches further pictures or toggles an
 * already filled grid between expanded and collapsed. Like the load-more listener, onClick traces
 * the click and routes it through EventDispatcher.aroundClick with a closure that calls
 * handleImgMoreClick.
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
class ImgMoreClickListener implements View.OnClickListener {
    final ContributionUpImgListController controller;
    final ContributionUploadImgListModel.ContributionUploadImgListDataMode mode;
    final ContributionImgListItemView view;
    final ContributionUploadImgAdapter adapter;

    /**
     * 图片展开、收起及加载更多图片处理
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The state order must match what ImgMoreClickClosure reads: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ImgMoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Clearing isLoadMore lets a fetch started here toggle expansion. With six or fewer pictures
     * displayed, a fetch is made and expansion changes when it returns; otherwise the toggle is
     * local. For example, count 15 with 6 shown fetches, and once 15 are shown the entry expands;
     * the next click collapses it locally and tells the controller's listener.
     */
    static final void handleImgMoreClick(ImgMoreClickListener clickListener, View v, JoinPoint joinPoint) {
        // 点击图片更多时，只有显示全部图片才显示展开收起箭头
        clickListener.mode.isLoadMore = false;
        if (clickListener.mode.getImgs().size() <= 6) {
            clickListener.controller.loadMoreImgs(clickListener.view, clickListener.mode, clickListener.adapter);
        } else {
            clickListener.mode.isExpand = !clickListener.mode.isExpand;
            clickListener.adapter.notifyDataSetChanged();
            if (clickListener.mode.isExpand) {
                clickListener.view.setImgMoreUp(clickListener.mode.count);
            } else {
                clickListener.view.setImgMoreNum(clickListener.mode.count);
                // Collapsing is the only path here that notifies the listener; expanding updates
                // the label only.
                if (clickListener.controller.listener != null) {
                    clickListener.controller.listener.onClick(clickListener.view, clickListener.mode);
                }
            }
        }
        // Runs on both paths. After a fetch starts, it reflects the state before the response, and
        // loadMoreImgs calls it again once pictures arrive.
        clickListener.controller.updateLoadMoreVisibility(clickListener.view, clickListener.mode);
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ContributionUpImgListController.java", ImgMoreClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.controller.ContributionUpImgListController$1", "android.view.View", "v", "", "void"), 56);
    }

    ImgMoreClickListener(ContributionUpImgListController controller, ContributionUploadImgListModel.ContributionUploadImgListDataMode mode, ContributionImgListItemView view, ContributionUploadImgAdapter adapter) {
        this.controller = controller;
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast lets checked exceptions pass
     * without being declared, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
