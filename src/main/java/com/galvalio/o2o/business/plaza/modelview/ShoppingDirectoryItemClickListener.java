/*
 * Handles a tap on one shopping-guide item by opening the find-store screen for that directory
 * entry and tracking the tap. onClick wraps the work in trace enter and exit calls and hands an
 * invoker holding the listener, the view and a fresh JoinPoint to EventDispatcher.aroundClick,
 * which leads to onClick_aroundBody0. Because the listener holds the item view itself, the launch
 * reads the item's find-store params when the click happens, not when the item was bound.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailShoppingDirectoryModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingDirectoryItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShoppingDirectoryItemView itemView;
    final PlazaDetailShoppingDirectoryModel model;

    ShoppingDirectoryItemClickListener(ShoppingDirectoryItemView itemView, PlazaDetailShoppingDirectoryModel model) {
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ShoppingDirectoryItemView1Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ShoppingDirectoryItemClickListener listener, View v, JoinPoint joinPoint) {
        // The from and tag arguments are whatever setFindStoreParams last stored on the item view;
        // the last argument is a fixed source label.
        PlazaFindStoreActivity.launch(listener.itemView.getContext(), listener.itemView.findStoreFrom, listener.itemView.findStoreTag, listener.model.getId(), listener.model.getName(), "MALL_PLAZADETAIL_SHOPPINGGUIDE");
        PlazaDetailTracker.trackShoppingGuide(listener.model.getId(), listener.model.getName());
    }

    static {
        ajc$preClinit();
    }

    /**
     * Prepares the static join-point part once at class load, so every click can build its
     * JoinPoint from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingDirectoryItemView.java", ShoppingDirectoryItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.ShoppingDirectoryItemView$1", "android.view.View", "v", "", "void"), 79);
    }

    // passes any throwable from the click advice on unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
