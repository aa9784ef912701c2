/*
 * Click handler for a campaign list item that does not act directly on a click. onClick makes a
 * JoinPoint from the static part built once in the class initializer. It packs itself, the view
 * and that join point into a CampaignItemClickClosure and gives the linked closure to
 * EventDispatcher.aroundClick. NBSEventTraceEngine enter and exit calls bracket that dispatch. The
 * closure's run calls openCampaignPage, which records the item for event logging and opens the
 * campaign H5 page.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignDetailItemModel;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CampaignItemClickListener implements View.OnClickListener {
    final SuperMarketCampaignItemController controller;
    final SuperMarketCampaignDetailItemModel model;

    CampaignItemClickListener(SuperMarketCampaignItemController controller, SuperMarketCampaignDetailItemModel model) {
        super();
        this.controller = controller;
        this.model = model;
    }

    /**
     * Tracking comes before navigation. The model id is set as the current product id and the stat
     * event is logged before ShadowH5Activity.open gets the view and the URL built from the
     * model's id and store id.
     */
    final static void openCampaignPage(CampaignItemClickListener listener, View view, JoinPoint joinPoint) {
                EventLogIds.getInstance().setProduct_id(listener.model.getId());
                StatHelper.trackLegacy(AppContextHolder.getContext(), "LEHUO_ACTIVITY_DETAIL");
                ShadowH5Activity.open(view, H5Pages.CAMPAIGN.getUrl(listener.model.getId() + listener.model.getStoreId()));


    }
    
    private final static JoinPoint.StaticPart onClickJoinPoint;

    static {

        // Built once when the class loads. Every click reuses this static part to make a new
        // JoinPoint for an onClick execution taking one View parameter.
        Factory fac = new Factory("SuperMarketCampaignItemController.java", CampaignItemClickListener.class);
        onClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketCampaignItemController$1",
                "android.view.View", "v", "",
                "void"), 76);
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CampaignItemClickClosure(new Object[]{this,view,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable thrown during dispatch leaves onClick unchanged, even a checked one.
            throw rethrow(throwable);
        }
    }

    /**
     * Because the cast to T is erased at runtime, this throws its argument as it is. The
     * RuntimeException return type only lets callers write throw rethrow(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
