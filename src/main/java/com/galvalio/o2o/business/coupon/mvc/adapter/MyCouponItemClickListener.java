/*
 * Opens the H5 coupon page when a coupon row is clicked. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls, builds an AspectJ JoinPoint from a static part
 * prepared at class load, and dispatches a MyCouponClickClosure through EventDispatcher. The
 * closure calls openMyCouponPage, which builds the page URL from the user id and the model's
 * coupon fields.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coupon.model.MyCouponDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyCouponItemClickListener implements View.OnClickListener  {
    /**
     * Set once in the static initializer, before any instance's onClick uses it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final MyCouponItemAdapter adapter;
    final MyCouponDetailModel model;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyCouponListController.java", MyCouponItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coupon.mvc.controller.MyCouponListController$1",
                "android.view.View", "v", "", "void"), 42);
    }

    MyCouponItemClickListener(MyCouponItemAdapter adapter, MyCouponDetailModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // 点击的实际处理，由切面经 MyCouponClickClosure 回调
    static final void openMyCouponPage(MyCouponItemClickListener listener, View v, JoinPoint joinPoint) {
        // couponNo, "&orderNo=" plus orderNo and "&productType=" plus productType are joined into
        // one string. For example "C1", "O2" and "1001" give "C1&orderNo=O2&productType=1001", and
        // a null part appears as "null". That string goes with the current user id into
        // H5Pages.MY_COUPON.getUrl, and the page opens on the activity found from the view.
        H5Service.getInstance().with(ActivityUtils.findActivity(v))
                .load(H5Pages.MY_COUPON.getUrl(WandaAccountManager.getInstance().getUserId(),
                listener.model.getCouponNo() + "&orderNo=" + listener.model.getOrderNo() +"&productType=" +listener.model.getProductType()))
                .start();
    }
    
    @Override
    public void onClick(View v) {
        try {
            // If anything before onClickEventExit throws, the exit call is skipped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order {this, v, joinPoint} must match the casts in MyCouponClickClosure.run.
            Object[] state = {this, v, joinPoint};
            // openMyCouponPage runs only when the dispatcher invokes this closure's run.
            dispatcher.dispatch(new MyCouponClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
