/*
 * Handles a tap on an advertisement image. onClick reports entry and exit to a click trace engine
 * and builds an AspectJ join point from a static part made once when the class loads. It then
 * passes an AdvertiseClickClosure to EventDispatcher.aroundClick, and that closure is what runs
 * handleClick. handleClick records the view's tag, hands the plan's URL sort and content to
 * AdvertiseUrlProcessor, and then notifies the binder's callback. The plan and binder are fixed
 * per listener at construction.
 */
package com.galvalio.basecore.commonUI.banner.item;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.tag.TagRecorder;
import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AdvertiseClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and set once by the static initializer before any onClick runs.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoint() {
        Factory factory = new Factory("AdvertiseController.java", AdvertiseClickListener.class);
   		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.banner.controller.AdvertiseController$1", "android.view.View", "v", "", "void"), 30);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Pairs the static part with this listener as both this and target, and with the
            // clicked view as the argument.
            JoinPoint linkClosure = Factory.makeJP(joinPoint, this, this, v);

            // The closure carries this, v and the join point in that order to match the casts in
            // AdvertiseClickClosure.run; whether handleClick runs at all is up to aroundClick.
            EventDispatcher.getInstance().aroundClick(new AdvertiseClickClosure(new Object[]{this, v, linkClosure}).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // When anything in the try throws, onClickEventExit is never reached and the same
            // Throwable leaves onClick.
            throw sneakyThrow(throwable);
        }
    }

    // 将环绕通知抛出的异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original object is thrown as-is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) throwable;
    }

    static final void handleClick(AdvertiseClickListener listener, View v, JoinPoint joinPoint) {
        
        // Recording happens only when some value is stored under TAG_KEY, and that value is
        // recorded in its String.valueOf form.
        if(v.getTag(AdvertiseBinder.TAG_KEY) != null) {
            TagRecorder.getInstance().record(String.valueOf(v.getTag(AdvertiseBinder.TAG_KEY)));
        }
        
        //外跳链接的处理逻辑
        AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(), listener.plan.getUrlSort(), listener.plan.getUrlContent());
        
        // URL processing above has already run for every tap; the binder callback fires only for
        // plans with non-empty urlContent and only while a callback is set.
        if(!TextUtils.isEmpty(listener.plan.getUrlContent()) && listener.binder.clickListener != null) {
            listener.binder.clickListener.onItemClick(listener.plan);
        }
    }

    final AdvertisePlanModel plan;
    final AdvertiseBinder binder;

    AdvertiseClickListener(AdvertiseBinder binder, AdvertisePlanModel plan) {
        this.binder = binder;
        this.plan = plan;
    }
    
}
