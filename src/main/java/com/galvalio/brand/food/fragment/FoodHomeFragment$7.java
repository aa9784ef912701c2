package com.galvalio.brand.food.fragment;

import android.view.View;
import com.galvalio.brand.food.model.FoodChannelModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of a channel picture: sends the channel's stat event and opens its page.
 */
@NBSInstrumented
class FoodHomeFragment$7 implements View.OnClickListener {
    final FoodHomeFragment fragment;
    final FoodChannelModel channel;

    FoodHomeFragment$7(FoodHomeFragment fragment, FoodChannelModel channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("FoodHomeFragment.java", FoodHomeFragment$7.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.food.fragment.FoodHomeFragment$7", "android.view.View", "v", "", "void"), 463);
    }

    static final void onClickBody(FoodHomeFragment$7 listener, View v, JoinPoint joinPoint) {
        listener.fragment.onChannelClick(listener.channel);
        H5Service.getH5Service().createWebClient(v.getContext()).load(listener.channel.getUrl()).open();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new FoodHomeClickAspect7(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
