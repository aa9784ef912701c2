/*
 * Submits an order from the spec-choose footer. A click passes through trace entry and the
 * aspect's aroundClick like the other click listeners, and the footer closure then calls
 * handleClick. handleClick checks the chosen count, asks the controller for validated params,
 * hands them to the params listener, and submits only when an outlet id is set. It reads the
 * controller's protected fields directly, which works because both classes share a package.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsParams;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FooterClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    /**
     * The Data given to bindView; only its promotion type is read here, while the params come from
     * the controller's own data field, which bindView sets to this same object.
     */
    final Data data;
    final GoodsSpecChooseFooterBaseController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GoodsSpecChooseFooterBaseController.java",
                FooterClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseFooterBaseController$1",
                "android.view.View", "v", "", "void"), 67);
    }

    FooterClickListener(GoodsSpecChooseFooterBaseController controller, Data data) {
        this.controller = controller;
        this.data = data;
    }

    static final void handleClick(FooterClickListener listener, View v, JoinPoint joinPoint) {

        // A count of zero shows a toast asking for a quantity and stops before getValidParams, so
        // no login prompt or validation happens.
        if (0 == listener.controller.count) {
            Toast.makeText(AppContextHolder.getContext(), R.string.goods_num_select, Toast.LENGTH_SHORT).show();
            return;
        }

        // Null when the user is not logged in (the login screen is opened), data is missing, no
        // sku is selected, no validator is set, or the validator blocks the order.
        GoodsParams params = listener.controller.getValidParams();
        if (null == params) {
            return;
        }

        // The listener gets the params whether or not the order is submitted below.
        if (null != listener.controller.paramsListener) {
            listener.controller.paramsListener.onParamsReady(params);
        }

        // buildParams may have filled outletId from the store name during getValidParams, so it
        // can be non-empty here even if setOutletId was never called.
        if (!TextUtils.isEmpty(listener.controller.outletId)) {
            // needConfirm and orderRemark are read at click time, so setter calls made after
            // binding still take effect; 7013 is the same product code createOrderInfo sets.
            params.submitOrder(v.getContext(), 7013,
                    listener.controller.needConfirm, listener.controller.orderRemark, listener.data.getPromotionType());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new FooterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
