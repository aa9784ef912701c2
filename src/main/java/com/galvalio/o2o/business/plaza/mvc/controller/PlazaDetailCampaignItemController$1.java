/*
 * Click listener for a campaign list card. onClick sends the click through the click aspect's
 * around advice by packing this listener, the view and a per-click join point into a
 * CampaignItemClickClosure. handleClick sends one of two tracking events depending on the owning
 * controller's readOnly flag, then the list tracking event, and opens the campaign H5 page for the
 * item id with a tracking point attached. Unlike the coupon and promotion listeners it has no
 * debounce check, so every click the advice lets proceed opens a page.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailCampaignItemController$1 implements View.OnClickListener {
	/**
	 * Set once by the static initializer and shared by every instance and every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The controller's readOnly is read at click time, so a setReadOnly call after binding changes
	 * which event the next click sends.
	 */
	final PlazaDetailCampaignItemController controller;
    final CampaignItemModel item;

    static {
        makeJP();
    }

	// Factory method to create join point
    private static void makeJP() {
    	  Factory factory = new Factory("PlazaDetailCampaignItemController.java", PlazaDetailCampaignItemController$1.class);
          clickJoinPoint = factory.makeSJP("method-execution",
        		  factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailCampaignItemController$1",
        				  "android.view.View", "v", "", "void"), 51);
    }

    PlazaDetailCampaignItemController$1(PlazaDetailCampaignItemController controller, CampaignItemModel item){
    	this.controller=controller;
    	this.item=item;
    }

    static final void handleClick(PlazaDetailCampaignItemController$1 thiz, View v, JoinPoint joinPoint) {
    	if (thiz.controller.readOnly) {
    		// readOnly true sends only the goods-area event; otherwise the per-product event gets
    		// the id and the index as a string.
    		PlazaDetailTracker.trackSmarketGoodsArea();
    	} else {
    		PlazaDetailTracker.trackActivityByProduct(thiz.item.getId(),String.valueOf(thiz.item.getIndex()));
    	}
        // Sent on every handled click, whichever branch ran above.
        PlazaDetailTracker.trackActivityList(thiz.item.getId(), String.valueOf(thiz.item.getIndex()));
		// The URL is built from the campaign page template and the item id, not from a URL on the
		// model.
		H5Service.getInstance().with(v.getContext()).setActivity(ShadowH5Activity.class)
                .setUrl(H5Pages.CAMPAIGN.getUrl(thiz.item.getId()))
        .setTrackPoint("MALL_PLAZADETAIL_SW").start();  //SW上报
    }

    // Runs handleClick through the click aspect
    @Override
    public void onClick(View v){
    	try {
    		NBSEventTraceEngine.onClickEventEnter(v,this);
			// handleClick runs only if the advice proceeds into the closure.
			ClickEventAspect.aspectOf().aroundClick(new CampaignItemClickClosure(new Object[] {this,
	                v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
    	} catch (Throwable thrown) {
    		// A throwable from the advice skips onClickEventExit and leaves the method unchanged.
    		throw sneakyThrow(thrown);
    	}
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
