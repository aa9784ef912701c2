package com.galvalio.o2o.h5;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicBusinessHelper;
import com.galvalio.o2o.business.goodsupermarket.helper.GoodSupermarketHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The right view's tap in ConvenienceH5Activity: the event dispatcher runs it through
 * ConvenienceRightViewClickInvocation.
 */
class ConvenienceRightViewClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("ConvenienceRightViewClickListener.java", ConvenienceRightViewClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.h5.ConvenienceRightViewClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final String merchantId;
    final int storeId;

    ConvenienceRightViewClickListener(String merchantId, int storeId) {
        this.merchantId = merchantId;
        this.storeId = storeId;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ConvenienceRightViewClickInvocation(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody2(ConvenienceRightViewClickListener listener, View v, JoinPoint joinPoint) {
        // A single tap runs both the scanner open and the supermarket open, in that
        // order.
        ClassicBusinessHelper.open(v.getContext()); // 扫一扫

        GoodSupermarketHelper.open(listener.merchantId, listener.storeId); // 商超
    }
}
