/*
 * Handles a click on a news card by routing it through the click dispatcher before the real work
 * runs. onClick builds a join point from the shared static part, packs the listener, view and join
 * point into a RecommendNewsClickClosure, and passes it to EventDispatcher.aroundClick; the
 * closure's run is the only path to onClickImpl. onClickImpl debounces, records the click, and
 * opens a movie page or a web page chosen by the model's section type.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendNewsModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendNewsClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click combines it
     * with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendNewsController controller;
    final RecommendNewsModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendNewsViewController.java",
                RecommendNewsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendNewsViewController$1",
                "android.view.View",
                "v",
                "",
                "void"), 39);

    }
    
    RecommendNewsClickListener(RecommendNewsController controller, RecommendNewsModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Only "filmNews", "brandNews" and "pgc" open a page, and the match is case-sensitive; any
     * other or empty type stops after the tracking call. The click is tracked even when no page
     * opens.
     */
    static final void  onClickImpl(RecommendNewsClickListener listener,   View view,  JoinPoint joinpoint    ) {
        //1.防抖动
        if (ClickDebouncer.isIntervalElapsed()) {
            //数据埋点
            HomeTrackUtils.trackDiscoverInfoClick(listener.model.getNewsId(), String.valueOf(listener.model.getPosition()), listener.model.getSecType());
            //打开电影活动详情页
            String secType = listener.model.getSecType();
            if (!TextUtils.isEmpty(secType)){
                if (secType.equals("filmNews")){    //跳转电影详情
                    // The news id must be a decimal integer string here, because it is parsed into
                    // the movie id.
                    MovieInformationActivity.launch(view.getContext(),Integer.parseInt(listener.model.getNewsId()));
                } else if (secType.equals("brandNews") || secType.equals("pgc")){    //跳转PGC-web详情
                    String url = listener.model.getDetailUrl();
                    if (!TextUtils.isEmpty(url)){
                        H5Service.getH5Service().createWebClient(view.getContext())
                                .setUrl(url).start();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);  
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new RecommendNewsClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();  
        } catch (Throwable throwable) {
            // Rethrows whatever the dispatch threw, unchanged and without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves as it is; the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
