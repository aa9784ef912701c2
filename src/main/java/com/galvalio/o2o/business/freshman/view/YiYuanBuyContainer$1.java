/*
 * Click listener for the banner image that opens the goods list page for the banner's URL and logs
 * a legacy stat. onClick does not run that body directly. It builds a join point for the call,
 * packs it with the listener and view into a ClickClosure, and hands that to
 * EventDispatcher.aroundClick, which runs onClick_aroundBody0 through the closure. Trace enter and
 * exit calls surround the dispatch.
 */
package com.galvalio.o2o.business.freshman.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.freshman.activity.YiYuanGoodsListActivity;
import com.galvalio.o2o.business.freshman.model.YiYuanBuyModel;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class YiYuanBuyContainer$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once by the static initializer and reused for the join
     * point of every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final YiYuanBuyContainer container;

    final YiYuanBuyModel buyModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YiYuanBuyContainer.java", YiYuanBuyContainer$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.freshman.view.YiYuanBuyContainer$1", "android.view.View", "v", "", "void"),
                62);
    }

    YiYuanBuyContainer$1(YiYuanBuyContainer container, YiYuanBuyModel buyModel) {
        this.container = container;
        this.buyModel = buyModel;
    }

    static final void onClick_aroundBody0(YiYuanBuyContainer$1 listener, View v, JoinPoint joinPoint) {
        // The list page is launched first, then the current city and plaza ids are written to the
        // shared EventLogIds just before the legacy stat is tracked.
        YiYuanGoodsListActivity.launch(v.getContext(), listener.buyModel.getUrl());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_NEW_USER_AREA");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // This order must match the casts in ClickClosure.run: listener, then view, then join
            // point.
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect via the linked closure
            dispatcher.aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatch, checked or unchecked, is rethrown unchanged without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without being declared. The method
     * never returns normally; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
