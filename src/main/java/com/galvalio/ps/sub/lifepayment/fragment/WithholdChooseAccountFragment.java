package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.WithholdAccountAdapter;
import com.galvalio.ps.sub.lifepayment.request.WithholdListRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * Withhold step 1: the user's bill accounts, any number of which are ticked for withholding. The
 * account the flow was opened for starts ticked; next is enabled once one is ticked.
 */
public class WithholdChooseAccountFragment extends WithholdBaseFragment {

    private static JoinPoint.StaticPart nextClickPart;

    static {
        Factory factory = new Factory("WithholdChooseAccountFragment.java", WithholdChooseAccountFragment.class);
        nextClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.lifepayment.fragment.WithholdChooseAccountFragment$NextClickListener",
                "android.view.View", "v", "", "void"), 0);
    }

    private WithholdAccountAdapter adapter;
    private Button nextButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.withhold_choose_account_fragment;
    }

    @Override
    protected void onInflatedContent(View content, Bundle savedInstanceState) {
        RecyclerView accountList = (RecyclerView) content.findViewById(R.id.withhold_account_rv);
        accountList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WithholdAccountAdapter(getContext());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WithholdAccountModel.Data>() {
            @Override
            public void onItemClick(View view, WithholdAccountModel.Data model, int position) {
                adapter.toggleAccount(model);
                updateNextButton();
            }
        });
        accountList.setAdapter(adapter);
        nextButton = (Button) content.findViewById(R.id.withhold_next_btn);
        nextButton.setOnClickListener(new NextClickListener(this));
        updateNextButton();
    }

    @Override
    protected void onHeadInflated(ViewGroup headView) {
        progressView.setStep(1);
    }

    @Override
    protected void onStartLoading() {
        new WithholdListRequest().buildObservable()
                .compose(RxLoadings.<WithholdAccountModel>handleLoading(this))
                .compose(this.<WithholdAccountModel>bindToLifecycle())
                .subscribe(new SimpleObserver<WithholdAccountModel>() {
                    @Override
                    public void onNext(@NonNull WithholdAccountModel model) {
                        if (!model.isSuccess()) {
                            showError(model.getMessage());
                            return;
                        }
                        showAccounts(model.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showTipWithRetry(getString(R.string.overtime_network), retryListener);
                    }
                });
    }

    private void showAccounts(List<WithholdAccountModel.Data> accounts) {
        adapter.setItems(accounts);
        WithholdAccountModel.Data preset = withholdHost().getPresetAccount();
        List<WithholdAccountModel.Data> chosen = withholdHost().getSelectedAccounts();
        if (accounts != null && adapter.getSelectedAccounts().isEmpty()) {
            for (WithholdAccountModel.Data account : accounts) {
                if (isSameAccount(account, preset) || containsAccount(chosen, account)) {
                    adapter.toggleAccount(account);
                }
            }
        }
        updateNextButton();
    }

    private static boolean containsAccount(List<WithholdAccountModel.Data> list, WithholdAccountModel.Data account) {
        for (WithholdAccountModel.Data item : list) {
            if (isSameAccount(item, account)) {
                return true;
            }
        }
        return false;
    }

    /** Accounts are the same bill: same type, organisation and bill key. */
    private static boolean isSameAccount(WithholdAccountModel.Data a, WithholdAccountModel.Data b) {
        return a != null && b != null
                && TextUtils.equals(a.getBillType(), b.getBillType())
                && TextUtils.equals(a.getOrgCode(), b.getOrgCode())
                && TextUtils.equals(a.getBillKey(), b.getBillKey());
    }

    private void updateNextButton() {
        nextButton.setEnabled(adapter != null && !adapter.getSelectedAccounts().isEmpty());
    }

    private WithholdActivity withholdHost() {
        return (WithholdActivity) getActivity();
    }

    static final void handleNextClick(WithholdChooseAccountFragment fragment, View view, JoinPoint joinPoint) {
        if (fragment.adapter.getSelectedAccounts().isEmpty()) {
            return;
        }
        LifePaymentStats.reportSelectAccountNextStep();
        fragment.withholdHost().setSelectedAccounts(fragment.adapter.getSelectedAccounts());
        fragment.withholdHost().showStep(WithholdProtocolConfirmFragment.class);
    }

    private static final class NextClickListener implements View.OnClickListener {
        private final WithholdChooseAccountFragment fragment;

        NextClickListener(WithholdChooseAccountFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(nextClickPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new WithholdChooseAccountFragmentClickInvoker(
                    new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
