/*
 * Handles clicks on a hot-topic item. onClick brackets the dispatch with the trace engine's enter
 * and exit calls. It gives the event dispatcher a BrandHomeHotTopicDetailClosure holding this
 * listener, the view and a join point. That closure's run calls openTopicDetail, which records a
 * topic-picture statistic and opens the topic's detail URL in a web client.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 浏览专题详情
 * 
 */
@NBSInstrumented
class BrandHomeHotTopicDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The same topic object the controller's praise callback updates; its id and detail URL are
     * read at click time.
     */
    final BaseInfoDataResultModel.SpecialTopicsItemModel topic;
    final BrandHomeHotTopicController controller;

    BrandHomeHotTopicDetailClickListener(BrandHomeHotTopicController controller, BaseInfoDataResultModel.SpecialTopicsItemModel topic) {
        this.controller = controller;
        this.topic = topic;
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new BrandHomeHotTopicDetailClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openTopicDetail(BrandHomeHotTopicDetailClickListener adapter, View v,
            JoinPoint join) {
        // A null view does nothing: no statistic and no page.
        if (v != null) {
        	// The statistic is recorded before the web client opens.
        	BrandStatHelper.trackHomeTopicPic(adapter.topic.getId());
        	H5Service.getH5Service().createWebClient(v.getContext()).setUrl(adapter.topic.getDetailUrl()).open();
        }
    }

    // static join point describing onClick for the woven advice
    static {
        // Built once at class load and tagged with the controller's file name; each click combines
        // it with this listener and the view.
        Factory factory = new Factory("BrandHomeHotTopicController.java", BrandHomeHotTopicDetailClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 100);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked ones included, without
        // wrapping.
        throw (T) thrown;
    }
}
