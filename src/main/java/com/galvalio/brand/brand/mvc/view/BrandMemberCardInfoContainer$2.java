/*
 * Click listener for the bind button of an unbound card. Like the QR listener, onClick wraps the
 * click in trace calls and an AspectJ join point, then hands a closure to
 * EventDispatcher.aroundClick, and activateBrandCard holds the body. That body records a
 * statistics event for the brand, creates a BrandMemberInfoApplyController whose callback reports
 * back to the container's bindCardListener, and asks the controller to check login and apply with
 * the brand id and activate type. Each call builds its own controller and callback.
 */
package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyController;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandMemberCardInfoContainer$2 implements View.OnClickListener {
    /**
     * Container and model captured at bind time, so the apply request uses the card shown when the
     * button was set up.
     */
    final BrandMemberCardInfoContainer container;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;

    BrandMemberCardInfoContainer$2(BrandMemberCardInfoContainer container,
                                   BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        this.container = container;
        this.model = model;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandMemberCardInfoContainer.java", BrandMemberCardInfoContainer$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.galvalio.brand.brand.mvc.view.BrandMemberCardInfoContainer$2",
                "android.view.View", "v", "", "void"), 229);
    }

    static final void activateBrandCard(BrandMemberCardInfoContainer$2 listener,
                                        View view, JoinPoint joinPoint) {
        // The statistics event is sent before login is checked, so it is recorded whatever the
        // later outcome.
        BrandStatHelper.trackMemberCardDetailGet(listener.model.getBrandId());
        // The callback holds this listener, and through it reaches the container and its
        // bindCardListener.
        BrandMemberInfoApplyController controller = new BrandMemberInfoApplyController(
                new BrandMemberCardInfoContainer$2$1(listener));
        controller.checkLoginAndApply(listener.model.getBrandId(),
                listener.model.getActivateType());
    }

    /**
     * Set by the static block below, which runs after this null initializer because static
     * initialization follows textual order.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandMemberCardInfoContainerClickClosure2(new Object[]{this, v, joinPoint}).
                    linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows without wrapping; the exit trace call is then skipped.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
