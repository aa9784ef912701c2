/*
 * Handles a tap on a three-picture news item in the recommendations. onClick traces the click and
 * passes a RecommendMultigraphNewsClosure holding the listener, the view and a join point to
 * EventDispatcher.aroundClick; the closure's run calls onClickBody. After the ClickDebouncer
 * check, the body tracks the click and chooses a destination from the model's sectype. Film news
 * opens either the controller's photo gallery or the cinema news detail, brand and pgc news open
 * their detail URL in an H5 web client, and any other sectype is only tracked.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphNewsModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecommendMultigraphNewsClickListener implements View.OnClickListener {
    /**
     * The controller is needed for openPhotoGallery in the film photo case.
     */
    final RecommendMultigraphNewsController controller;
    final RecommendMultigraphNewsModel model;

    RecommendMultigraphNewsClickListener(RecommendMultigraphNewsController controller, RecommendMultigraphNewsModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Hands the click body to the click aspect through an around closure
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure's run casts state[0], state[1] and state[2] back to listener, view and
            // join point, so this order is required.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new RecommendMultigraphNewsClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Assigned once by the static initializer and shared by the join points of all taps.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RecommendMultigtaphNewsController.java", RecommendMultigraphNewsClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendMultigtaphNewsController$1", "android.view.View", "v", "", "void"), 47);
    }
    static {
        initJoinPoints();
    }
    static final void onClickBody(RecommendMultigraphNewsClickListener recommendMultigraphNewsClickListener, View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // Taps inside ClickDebouncer's interval are dropped before any tracking.
        if (ClickDebouncer.isIntervalElapsed()) {
            HomeTrackUtils.trackDiscoverInfoClick(recommendMultigraphNewsClickListener.model.getNewsId(), String.valueOf(recommendMultigraphNewsClickListener.model.getPosition()), recommendMultigraphNewsClickListener.model.getSectype());
            String subType = recommendMultigraphNewsClickListener.model.getSectype();
            // An empty or null sectype stops after tracking. The comparisons are case-sensitive,
            // so "FilmNews" matches no branch.
            if (!TextUtils.isEmpty(subType)) {
                if (subType.equals("filmNews")) {
                    // newsSubType "3" selects the photo gallery; any other value, null included,
                    // opens the news detail screen.
                    if ("3".equals(recommendMultigraphNewsClickListener.model.getNewsSubType())) {
                        recommendMultigraphNewsClickListener.controller.openPhotoGallery(view, recommendMultigraphNewsClickListener.model);
                    } else {
                        // Here the news id must be a decimal int string, because Integer.parseInt
                        // converts it for the cinema service.
                        CinemaServiceHolder.getModule().getService().openNewsDetail(view.getContext(), Integer.parseInt(recommendMultigraphNewsClickListener.model.getNewsId()));
                    }
                } else if (subType.equals("brandNews") || subType.equals("pgc")) {
                    String detailUrl = recommendMultigraphNewsClickListener.model.getDetailUrl();
                    // With no detail URL the tap is tracked but nothing opens.
                    if (!TextUtils.isEmpty(detailUrl)) {
                        H5Service.getH5Service().createWebClient(view.getContext())
                                .setUrl(detailUrl)
                                .start();
                    }
                }
            }
        }
    }

    /**
     * Rethrows the caught Throwable as is; the unchecked cast to T frees onClick from declaring
     * checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
