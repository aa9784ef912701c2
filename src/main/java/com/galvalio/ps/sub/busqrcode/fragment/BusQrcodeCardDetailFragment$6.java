/*
 * Handles clicks on the help item by opening a help web page in the common H5 launcher, using the
 * same aspect-woven click path as the page's other listeners. onClick reports trace entry and
 * exit, creates a join point from the static part prepared once, and passes a closure holding
 * listener, view and join point to MethodWeaveAspect. onClickBody builds the page address from
 * BusQrcodeConstants.v3HelpUrl, the fragment's card type and a city id taken from the loaded card
 * data. Throwables are rethrown as they are.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.aspect.MethodWeaveAspect;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.urls.BusQrcodeConstants;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeCardDataUtil;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCardDetailFragment$6 implements View.OnClickListener {
    /**
     * Created once by the static block before the first click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Supplies the activity for the launcher and the cardType and cardData used to build the help
     * address.
     */
    final BusQrcodeCardDetailFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCardDetailFragment.java",
                BusQrcodeCardDetailFragment$6.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment$3",
                "android.view.View", "view", "", "void"), 163);
    }

    BusQrcodeCardDetailFragment$6(BusQrcodeCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    //点击的实际逻辑，由切面闭包回调
    static final void onClickBody(BusQrcodeCardDetailFragment$6 listener, View view, JoinPoint clickJoinPoint) {
        // There is no isCardDataMissing guard here, so the city id is requested from cardData even
        // if the card info has not been bound yet.
        ServiceProvider.getCommonService().getH5Launcher(listener.fragment.getActivity())
                .setUrl(BusQrcodeUrlUtil.buildCardTypeUrl(BusQrcodeConstants.v3HelpUrl, listener.fragment.cardType,
                BusQrcodeCardDataUtil.getCityId(listener.fragment.cardData))).launch();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is this and target, and the clicked view is the only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            MethodWeaveAspect aspect = MethodWeaveAspect.aspectOf();
            Object[] args = {this, view, clickJoinPoint};
            // The closure's array order of listener, view and join point mirrors onClickBody's
            // parameters.
            aspect.MethodWeaveClick(new HelpUrlClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast rethrows the caught object itself, so checked exceptions are not
        // wrapped.
        throw (T) thrown;
    }
}
