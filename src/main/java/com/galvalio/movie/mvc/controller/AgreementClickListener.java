/*
 * Opens the card's membership agreement in an H5 web page when its link is tapped. onClick reports
 * the click to NBSEventTraceEngine, builds a join point from the static part set up at class load,
 * and passes an AgreementClickAspect closure to EventDispatcher.aroundClick. Proceeding that
 * closure runs onAgreementClick. The URL comes from the DataBean captured at construction, so only
 * a new listener sees newer data.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AgreementClickListener implements android.view.View.OnClickListener{
    /**
     * Shared by every instance; set once in the static block and used by each onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardBuyController controller;
    final EquityCardDetailModel.DataBean data;

    AgreementClickListener(EquityCardBuyController controller, EquityCardDetailModel.DataBean data) {
        this.controller = controller;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The state array order must match the casts in AgreementClickAspect.run.
            EventDispatcher.getInstance().aroundClick(new AgreementClickAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the web client on the clicked view's context and starts it with the member_agreement
     * value of the captured DataBean; the join point is not read.
     */
    static final void onAgreementClick(AgreementClickListener listener, View v, JoinPoint joinPoint) {
        //跳转h5页面显示入会协议
        H5Service.getH5Service().createWebClient(
                v.getContext()).setUrl(listener.data.getMember_agreement()).start();
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("EquityCardBuyController.java", AgreementClickListener.class);
        // Records onClick(View) returning void as a method-execution join point, attributed to
        // EquityCardBuyController.java.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardBuyController$2", "android.view.View", "v", "", "void"), 54);
    }

    // Rethrows whatever the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
