/*
 * Click listener that the detail fragment sets on its help text. Each click is traced by the NBS
 * engine, wrapped in an AspectJ join point from a static part built once per class load, and
 * passed as a closure to EventDispatcher.aroundClick. openWebPage holds the work itself: it opens
 * a help page through the common service, with a URL built from the fragment's card type and city
 * id.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.urls.BusQrcodeConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordDetailFragment$4 implements View.OnClickListener {
    /**
     * Null until the static initializer assigns it; shared across every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BusQrcodeRecordDetailFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BusQrcodeRecordDetailFragment.java",
                BusQrcodeRecordDetailFragment$4.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRecordDetailFragment$4",
                "android.view.View", "v", "", "void"), 330);
    }

    BusQrcodeRecordDetailFragment$4(BusQrcodeRecordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point describes the execution of onClick(View) on this listener.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The args array is ordered to match openWebPage's parameters.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new BusQrcodeRecordDetailClickFourClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * cardType and cityId are package-private fields of the fragment, read here directly. Both
     * come from the fragment arguments and stay null when no arguments were given, so
     * BusQrcodeUrlUtil may receive nulls.
     */
    static final void openWebPage(BusQrcodeRecordDetailFragment$4 listener, View view, JoinPoint joinPoint) {
        ServiceProvider.getCommonService().with(listener.fragment.getActivity())
                .load(BusQrcodeUrlUtil.buildCardTypeUrl(BusQrcodeConstants.v3HelpUrl, listener.fragment.cardType, listener.fragment.cityId)).start();
    }

    // Rethrows checked throwables from the click advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the caught throwable as is; erasure means no cast check happens.
        throw (T) thrown;
    }
}
