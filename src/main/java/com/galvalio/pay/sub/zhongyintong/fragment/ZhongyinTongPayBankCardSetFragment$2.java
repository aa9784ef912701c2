/*
 * Saves the order the user gave the pay types when the confirm button is tapped. The click goes
 * through the same trace and EventDispatcher.aroundClick path as the close button, this time
 * wrapped in a TabMenuClickClosure. savePayTypePriorities rewrites each item's priority from its
 * position, serializes the whole list to JSON and sends a ZhongyinTongPriorityUpdateRequest. It
 * reads the fragment's payTypes and originalPayTypes directly, so it only works after the fragment
 * has loaded them, and the reply goes to ZhongyinTongPayBankCardSetFragment$2$1.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongPriorityUpdateRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class ZhongyinTongPayBankCardSetFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPayBankCardSetFragment fragment;
    static final void savePayTypePriorities(ZhongyinTongPayBankCardSetFragment$2 listener,View arg0, JoinPoint joinPoint) {
        // Until a load has succeeded either list may be null, and then the tap does nothing, not
        // even the loading view.
        if (listener.fragment.payTypes != null && listener.fragment.originalPayTypes != null) {
            // Position i receives the priority currently held by the item at index i of
            // originalPayTypes, so priority follows list position rather than the item. The two
            // lists share items, so the old priorities are read from a detached copy taken first.
            ZhongyinTongPayType[] originalCopy = new Gson().fromJson(new Gson().toJson(listener.fragment.originalPayTypes), ZhongyinTongPayType[].class);
            // Example: loaded as A(1), B(2), C(3) and dragged to C, A, B; the copy still reads 1,
            // 2, 3 by index, so C gets 1, A gets 2 and B gets 3.
            for (int i = 0; i < listener.fragment.payTypes.size(); i++) {
                listener.fragment.payTypes.get(i).setPriority(originalCopy[i].getPriority());
            }

            // Shown before the request starts; the $2$1 callback dismisses it, but only if the
            // fragment is still added.
            listener.fragment.showLoadingView();
            ZhongyinTongPriorityUpdateRequest request = new ZhongyinTongPriorityUpdateRequest();
            Gson gson = new Gson();
            List<ZhongyinTongPayType> list = listener.fragment.payTypes;
            // gson is a fresh non-null Gson, so the instanceof test is always true and the
            // NBSGsonInstrumentation path is the one taken; the callback is attached before build
            // and start so the reply has a handler.
            request.setPayTypeList(!(gson instanceof Gson) ? gson.toJson(list) : NBSGsonInstrumentation.toJson(gson, list))
                    .setDataCallback(new ZhongyinTongPayBankCardSetFragment$2$1(listener)).build().start();
        }
    }

    ZhongyinTongPayBankCardSetFragment$2(ZhongyinTongPayBankCardSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher instance =  EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, joinPoint};
            instance.aroundClick(new TabMenuClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPayBankCardSetFragment.java", ZhongyinTongPayBankCardSetFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPayBankCardSetFragment$2", "android.view.View", "arg0", "", "void"), 72);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
