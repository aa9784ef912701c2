package com.galvalio.ps.sub.lifepayment.views;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on one advert line: the click goes through the event dispatcher as
 * AutoScrollAdvertiseClosure, which runs performClick.
 */
@NBSInstrumented
class AutoScrollAdvertiseView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final AutoScrollAdvertiseView view;
    final String advertUrl;
    final AdvertiseContentView contentView;
    final AdvertiseDocModel.Data data;

    static {
        initJoinPoints();
    }

    AutoScrollAdvertiseView$2(AutoScrollAdvertiseView view, String advertUrl, AdvertiseContentView contentView, AdvertiseDocModel.Data data) {
        this.view = view;
        this.advertUrl = advertUrl;
        this.contentView = contentView;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new AutoScrollAdvertiseClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(AutoScrollAdvertiseView$2 listener, View v, JoinPoint joinPoint) {
        // Lines without a URL ignore clicks. The listener is told only after the URL has been
        // opened.
        if (!TextUtils.isEmpty(listener.advertUrl)) {
            ServiceProvider.getCommonService().with(v.getContext()).url(listener.advertUrl).open();
            if (listener.view.clickListener != null) {
                listener.view.clickListener.onClick(listener.contentView, listener.data);
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AutoScrollAdvertiseView.java", AutoScrollAdvertiseView$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.AutoScrollAdvertiseView$2", "android.view.View", "v", "", "void"), 144);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
