/*
 * Opens a celebration activity web page through the H5 service router when the draggable entrance
 * is tapped. The tap first passes through an AspectJ around-advice chain. onClick creates a
 * JoinPoint from the static part built once at class load and wraps the listener, view and join
 * point in a CelebrateClickClosure. It hands that closure to EventDispatcher.aroundClick, and
 * running the closure calls openCelebrateH5. The listener keeps the fragment only to obtain its
 * activity as the page's context.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BaihuoDetailFragment$9 implements DragImageView.DragClickListener {
    /**
     * Built once in the static block, and reused for every tap's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaihuoDetailFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaihuoDetailFragment.java", BaihuoDetailFragment$9.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.fragment.BaihuoDetailFragment$7",
                "android.view.View", "view", "", "void"), 284);
    }

    BaihuoDetailFragment$9(BaihuoDetailFragment fragment) {
        this.fragment = fragment;
    }

    // 打开活动H5页面
    static final void openCelebrateH5(BaihuoDetailFragment$9 listener, View view, JoinPoint joinPoint) {
        H5Service.getH5Service().getRouter()
                .openUrl(listener.fragment.getActivity(), H5Pages.ACTIVITY_615.getUrl(), false, null);
    }

    @Override
    public void onClick( View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // CelebrateClickClosure.run casts state[0], state[1] and state[2] back to listener,
            // view and join point, so this array order must stay as it is.
            dispatcher.aroundClick(new CelebrateClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Propagates the original throwable unwrapped, even a checked one.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
