/*
 * Opens the membership card statement page when its link is tapped. onClick wraps the tap in
 * tracing and passes a StatementClickClosure to the dispatcher's around-click hook. The closure's
 * run calls openStatement, which opens the model's statement URL through H5Service using the
 * tapped view's context.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel.MemberCardApplyInfoModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StatementClickListener implements View.OnClickListener {
    final BrandMemberInfoApplyController2 controller;
    final MemberCardApplyInfoModel model;

    StatementClickListener(BrandMemberInfoApplyController2 controller, MemberCardApplyInfoModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The static part is set by the class initializer; the view is the join point's only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new StatementClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the same Throwable unwrapped; onClickEventExit is then skipped.
            throw sneakyRethrow(thrown);
        }
    }

    static final void openStatement(StatementClickListener listener, View v, JoinPoint joinPoint) {
        // 打开协议页面
        if (PriceFormatUtils.isNotEmpty(listener.model.getStatementUrl())) {
            // Nothing opens when the model's statement URL is empty.
            H5Service.getH5Service().with(v.getContext()).setUrl(listener.model.getStatementUrl()).open();
        }
    }

    // 透传受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable propagates; the declared return
        // value only lets callers write throw.
        throw (T) thrown;
    }

    /**
     *  AspectJ逻辑
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandMemberInfoApplyViewController.java", StatementClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyViewController$2", "android.view.View", "v", "", "void"), 139);
    }

    static {
        // Runs after the field's = null initializer in source order, so the static part is ready
        // before any click.
        initStaticParts();
    }

}
