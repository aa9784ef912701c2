/*
 * Shows the payment modes (bank cards) returned for a repayment-confirm request and hands the
 * tapped one back to the hosting activity as its result. onInflated builds the adapter with the
 * current card id and wires the click handler, and onStartLoading reads the "repayment" argument
 * and calls loadBankCards. Only a successful response fills payModes and attaches the adapter, so
 * the list has rows to tap only after that. A non-success status shows an empty view whose retry
 * runs the same load again.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaChangeBankCardActivity;
import com.galvalio.pay.request.ConfirmRepaymentRequest;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;
import com.galvalio.pay.model.RepayMentConfirmResultModel;
import com.galvalio.pay.mvc.adapter.BankCardAdapter;
import com.galvalio.pay.util.PayModeConverter;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.io.Serializable;
import java.util.List;

public class KuaiyihuaChangeBankCardFragment extends AsyncLoadFragment {

    /**
     * Request model read from the arguments and kept so that a retry can resend exactly the same
     * request.
     */
    private RepayMentConfirmRequestModel confirmRequest;
    private ListView listView;
    private BankCardAdapter adapter;
    /**
     * Converted list from the last successful response; a row position in the list is used
     * directly as an index into it.
     */
    private List<RepayMentConfirmResultModel.PayModel> payModes;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_change_card;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) contentView.findViewById(R.id.recharge_bank_card);
        String nowBankCardId = null;
        if(getArguments() != null){
            nowBankCardId = getArguments().getString("my_bank_card_id");
        }
        // The card id is null when there are no arguments or no "my_bank_card_id" entry.
        adapter = new BankCardAdapter(nowBankCardId);
        setupItemClick();
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Any position at or past payModes.size() is ignored.
                if(position < payModes.size()){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast to Serializable fails at runtime if the PayModel does not implement
                    // it.
                    bundle.putSerializable("recharge_bank_info", (Serializable) payModes.get(position));
                    intent.putExtras(bundle);
                    finishWithResult(intent);
                }
            }
        });
    }

    private void finishWithResult(Intent data) {
        Activity activity = getActivity();
        // The result is set and the activity finished only inside KuaiyihuaChangeBankCardActivity;
        // in any other host a tap does nothing.
        if (activity instanceof KuaiyihuaChangeBankCardActivity) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
    
    @Override
    protected void onStartLoading() {
        // Without arguments nothing loads and no loading view is shown.
        if(getArguments() != null){
            confirmRequest = (RepayMentConfirmRequestModel) getArguments().getSerializable("repayment");
            loadBankCards();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadBankCards() {
        showLoadingView();
        if (confirmRequest != null) {
            new ConfirmRepaymentRequest().setRequestModel(confirmRequest)
                    .setResponseListener(new ResponseListener<RepayMentConfirmResultModel>() {

                        @Override
                        public void onResponse(RepayMentConfirmResultModel response) {
                            // Responses that arrive after the fragment is removed are dropped, so
                            // views of a detached fragment are never touched.
                            if (isAdded()) {
                                dismissLoadingView();
                                // On a null response the loading view goes away, but neither the
                                // list nor the empty view is shown.
                                if (response != null) {
                                    if (ResponseUtils.isSuccess(response.getStatus())) {
                                        payModes = PayModeConverter.convert(response.getData().getPayModeList());
                                        if (adapter != null) {
                                            adapter.setBankCards(payModes);
                                            listView.setAdapter(adapter);
                                            // The content view is made visible only on this
                                            // success path.
                                            mContentView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        showEmptyView();
                                    }
                                }
                            }
                        }
                    }).buildRequest().execute();
        }
    }

    private void showEmptyView() {
        // Retry calls loadBankCards again with the same stored confirmRequest.
        TipsHelper.show(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadBankCards();
            }
        });
    }

}
