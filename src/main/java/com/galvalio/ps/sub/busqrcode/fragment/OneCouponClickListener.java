/*
 * Opens the amount SKU's coupon web page when the coupon text of the single-page layout is tapped.
 * handleClick holds that action. onClick creates an AspectJ join point from a static part set up
 * at class load, wraps it with this listener and the view in an array, and passes it to the
 * EventDispatcher's aroundClick through a closure. The NBS trace enter and exit calls surround
 * that dispatch.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OneCouponClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer; every onClick reads it to build its join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final BusQrcodeRechargeMainFragment fragment;

    OneCouponClickListener(BusQrcodeRechargeMainFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRechargeMainFragment.java", OneCouponClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeMainFragment$4", "android.view.View",
                "view", "", "void"), 134);
    }

    /**
     * Nothing opens when the coupon URL is null or empty. Otherwise amountSku and rechargeInfo's
     * card type data are dereferenced directly, so they must be loaded before the tap.
     */
    static final void handleClick(OneCouponClickListener listener, View view, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(listener.fragment.amountSku.getCouponH5Url())) {
            // The URL carries the card type and the card type's city code, and the result is
            // opened inside the fragment's activity by the common service.
            String url = BusQrcodeUrlUtil.buildCardTypeUrl(listener.fragment.amountSku.getCouponH5Url(), listener.fragment.cardType,
                    listener.fragment.rechargeInfo.getCardTypeData().getCityCode());
            ServiceProvider.getCommonService().from(listener.fragment.getActivity()).url(url).open();
        }
    }

    @Override
    public void onClick(View view) {
        // Checked and unchecked throwables from the dispatch pass through sneakyRethrow as they
        // are, and then the trace exit is skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArray = new Object[]{this, view, joinPoint};
            eventDispatcher.aroundClick(new OptItemClickClosure(objArray).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
