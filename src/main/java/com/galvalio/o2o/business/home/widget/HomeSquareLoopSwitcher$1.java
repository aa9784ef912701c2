package com.galvalio.o2o.business.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the activity line: opens the url of the line shown, http(s) urls in the in-app H5 page
 * and others through the app router. A line without url does nothing.
 */
@NBSInstrumented
class HomeSquareLoopSwitcher$1 implements View.OnClickListener {
    final HomeSquareLoopSwitcher switcher;
    private static JoinPoint.StaticPart ajc$staticPart = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeSquareLoopSwitcher.java", HomeSquareLoopSwitcher$1.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.widget.HomeSquareLoopSwitcher$1", "android.view.View", "v", "",
                "void"), 0);
    }

    HomeSquareLoopSwitcher$1(HomeSquareLoopSwitcher switcher) {
        this.switcher = switcher;
    }

    static final void handleClick(HomeSquareLoopSwitcher$1 listener, View view, JoinPoint joinPoint) {
        String url = listener.switcher.getCurrentUrl();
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
            EventDispatcher.getInstance().aroundClick(new HomeSquareLoopClickClosure(args).linkClosureAndJoinPoint(69648));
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
