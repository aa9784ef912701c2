package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Withhold step 2: the withholding agreement. Its text opens as a web page; agreeing goes on to
 * the bank card.
 */
public class WithholdProtocolConfirmFragment extends WithholdBaseFragment {

    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("WithholdProtocolConfirmFragment.java", WithholdProtocolConfirmFragment.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.lifepayment.fragment.WithholdProtocolConfirmFragment$ClickListener",
                "android.view.View", "v", "", "void"), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.withhold_protocol_confirm_fragment;
    }

    @Override
    protected void onInflatedContent(View content, Bundle savedInstanceState) {
        ClickListener listener = new ClickListener(this);
        content.findViewById(R.id.withhold_protocol_tv).setOnClickListener(listener);
        content.findViewById(R.id.withhold_agree_btn).setOnClickListener(listener);
    }

    @Override
    protected void onHeadInflated(ViewGroup headView) {
        progressView.setStep(2);
    }

    @Override
    protected void onStartLoading() {
    }

    static final void handleClick(WithholdProtocolConfirmFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.withhold_protocol_tv) {
            ServiceProvider.getCommonService().with(fragment.getActivity())
                    .setUrl(LifePaymentUrls.buildWithholdAgreementUrl()).launch();
        } else if (view.getId() == R.id.withhold_agree_btn) {
            LifePaymentStats.reportReadAgreementAgree();
            ((WithholdActivity) fragment.getActivity()).showStep(WithholdChooseBankFragment.class);
        }
    }

    private static final class ClickListener implements View.OnClickListener {
        private final WithholdProtocolConfirmFragment fragment;

        ClickListener(WithholdProtocolConfirmFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new WithholdProtocolConfirmFragmentClickInvoker(
                    new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
