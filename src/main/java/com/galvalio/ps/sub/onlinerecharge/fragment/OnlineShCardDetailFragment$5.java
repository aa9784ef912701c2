/*
 * Handles clicks on the transfer-help text. The click passes through tracing, an AspectJ join
 * point and the dispatcher's around-click closure. onTransferHelpClick then opens an in-app web
 * page from the fragment's activity. The page address comes from the fragment's getUseStepUrl,
 * which appends a fixed path to the CardH5Urls base URL.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$5 implements View.OnClickListener {
    /**
     * The owning fragment; gives the activity and the help page URL on each click.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$5(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick5Closure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Set by the static block below, after this field's null initializer runs.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$5.class);

        joinPointStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$2",
        "android.view.View", "v", "", "void"), 124);
    }

    /**
     * getActivity() returns null while the fragment is detached, and that value is passed to
     * webPage as it is.
     */
    static final void onTransferHelpClick(OnlineShCardDetailFragment$5 listener, View v, JoinPoint joinPoint) {
        // The URL is built on each click, so it follows the current value of
        // CardH5Urls.getBaseUrl().
        ServiceProvider.getCommonService()
                       .webPage(listener.fragment.getActivity())
                       .url(listener.fragment.getUseStepUrl())
                       .open();
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast rethrows the original throwable; the return type only lets the caller write
        // throw.
        throw (T) thrown;
    }
}
