/*
 * Lists the pay modes available for a repayment and returns the one the user taps to the calling
 * activity. createArguments packs the current card id and the serialized repayment request.
 * onInflated builds the adapter with that card id and wires item clicks. onStartLoading reads the
 * request back and calls loadPayModes. A success status fills the list and shows the content. A
 * failure status shows an empty view whose retry loads again. A tap sets RESULT_OK with the chosen
 * pay model under "recharge_bank_info" and finishes the activity.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.PayModelAdapter;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.main.util.PayModeConverter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Description 选择还款银行卡Fragment
 */
public class KuaiyihuaChangeBankCardFragment extends FFBaseAsyncFragment {


    /**
     * Read again from the "repayment" argument on each onStartLoading. loadPayModes sends no
     * request while it is null.
     */
    private PaymentCreditRequestBuilder.RequestData requestData;
    private ListView bankListView;
    private PayModelAdapter bankAdapter;

    /**
     * Writes the two keys that onInflated ("my_bank_card_id") and onStartLoading ("repayment")
     * read back.
     */
    public static Bundle createArguments(String bankCardId, PaymentCreditRequestBuilder.RequestData requestData) {
        Bundle b = new Bundle();
        b.putString("my_bank_card_id", bankCardId);
        b.putSerializable("repayment",requestData);
        return b;
    }

    /**
     * Holds the list from the last successful response. Click positions index into it, so it must
     * stay in the same order as the adapter's rows.
     */
    private List<RepaymentConfirmModel.PayModel> payModels;

    @Override
    protected int getTitleResId() {
        return R.string.pocket_money_change_recharge_pay_title;
    }

    @Override
    protected void onStartLoading() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestData = (PaymentCreditRequestBuilder.RequestData) bundle.getSerializable("repayment");
            loadPayModes();
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bankListView = (ListView) contentView.findViewById(R.id.recharge_bank_card);
        String bankCardId = getArguments() != null ? getArguments().getString("my_bank_card_id") : null;
        // The adapter is created here, before any request completes. This is why
        // handleBankCardsResult finds it non-null and can attach it.
        bankAdapter = new PayModelAdapter(bankCardId);
        setupItemClick();
    }

    private final void setupItemClick() {
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions at or past the end of payModels are ignored, and the activity stays
                // open. The cast requires each PayModel to be Serializable so it can travel in the
                // result Intent.
                if (position < payModels.size()) {
                    Intent data = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable("recharge_bank_info", (Serializable) payModels.get(position));
                    data.putExtras(b);
                    returnSelectedCard(data);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * setResult must come before finish so the caller's onActivityResult receives RESULT_OK and
     * the chosen card.
     */
    private void returnSelectedCard(Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_change_card;
    }

    @Override
    public void onActivityResult(int l, int p, Intent data) {
        super.onActivityResult(l, p, data);
    }

    //加载银行卡列表
    private void loadPayModes() {
        showLoadingView();
        if(requestData != null){
            PaymentCreditRequestBuilder builder = new PaymentCreditRequestBuilder();
            builder.setRequestData(requestData).setDataCallback(new DataCallback<RepaymentConfirmModel>() {
                @Override
                public void onDataCallback(RepaymentConfirmModel data) {
                    handleBankCardsResult(data);
                }
                public void handleBankCardsResult(RepaymentConfirmModel model) {

                    // Skips every UI change when the response arrives after the fragment is
                    // detached.
                    if (isAdded()) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // PayModeConverter turns the response's pay-mode list into the
                                // PayModel items that the adapter and the click listener use.
                                payModels= PayModeConverter.convert(model.getData().getPayModeList());
                                if (bankAdapter != null) {
                                    bankAdapter.setPayModels(payModels);
                                    // The adapter is set again on every success, so a retry after
                                    // the empty view refreshes the same ListView.
                                    bankListView.setAdapter(bankAdapter);
                                    mContentView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Only a failure status reaches the empty view; a null response
                                // just dismisses the loading view.
                                showEmptyView();
                            }
                        }
                    }
                }
            }).build().execute();
        }
    }

    //加载异常页面
    private void showEmptyView() {
        // Retry calls loadPayModes again with the same requestData read from the arguments.
        EmptyTipsHelper.showEmpty(getView(),
                ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadPayModes();
                    }
                });
    }

}
