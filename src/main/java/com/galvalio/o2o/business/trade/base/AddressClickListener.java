/*
 * Handles a tap on the order page's address section. onClick reports the tap to the click trace
 * engine, builds a join point for it and hands a ViewClickClosure carrying this listener, the view
 * and the join point to EventDispatcher. openAddressList opens AddressListActivity for a result
 * with request code 1001, seeded with the fragment's current address, and the answer comes back
 * through the fragment's onActivityResult.
 */
package com.galvalio.o2o.business.trade.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.activity.AddressListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddressClickListener implements View.OnClickListener {
    /**
     * Owning fragment; its package-private addressView supplies the address that is passed to the
     * list screen.
     */
    final BaseCreateOrderFragment fragment;

    static {
        // Builds the static join point describing onClick once per class, so each click only has
        // to create the per-call join point from it.
        Factory factory = new Factory("BaseCreateOrderFragment.java", AddressClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.base.BaseCreateOrderFragment$4", "android.view.View", "v", "", "void"), 265);
    }

    AddressClickListener(BaseCreateOrderFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The selection result returns to the fragment, which forwards it to
     * addressView.handleActivityResult.
     */
    static final void openAddressList(AddressClickListener listener, View view, JoinPoint joinPoint) {
        AddressListActivity.startForResult(listener.fragment, 1001, listener.fragment.addressView.getAddress());
    }

    private static JoinPoint.StaticPart ajc$tjp_0;


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The listener, view and join point are packed into one array in this order for the
            // closure.
            EventDispatcher.getInstance().aroundClick((new ViewClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, checked ones included, without declaring it
            // on onClick.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
