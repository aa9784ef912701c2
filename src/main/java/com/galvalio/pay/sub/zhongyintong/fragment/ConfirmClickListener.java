/*
 * Sends the change-password request when the confirm button is tapped. onClick wraps the tap in
 * NBS trace calls and hands the EventDispatcher a ConfirmClickClosure holding this listener, the
 * view and an AspectJ join point. onClickAdvice takes those same three values in that order. It
 * shows the fragment's loading view, builds the request from the three passwords the input
 * callbacks stored on the fragment, and attaches a ModifyPasswordCallback, which dismisses the
 * loading view when the reply arrives.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.sub.zhongyintong.request.ChangePasswordRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ConfirmClickListener implements View.OnClickListener {

    // join point of the woven onClick
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ZhongyinTongModifyPasswordFragment fragment;

    ConfirmClickListener(ZhongyinTongModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is passed as both this and target, and the view as the only argument,
            // to match the onClick signature built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
            // If aroundClick throws, this exit call is skipped and the throwable leaves through
            // sneakyThrow unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // This runs after the clickJoinPoint field initializer because static initializers run in
        // textual order. Moving it above would let the null overwrite the value.
        initJoinPoints();
    }

    static final void onClickAdvice(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        ChangePasswordRequest request;

        confirmClickListener.fragment.showLoadingView();
        request = new ChangePasswordRequest();
        // Each value is taken as an input callback left it; a field that no callback has written
        // is still null.
        request.setOldPass(confirmClickListener.fragment.oldPassword)
                .setNewPass(confirmClickListener.fragment.newPassword)
                .setNewPassRe(confirmClickListener.fragment.renewPassword)
                .setDataCallback(new ModifyPasswordCallback(confirmClickListener));
        RpcRequest<StatusModel> rpcRequest = request.build();

        // The retry policy is set on the built request before send, so it applies to this call.
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongModifyPasswordFragment.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongModifyPasswordFragment$5", "android.view.View", "view", "", "void"), 134);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables need no throws
        // clause; the method always throws, and its return type only lets callers write throw.
        throw (T) thrown;
    }

}
