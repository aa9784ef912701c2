/*
 * Handles a tap on an AR recommendation item. onClick traces the click and passes a
 * RecommendARItemClosure holding the listener, the view and a join point to
 * EventDispatcher.aroundClick. When the body runs, it ignores taps that arrive before
 * ClickDebouncer's interval has elapsed and tracks the click with the model's position. It then
 * opens the AR entrance through MonsterService, or shows an error toast when that service is
 * unavailable.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.home.model.recommend.RecommendARModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

@NBSInstrumented
class RecommendARItemClickListener implements View.OnClickListener{
    /**
     * Set by RecommendARController.bind for the model the view showed at that time.
     */
    final RecommendARController controller;
    final RecommendARModel model;

    RecommendARItemClickListener(RecommendARController controller, RecommendARModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Hands the click body to the click aspect through an around closure
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // RecommendARItemClosure reads this array by index, so the listener, view and join
            // point must stay in this order.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new RecommendARItemClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Filled by the static block when the class initializes; makeJP in onClick reads it on every
     * tap.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RecommendARController.java", RecommendARItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendARController$1", "android.view.View", "v", "", "void"), 39);
    }
    static {
        initJoinPoints();
    }
    static final void onClickBody(RecommendARItemClickListener recommendARItemClickListener, View view, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // A tap rejected by the debouncer does nothing at all, not even tracking.
        if (ClickDebouncer.isIntervalElapsed()) {
            // The click is tracked before the service check, so it is counted even when the
            // entrance cannot be opened.
            HomeTrackUtils.trackDiscoverArClick(String.valueOf(recommendARItemClickListener.model.getPosition()));
            MonsterService monsterService = MonsterService.getInstance();
            // A missing MonsterService instance is reported to the user with the
            // CANNOT_FIND_SERVICE message instead of failing.
            if (monsterService == null) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
            } else {
                monsterService.getArRouter().openEntrance(view.getContext());
            }
        }
    }

    /**
     * Rethrows the caught Throwable unchanged through the unchecked cast to T, so onClick can pass
     * on checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
