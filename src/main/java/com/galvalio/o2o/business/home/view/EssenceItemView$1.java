package com.galvalio.o2o.business.home.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.EssenceItem;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on a feed card: opens the bound item's detail page, http(s) urls in the in-app H5 page and
 * others through the app router.
 */
@NBSInstrumented
class EssenceItemView$1 implements View.OnClickListener {
    final EssenceItemView itemView;
    private static JoinPoint.StaticPart ajc$staticPart = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EssenceItemView.java", EssenceItemView$1.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.view.EssenceItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    EssenceItemView$1(EssenceItemView itemView) {
        this.itemView = itemView;
    }

    static final void onClickBody_aroundBody2$advice(EssenceItemView$1 listener, View view, JoinPoint joinPoint) {
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        Object tag = view.getTag();
        if (!(tag instanceof EssenceItem)) {
            return;
        }
        String url = ((EssenceItem) tag).getDetailUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            H5Service.getInstance().with(view.getContext()).target(ShadowH5Activity.class).url(url).start();
        } else {
            FFanRouter.route(view.getContext(), url);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new EssenceItemView1ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
