/*
 * Handles a tap on a tile's praise icon. A logged-in user triggers a brand request whose reply
 * goes to the callback the controller built for that tile. Otherwise the app's navigator starts
 * the login screen. As with the other tile listeners, onClick passes a closure to the event
 * dispatcher's around-advice, and handlePraiseClick runs only when that closure is invoked.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.BigBrandItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandPraiseClickListener implements View.OnClickListener {

    final BrandHomeBigBrandController owner;
    final BigBrandItemModel model;
    /**
     * The callback belongs to one tile; it flips that tile's follow state, count and icon when a
     * successful reply arrives.
     */
    final DataCallback callback;
    BigBrandPraiseClickListener(BrandHomeBigBrandController owner,BigBrandItemModel model,DataCallback callback){
        this.owner = owner;
        this.model = model;
        this.callback = callback;
    }
    @Override
    public void onClick(final View v) {
        try {
            // If aroundClick throws, the trace exit call is skipped and the throwable is rethrown
            // as is.
            NBSEventTraceEngine.onClickEventEnter(v, this);EventDispatcher.getInstance().aroundClick(new BigBrandPraiseClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, (Object) this, (Object) v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandHomeBigBrandController.java", BigBrandPraiseClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeBigBrandController$3", "android.view.View", "v", "", "void"), 105);
    }
    static final void handlePraiseClick(BigBrandPraiseClickListener listener, View view, JoinPoint joinPoint) {
        // Login is checked at each click, so signing in elsewhere takes effect on the next tap
        // without rebinding.
        if(WandaAccountManager.getInstance().isLogin()){
            // The UI changes later, in the callback; nothing on screen moves here. It toggles only
            // when the reply's status counts as success.
            BrandApi.loadBrandShopsByCity(listener.model.getBrandId(), "1", "1", listener.callback);
        }else{
            // The tile stays unchanged while logged out; the user must tap again after logging in.
            ServiceLocator.getService().getNavigator().startLogin(view.getContext());
        }
    }
    static {
        initJoinPoints();
    }
}
