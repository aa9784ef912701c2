/*
 * Handles taps on an alphabetical list row and holds that row's holder and city. onClick builds a
 * join point from the static part created when the class loads. It wraps itself, the view and the
 * join point in a HotCityClickClosure and passes the closure to EventDispatcher.aroundClick. The
 * closure calls onClickBody, which saves the city to history and finishes the activity.
 */
package com.galvalio.ps.sub.hotcity.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecentCityClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        // This static block comes after the null field initializer, so the value set by
        // createJoinPoints is the one kept.
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("CityListAdapter.java",
                RecentCityClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.hotcity.adapter.CityListAdapter$ViewHolder$2", "android.view.View", "v", "", "void"), 258);
    }

    final CityListAdapter.ViewHolder holder;
    final HotCityModel.Item item;

    RecentCityClickListener(CityListAdapter.ViewHolder holder, HotCityModel.Item item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * The view and join point are unused; only the captured city matters.
     */
    static final void onClickBody(RecentCityClickListener listener, View view, JoinPoint point) {
        listener.holder.saveHistoryCity(listener.item);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new HotCityClickClosure(new Object[]{this, v, clickPoint})
                                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the dispatcher, checked ones included, is rethrown as it is
            // through the erased cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
