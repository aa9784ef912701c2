/*
 * Handles taps on the detail screen's like control. onClick reports enter and exit to
 * NBSEventTraceEngine. Between those calls it passes ClickEventAspect an AroundClosure built from
 * this listener, the view and a join point for onClick(View). When that closure runs,
 * onClickAdvice applies an 800 ms debounce. The debounce time is kept in the controller's
 * lastClickTime, which every listener that controller creates shares. The advice then forwards to
 * onLikeClick with the container and data captured at bind time.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.mvc.view.MovieDetailInfoContainer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
/*package*/ class LikeClickListener implements View.OnClickListener {
    final MovieDetailInfoController controller;
    final MovieDetailInfoContainer container;
    final MovieDetailData data;
    /*package*/ LikeClickListener(MovieDetailInfoController controller, MovieDetailInfoContainer container, MovieDetailData data) {
        this.controller = controller;
        this.container = container;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The like action is reached only through MovieDetailInfoClickClosure.run, which unpacks
        // this array in exactly this order: listener, view, join point.
        ClickEventAspect.aspectOf().aroundClick(new MovieDetailInfoClickClosure(new Object[]{this, v, Factory.makeJP(clickPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    static final void onClickAdvice(LikeClickListener listener, View v, JoinPoint joinPoint) {
        // ignores taps that follow the last accepted one within 800 ms
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Example: if the last accepted tap was at 10000 ms, a tap at 10500 gives 500 and is
        // dropped, while a tap at 10900 gives 900 and is accepted. A gap of exactly 800 is also
        // dropped.
        if (currentTimeMillis - listener.controller.lastClickTime > 800) {
            listener.controller.lastClickTime = currentTimeMillis;
            listener.controller.onLikeClick(listener.container, listener.data);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("MovieDetailInfoController.java", LikeClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieDetailInfoController$1", "android.view.View", "v", "", "void"), 113);
    }

}
