/*
 * Handles a tap on one product item view bound by NewUserItemBinder. The tap goes through
 * EventDispatcher.aroundClick inside an ItemClick1Closure, whose run calls openPurchase.
 * openPurchase opens the goods detail page as an H5 page, stores city, plaza and product ids on
 * the EventLogIds singleton, then sends the stat event. NBSEventTraceEngine calls bracket the
 * dispatch, and a static join-point part is built once when the class loads.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ViewUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatUtils;
import com.galvalio.o2ocommon.ffservice.web.WebServiceFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemClickListener implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit in the static initializer and reused for every click; only the
     * per-click join point is created in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NewUserItemBinder outer;
    final GoodsModel goodsModel;

    ItemClickListener(NewUserItemBinder outer, GoodsModel goodsModel) {
        this.outer = outer;
        this.goodsModel = goodsModel;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewUserItemController.java", ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.NewUserItemController$1", "android.view.View", "v", "", "void"), 51);
    }

    static {
        ajc$preClinit();
    }

    // Click body invoked through the woven around-closure
    static final void openPurchase(ItemClickListener listener, View view, JoinPoint joinPoint) {
        // The raw detail URL is first passed through FlashBuyUrlUtils.formatUrl, then through
        // H5Pages.DEFAULT_URL.getUrl. The page opens with the context taken from the clicked view.
        WebServiceFactory.getWebService().with(ViewUtils.getContext(view))
                .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.formatUrl(listener.goodsModel.getDetailUrl()))).open();
        // The city, plaza and product ids are written to the shared EventLogIds instance before
        // StatUtils.onEvent runs, so they are already set when the event is sent.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setProduct_id(listener.goodsModel.getId());
        StatUtils.onEvent(AppContextHolder.getContext(), "NEW_USER_AREA_PURCHASE_IMMEDIATELY");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The Object[] order of this, view and join point must match the indexes
            // ItemClick1Closure.run casts from.
            EventDispatcher.getInstance().aroundClick(new ItemClick1Closure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // When the dispatch fails, onClickEventExit is not reached and the original Throwable
            // is rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, letting a checked Throwable escape onClick,
        // which declares none.
        throw (T) thrown;
    }
}
