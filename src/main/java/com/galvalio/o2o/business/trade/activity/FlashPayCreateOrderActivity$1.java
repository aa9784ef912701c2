package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.FlashPayCreateOrderFragment;
import com.galvalio.o2o.ffcommon.utils.DeepLinkRouter;
import com.mirero.base.config.AppConfig;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of FlashPayCreateOrderActivity; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through FlashPayCreateOrderClickClosure.
 */
@NBSInstrumented
class FlashPayCreateOrderActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final FlashPayCreateOrderActivity activity;

    static {
        Factory factory = new Factory("FlashPayCreateOrderActivity.java", FlashPayCreateOrderActivity$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.activity.FlashPayCreateOrderActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    FlashPayCreateOrderActivity$1(FlashPayCreateOrderActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(FlashPayCreateOrderActivity$1 listener, View v, JoinPoint joinPoint) {
        // With storeId "123" the link is base URL + "/app/merchant/rules?aid=307&sid=123".
        String extra = "?aid=%s"+ "&sid=%s";
        extra = String.format(extra, "307", listener.activity.storeId);//写死aid
        DeepLinkRouter.open(listener.activity.getApplicationContext(), HostConfig.getBaseUrl() + listener.activity.rulesPath + extra);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; FlashPayCreateOrderClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new FlashPayCreateOrderClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
