/*
 * Handles a tap on a new-style advertisement image. onClick reports entry and exit to a click
 * trace engine and builds an AspectJ join point from a static part created at class load. It then
 * passes a NewAdvertiseClickClosure to EventDispatcher.aroundClick, which decides when the closure
 * invokes handleClick. handleClick checks the link of the creation that was bound and reports the
 * whole model to the binder's callback. The binder, creation and model are captured at
 * construction.
 */
package com.galvalio.basecore.commonUI.banner.item;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseDetailModel;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NewAdvertiseClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoint() {
        Factory factory = new Factory("NewAdvertiseController.java", NewAdvertiseClickListener.class);
   		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.commonUI.banner.controller.NewAdvertiseController$1", "android.view.View", "v", "", "void"), 31);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint linkClosure = Factory.makeJP(joinPoint, this, this, v);

            // The state array order (this, v, join point) must match the casts in
            // NewAdvertiseClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new NewAdvertiseClickClosure(new Object[]{this, v, linkClosure}).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // On any Throwable, onClickEventExit is skipped and the original Throwable propagates
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // 将环绕通知抛出的异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void handleClick(NewAdvertiseClickListener listener, View v, JoinPoint joinPoint) {

        // Unlike the older listener, no tag is recorded and no URL is processed; the callback
        // receives the whole model only when the first creation's link content is non-empty.
        if (!TextUtils.isEmpty(listener.detail.getCreationLinkContent()) && listener.binder.clickListener != null) {
            listener.binder.clickListener.onItemClick(listener.model);
        }
    }

    /**
     * The creation shown on the view, which is index 0 of the model's creations at bind time.
     */
    final NewAdvertiseDetailModel detail;
	final NewAdvertiseModel model;
    final NewAdvertiseBinder binder;

    NewAdvertiseClickListener(NewAdvertiseBinder binder, NewAdvertiseDetailModel detail, NewAdvertiseModel model) {
        this.binder = binder;
        this.detail = detail;
		this.model = model;
    }
    
}
