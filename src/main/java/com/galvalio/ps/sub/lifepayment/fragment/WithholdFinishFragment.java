package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Withhold step 4: withholding is open. Done and back both close the flow; the earlier steps are
 * not shown again.
 */
public class WithholdFinishFragment extends WithholdBaseFragment {

    private static JoinPoint.StaticPart doneClickPart;

    static {
        Factory factory = new Factory("WithholdFinishFragment.java", WithholdFinishFragment.class);
        doneClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.lifepayment.fragment.WithholdFinishFragment$DoneClickListener",
                "android.view.View", "v", "", "void"), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.withhold_finish_fragment;
    }

    @Override
    protected void onInflatedContent(View content, Bundle savedInstanceState) {
        content.findViewById(R.id.withhold_finish_btn).setOnClickListener(new DoneClickListener(this));
    }

    @Override
    protected void onHeadInflated(ViewGroup headView) {
        progressView.setStep(4);
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    public boolean onBackPressed() {
        tryFinishActivity();
        return true;
    }

    static final void handleClick(WithholdFinishFragment fragment, View view, JoinPoint joinPoint) {
        fragment.tryFinishActivity();
    }

    private static final class DoneClickListener implements View.OnClickListener {
        private final WithholdFinishFragment fragment;

        DoneClickListener(WithholdFinishFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(doneClickPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new WithholdFinishFragmentClickInvoker(
                    new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
