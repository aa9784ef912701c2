/*
 * Click listener for the member-card tab of MemberCardDetailH5Fragment; it opens the card apply
 * page through H5Service. It keeps a reference to the fragment and reads the fragment's bizId and
 * cardType at click time, so it uses the values that onInflated loaded. Each click goes through
 * EventDispatcher.aroundClick in the same way as the other two tab listeners.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MemberCardDetailH5Fragment$1 implements View.OnClickListener {
    /**
     * Built once in the static block and reused by every onClick call. It records this class's
     * onClick(View) signature.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MemberCardDetailH5Fragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MemberCardDetailH5Fragment.java", 
        MemberCardDetailH5Fragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MemberCardDetailH5Fragment$1", "android.view.View", "v", "", "void"), 75);
    }
    
    /**
     * The fragment's fields are not copied here; handleClick reads them whenever a click happens.
     */
    MemberCardDetailH5Fragment$1(MemberCardDetailH5Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Finds the activity from the clicked view and builds the URL through accessApplyUrl, because
     * buildApplyUrl is private to the fragment. joinPoint is not read.
     */
    static final void handleClick(MemberCardDetailH5Fragment$1 listener, View v, JoinPoint joinPoint) {
        H5Service.getH5Service().withActivity(ActivityUtils.findActivity(v))
                .withUrl(MemberCardDetailH5Fragment.accessApplyUrl(listener.fragment, listener.fragment.bizId, listener.fragment.cardType))
                .open();
    }

    // 点击事件交给切面分发，切面再执行 handleClick
    @Override
    public void onClick(View v) {
        // Records the trace enter, packs {listener, view, joinPoint} in handleClick's parameter
        // order and passes the closure to aroundClick. Any Throwable is rethrown unchanged, and in
        // that case no exit trace is recorded.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MemberCardDetailH5Fragment1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将切面抛出的受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
