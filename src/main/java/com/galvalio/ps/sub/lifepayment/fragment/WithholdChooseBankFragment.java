package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.BankCardListAdapter;
import com.galvalio.ps.sub.lifepayment.request.WithholdUserRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.mirero.base.utils.ToastUtils2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * Withhold step 3: the bank card the bills are withheld from. Confirming sends the chosen
 * accounts and card, which opens withholding, and shows the last step.
 */
public class WithholdChooseBankFragment extends WithholdBaseFragment {

    private static JoinPoint.StaticPart submitClickPart;

    static {
        Factory factory = new Factory("WithholdChooseBankFragment.java", WithholdChooseBankFragment.class);
        submitClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.lifepayment.fragment.WithholdChooseBankFragment$SubmitClickListener",
                "android.view.View", "v", "", "void"), 0);
    }

    private BankCardListAdapter adapter;
    private Button submitButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.withhold_choose_bank_fragment;
    }

    @Override
    protected void onInflatedContent(View content, Bundle savedInstanceState) {
        RecyclerView bankList = (RecyclerView) content.findViewById(R.id.withhold_bank_rv);
        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BankCardListAdapter(getContext());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MyBankListModel.Data>() {
            @Override
            public void onItemClick(View view, MyBankListModel.Data model, int position) {
                LifePaymentStats.reportSelectBankCardRadio();
                adapter.setSelectedData(model);
                withholdHost().setSelectedBankCard(model);
                submitButton.setEnabled(true);
            }
        });
        bankList.setAdapter(adapter);
        submitButton = (Button) content.findViewById(R.id.withhold_submit_btn);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        submitButton.setEnabled(false);
    }

    @Override
    protected void onHeadInflated(ViewGroup headView) {
        progressView.setStep(3);
    }

    @Override
    protected void onStartLoading() {
        MapServiceLocator payModule = MapServiceLocator.getModule();
        if (payModule == null) {
            showTipWithRetry(getString(R.string.overtime_network), retryListener);
            return;
        }
        payModule.getBankListSource().loadBankList()
                .compose(RxLoadings.<MyBankListModel>handleLoading(this))
                .compose(this.<MyBankListModel>bindToLifecycle())
                .subscribe(new SimpleObserver<MyBankListModel>() {
                    @Override
                    public void onNext(@NonNull MyBankListModel model) {
                        if (!model.isSuccess()) {
                            showError(model.getMessage());
                            return;
                        }
                        showCards(model.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showTipWithRetry(getString(R.string.overtime_network), retryListener);
                    }
                });
    }

    /** The card chosen before (coming back to this step) stays chosen. */
    private void showCards(List<MyBankListModel.Data> cards) {
        adapter.setItems(cards);
        MyBankListModel.Data chosen = withholdHost().getSelectedBankCard();
        if (chosen != null && cards != null) {
            for (MyBankListModel.Data card : cards) {
                if (card != null && chosen.getCardId() != null && chosen.getCardId().equals(card.getCardId())) {
                    adapter.setSelectedData(card);
                    withholdHost().setSelectedBankCard(card);
                    submitButton.setEnabled(true);
                    return;
                }
            }
        }
    }

    private WithholdActivity withholdHost() {
        return (WithholdActivity) getActivity();
    }

    private void submit() {
        MyBankListModel.Data card = adapter.getSelectedData();
        if (card == null) {
            return;
        }
        WithholdUserRequest request = new WithholdUserRequest();
        request.setCardId(card.getCardId());
        request.setBills(WithholdAccountModel.covertAccountListToBillList(withholdHost().getSelectedAccounts()));
        request.buildObservable()
                .compose(RxLoadings.<Response>handleLoading(this))
                .compose(this.<Response>bindToLifecycle())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(@NonNull Response response) {
                        if (response.isSuccess()) {
                            withholdHost().showStep(WithholdFinishFragment.class);
                        } else {
                            ToastUtils2.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.showRes(R.string.overtime_network);
                    }
                });
    }

    static final void handleClick(WithholdChooseBankFragment fragment, View view, JoinPoint joinPoint) {
        fragment.submit();
    }

    private static final class SubmitClickListener implements View.OnClickListener {
        private final WithholdChooseBankFragment fragment;

        SubmitClickListener(WithholdChooseBankFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(submitClickPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new WithholdChooseBankFragmentClickInvoker(
                    new Object[]{fragment, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
