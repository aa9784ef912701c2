/*
 * Handles taps on a dish row's collect icon. onClick reports the tap to the trace engine, packs
 * itself, the view and a join point into a CollectClickClosure, and passes that to
 * EventDispatcher.aroundClick, through which handleClick may run. For a logged-in user,
 * handleClick asks DishListAdapter.toggleCollect to add or remove the collection and sends a
 * tracking event; otherwise it opens login. The adapter, bean and item view are fixed when
 * DishListAdapter binds the row.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.DishItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CollectClickListener implements View.OnClickListener {

    /**
     * Captured at bind time; toggleCollect later updates this same bean and view once the request
     * succeeds.
     */
    final DishListAdapter adapter;
    final DishResponseModel.DataBean.ListBean bean;
    final DishItemView view;


    CollectClickListener(DishListAdapter adapter, DishResponseModel.DataBean.ListBean bean, DishItemView view) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
    }

    /**
     * The current isCollected value picks the request: 1 sends type 2 (cancel) and any other value
     * sends type 1 (add). The flag changes only in toggleCollect's callback, so a second tap
     * before the reply sends the same type again.
     */
    static final void handleClick(CollectClickListener collectClickListener, View v, JoinPoint asj) {
        if (WandaAccountManager.getInstance().isLogin()) {
            if (collectClickListener.bean.getIsCollected() == 1) {
                collectClickListener.adapter.toggleCollect(collectClickListener.view, collectClickListener.bean, 2);
                HomeTrackUtils.trackDishesCancelCollectClick(String.valueOf(collectClickListener.bean.getId()), collectClickListener.bean.getCookStyleId());
            } else {
                collectClickListener.adapter.toggleCollect(collectClickListener.view, collectClickListener.bean, 1);
                HomeTrackUtils.trackDishesCollectClick(String.valueOf(collectClickListener.bean.getId()), collectClickListener.bean.getCookStyleId());
            }
        } else {
            // Not logged in: no request and no tracking, only the login screen, opened from the
            // icon's context.
            GalvalioAccountManager.getInstance().startLogin(collectClickListener.view.getContext());
        }
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure state order (listener, view, join point) must match the casts in
            // CollectClickClosure.run.
            JoinPoint asj = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CollectClickClosure(new Object[]{this, view, asj}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable, checked or not, pass out unchanged without onClick
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once by the static initializer below and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$preClinit() {
        Factory Factory = new Factory("DishListController.java", CollectClickListener.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DishListController$1", "android.view.View", "v", "", "void"), 52);
    }

    static {
        CollectClickListener.ajc$preClinit();
    }
}
