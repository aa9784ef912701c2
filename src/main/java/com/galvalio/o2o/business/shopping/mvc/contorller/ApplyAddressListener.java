/*
 * Handles clicks on the fill-address button of a trial record. onClick records tracing enter and
 * exit events around the event dispatcher's aroundClick. It hands aroundClick an
 * ApplyAddressClosure that holds this listener, the view and a join point built from the static
 * clickPointcut. When the closure runs, it calls handleClick, which does the actual work.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.activity.TrialAddressActivity;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ApplyAddressListener implements View.OnClickListener{
    final MyTrialListController controller;
    final MyTrialModel model;
    ApplyAddressListener(MyTrialListController controller, MyTrialModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Logs a stat event. With no protocol URL it opens the address screen for the stored model.
     * Otherwise it posts a list-refresh event carrying the model's status, then routes to the
     * protocol URL.
     */
    static final void handleClick(ApplyAddressListener listener, View view, JoinPoint joinPoint){
        StatHelper.trackEvent("APP_TRIAL_MYTRIALRECORD_FILLADDRESS");

        if(TextUtils.isEmpty(listener.model.getAgree_protocol_url())) {
            TrialAddressActivity.launch(view.getContext(), listener.model);
        }else {
            EventBus.getInstance().post("need_list_refresh", listener.model.getStatus());
            FFanRouter.route(view.getContext(), listener.model.getAgree_protocol_url());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            // The slot order must match the casts in ApplyAddressClosure.run: listener, view, join
            // point.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            EventDispatcher.getInstance().aroundClick(new ApplyAddressClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Whatever the advice throws is rethrown unchanged. The RuntimeException return type
            // only lets this be written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows what the click advice throws without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * One instance is shared by every listener. The static initializer fills it before any click
     * can build a join point from it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;
    static { initPointcut();}
    private static void initPointcut() {
        Factory factory = new Factory("MyTrialListController.java", ApplyAddressListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyTrialListController$1", "android.view.View", "view", "", "void"), 48);
    }
}
