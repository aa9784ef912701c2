package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.FlashPayCheckModel;
import com.galvalio.o2o.business.trade.request.FlashPayCheckRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the commit button. Ignored while a discount request is running; the store check
 * must pass before the order is placed.
 */
@NBSInstrumented
class FlashPayCreateOrderFragment$4 implements View.OnClickListener {
    final FlashPayCreateOrderFragment fragment;

    FlashPayCreateOrderFragment$4(FlashPayCreateOrderFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("FlashPayCreateOrderFragment.java", FlashPayCreateOrderFragment$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.fragment.FlashPayCreateOrderFragment$4", "android.view.View", "v", "", "void"), 898);
    }

    static final void handleClick(FlashPayCreateOrderFragment$4 listener, View v, JoinPoint joinPoint) {
        final FlashPayCreateOrderFragment fragment = listener.fragment;
        if (fragment.requesting) {
            return;
        }
        FlashPayCheckRequest request = new FlashPayCheckRequest();
        request.setSid(fragment.storeId);
        request.setDataCallback(new DataCallback<FlashPayCheckModel>() {

            @Override
            public void onDataCallback(FlashPayCheckModel response) {
                // 先检查是否过期
                if (response == null || !response.isSuccess() || response.getData() == null
                        || CollectionUtils.isEmpty(response.getData().getStores())
                        || !fragment.isStoreAvailable(response.getData().getStores())) {
                    ToastUtils2.show(R.string.flash_pay_overdue_error);
                    return;
                }
                fragment.createOrder(0);
            }
        });
        request.build().start();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new FlashPayCreateOrderFragment4ClickClosure(new Object[]{this, v, joinPoint})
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
