package com.galvalio.o2o.business.shopping.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on the header's sort item: tells the header's listener, then marks the item selected.
 */
@NBSInstrumented
class AppGoodsHeaderView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AppGoodsHeaderView headerView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AppGoodsHeaderView.java", AppGoodsHeaderView$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.view.AppGoodsHeaderView$2",
                "android.view.View", "v", "", "void"), 0);
    }

    AppGoodsHeaderView$2(AppGoodsHeaderView headerView) {
        this.headerView = headerView;
    }

    // The listener hears of the tap before the selection changes.
    static final void onClickAdvice(AppGoodsHeaderView$2 listener, View v, JoinPoint joinPoint) {
        AppGoodsHeaderView header = listener.headerView;
        if (null != header.onClickItemListener) {
            header.onClickItemListener.onItemClicked(header.sortItemView.getType());
        }
        header.setSelected(header.sortItemView);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            EventDispatcher.getInstance().aroundClick(new AppGoodsHeaderView2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
