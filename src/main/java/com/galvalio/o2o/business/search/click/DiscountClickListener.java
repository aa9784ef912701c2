/*
 * Handles clicks on discount rows: onClick builds a join point from a static part prepared when
 * the class loads, wraps the handler call in a DiscountClickClosure and hands it to the event
 * aspect's around advice, between trace-engine enter and exit calls. The static handler opens the
 * coupon or campaign page and then logs the click with the row's one-based position.
 */
package com.galvalio.o2o.business.search.click;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventProxyAspectJ;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//优惠项点击事件
@NBSInstrumented
final class DiscountClickListener implements View.OnClickListener{
    /**
     * Holds the row item itself, so the handler reads whatever the item holds at click time.
     */
    final FoundItemDataModel model;
    final SourceType type;
    
    DiscountClickListener(FoundItemDataModel item, final SourceType type) {
        this.model = item;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Records this listener as both this and target and the clicked view as the only
            // argument; it relies on joinPoint having been set by the static initializer.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The state array order of listener, view and join point must match the indexes
            // DiscountClickClosure casts; in this path the handler is reached only through the
            // closure.
            EventProxyAspectJ.aspectOf().aroundOnClick(
                    new DiscountClickClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged, and onClickEventExit is then
            // skipped.
            throw rethrow(thrown);
        }
    }
    
    /**
     * An empty or null discount type opens nothing, and so does any type other than coupon or
     * activity, but the click is logged in every case.
     */
    static final void handleDiscountClick(DiscountClickListener self, View v, JoinPoint thisJoinPoint) {

        //跳到优惠券或活动详情页
        if (!TextUtils.isEmpty(self.model.getDiscountType())) {
            if (self.model.getDiscountType().equals("coupon")) {
                ShadowH5Activity.launch(AppContextHolder.getContext(),
                        H5Pages.COUPON.getUrl(self.model.getCouponId()));
            } else if (self.model.getDiscountType().equals("activity")) {
                ShadowH5Activity.launch(AppContextHolder.getContext(),
                        H5Pages.CAMPAIGN.getUrl(self.model.getSaleId()));
            }
        }
        // The position is sent one-based, so sort index 0 is logged as "1"; the city comes from
        // PlazaManager's current city, not from the item.
        SearchStatistics2.logDiscountRecClick(
                self.type, PlazaManager.getInstance().getCurrentCityId(), null,
                self.model.getCouponId(), self.model.getSaleId(),
                self.model.getDiscountType(), String.valueOf(self.model.getSortIndex() + 1));
    }
    
    /**
     * Static join point part shared by every click on this listener type.
     */
    private static JoinPoint.StaticPart joinPoint;
    
    static {
        // Runs at class initialization, so joinPoint is set before any instance can call onClick.
        initJoinPoint();
    }
    
    /**
     * Builds the static part once; the signature describes an onClick taking View v and returning
     * void, and the aspect sees these strings exactly as given.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory(
                "FoundTypeViewUtils.java",
                DiscountClickListener.class);

        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.FoundTypeViewUtils$1",
                        "android.view.View", "v", "", "void"), 65);
    }

    //原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown without
        // wrapping; the method never returns normally, and its return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
