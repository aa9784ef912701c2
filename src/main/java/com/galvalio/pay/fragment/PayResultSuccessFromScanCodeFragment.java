/*
 * Shows the scan-code payment success page once two requests have answered: the lucky-lottery info
 * and the store's scratch activity status. Each reply sets its flag, merges its data into the
 * PaySuccessModel read from the arguments, and calls both ready checks. Only when both flags are
 * true is the loading view dismissed and the presenter bound to the view. When the presenter
 * reports ready, it triggers drawLottery, and the draw result goes back to the presenter. Replies
 * that arrive while the fragment is not added are dropped.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.request.LotteryDrawRequest;
import com.galvalio.pay.request.LotteryInfoRequest;
import com.galvalio.pay.request.LuckyLotteryRequest;
import com.galvalio.pay.model.LotteryDrawModel;
import com.galvalio.pay.model.LotteryGetInfoModel;
import com.galvalio.pay.model.LuckyLotteryInfoResultModel;
import com.galvalio.pay.model.PayCashModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.galvalio.pay.mvc.presenter.ScanCodePaySuccessPresenter;
import com.galvalio.pay.mvc.view.ScanCodePaySuccessView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class PayResultSuccessFromScanCodeFragment extends AsyncLoadFragment {

    private PaySuccessModel paySuccessModel;
    /**
     * Set to true by the lucky-lottery reply and never reset here, so together with activityLoaded
     * it gates binding.
     */
    private boolean lotteryLoaded = false;
    private boolean activityLoaded = false;
    private final String bizSource = "920pay";
    ScanCodePaySuccessPresenter successPresenter;
    private ScanCodePaySuccessView payResultView;
    
    /**
     * The presenter exists from construction, so loadPaySuccessInfo can set its ready callback
     * before any view is bound.
     */
    public PayResultSuccessFromScanCodeFragment() {
        successPresenter = new ScanCodePaySuccessPresenter();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        payResultView = (ScanCodePaySuccessView) mContentView.findViewById(R.id.pay_success_view);
    }

    @Override
    protected void onStartLoading() {
        // Must run first, because it reads paySuccessModel, and loadLotteryInfo takes the store id
        // from that model.
        loadPaySuccessInfo();
        loadLotteryInfo();
    }

    private void loadPaySuccessInfo() {
        paySuccessModel = (PaySuccessModel) getArguments().getSerializable("extra_data");
        if(paySuccessModel != null && paySuccessModel.getFundChnList() != null){
            PayCashModel cashModel = paySuccessModel.getFundChnList().getCash();
            // The broadcast is sent only for a non-empty cash entry and carries no extras.
            if(cashModel != null && !cashModel.isEmpty()){//使用了红包
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
                localBroadcastManager.sendBroadcast(new Intent("ACTION_RED_ENVELOP_INFO_CHANGED"));
            }
        }
        
        successPresenter.setOnReadyCallback(new ScanCodePaySuccessPresenter.OnReadyCallback() {
            @Override
            public void onReady() {
                drawLottery();
            }
        });
        // INVISIBLE keeps the view's layout space while the loading view shows, until
        // bindSuccessView reveals it.
        payResultView.setVisibility(View.INVISIBLE);
        showLoadingView();
        new LuckyLotteryRequest()
        .setResponseListener(new ResponseListener<LuckyLotteryInfoResultModel>() {
            @Override
            public void onResponse(LuckyLotteryInfoResultModel result) {
                if(isAdded()){
                    lotteryLoaded = true;
                    dismissLoadingIfReady();
                    if(result != null){
                        paySuccessModel.setLuckLotteryInfoDataModel(result.getData());
                    }
                    bindSuccessView();
                }
            }
        })
        .build().start();
    }

    private void loadLotteryInfo() {
        LotteryInfoRequest getInfoRequest = new LotteryInfoRequest();
        getInfoRequest.setStoreId(getStoreId());
        getInfoRequest.setBizSource(bizSource);
        getInfoRequest.setResponseListener(new ResponseListener<LotteryGetInfoModel>() {
            @Override
            public void onResponse(LotteryGetInfoModel result) {
                if (isAdded()) {
                    activityLoaded = true;
                    dismissLoadingIfReady();
                    // A null model, reply or data field still counts as loaded, so the page is not
                    // left waiting on this request.
                    if (paySuccessModel != null && result != null && result.getData() != null) {
                        paySuccessModel.setActivity_status(result.getData().getActivity_status());
                    }
                    bindSuccessView();
                }
            }
        });
        getInfoRequest.build().start();
    }

    private void drawLottery() {
        LotteryDrawRequest drawRequest = new LotteryDrawRequest();
        drawRequest.setStoreId(getStoreId());
        drawRequest.setBizSource(bizSource);
        drawRequest.setOrderId(getTradeNo());
        drawRequest.setResponseListener(new ResponseListener<LotteryDrawModel>() {
            @Override
            public void onResponse(LotteryDrawModel result) {
                if (isAdded()) {
                    // A failed status shows the server message as a toast, and success with data
                    // goes to the presenter. A null reply, or success without data, does nothing.
                    if (result != null && !ResponseUtils.isSuccess(result.getStatus())) {
                        ToastUtils2.show(result.getMessage());
                    } else if (result != null && result.getData() != null) {
                        successPresenter.showLotteryResult(result.getData());
                    }
                }
            }
        });
        drawRequest.build().start();
    }
    
    public String getStoreId(){
        return paySuccessModel != null ? paySuccessModel.getStoreId() : null;
    }

    public String getTradeNo(){
        return paySuccessModel != null ? paySuccessModel.getTradeNo() : null;
    }

    /**
     * Each reply calls this check, and only the later of the two passes it.
     */
    private void dismissLoadingIfReady() {
        if(lotteryLoaded && activityLoaded){
            dismissLoadingView();
        }
    }
    
    /**
     * The presenter is bound only once both flags are true, so it always sees the model after both
     * replies have merged into it.
     */
    private void bindSuccessView() {
        if(lotteryLoaded && activityLoaded){
            payResultView.setVisibility(View.VISIBLE);
            successPresenter.bind(payResultView,paySuccessModel);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_success_from_scan_code_fragment;
    }

}
