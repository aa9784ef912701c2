/*
 * Shows the repayment stage options under a header row and returns the chosen stage to the
 * previous screen. onInflated connects the title's back button and reads the current stage and the
 * stage list from cashierArgs. bindLoadingViews then numbers the items, builds the adapter around
 * the current stage's value, and adds the header and the item handler. Tapping an item records a
 * statistics event for known stage values, writes the item into cashierArgs.stageInfo and calls
 * goBack with the argument bundle. The back button goes back without changing the stored stage.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel.StageInfo;
import com.galvalio.pay.sub.cashier.mvc.a.StageInfoAdapter;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 快易花还款期数试算
 */
public class FfPayKyhCreditStageTryFragment extends FfBaseCashierPayFragment {

    private ListView stageListView;             //还款期数ListView
    private ArrayList<StageInfo> stageList;     //还款期数数据
    private StageInfoAdapter stageAdapter;      //还款期数适配器
    private StageInfo selectedStage;   //还款期数
    private FfpayTitleView mTitleView;

    @Override
    protected void onStartLoading() {}

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        stageListView = (ListView)contentView.findViewById(R.id.credit_stage_try_list);
        mTitleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_kyh_title);
        mTitleView.setOnLeftClickListener(new FfPayKyhCreditStageTryFragment$1(this));
        // May be null; only its stage string reaches the adapter later.
        selectedStage = cashierArgs.stageInfo;
        if(cashierArgs.creditStageTry != null) {
            // When creditStageTry is null the list stays null, and bindLoadingViews then sets up
            // no adapter, header or item handler.
            stageList = cashierArgs.creditStageTry.getStageList();
        }
        
        bindLoadingViews();
    }
    
    private void bindLoadingViews() {
        if (stageList != null && !stageList.isEmpty()) {
            //刷新数据，设置position
            for (int i = 0; i < stageList.size(); i++) {
                // Null items are skipped but keep their index, so positions always match indexes
                // in stageList, not rows in the ListView.
                if(stageList.get(i) != null) {
                    stageList.get(i).setPosition(i);
                }
            }
            String stage = selectedStage == null ? null  : selectedStage.getStage();
            stageAdapter = new StageInfoAdapter(stage);
            stageAdapter.setStages(stageList);
            // The header is added before setAdapter, which is the order older Android versions
            // require for header views.
            stageListView.addHeaderView(fillCouponNo());
            stageListView.setAdapter(stageAdapter);
            stageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // Position 0 is the header row, so a tap on it does nothing. Item rows are
                    // shifted by one: tapping ListView position 3 reads adapter item 2.
                    if (position == 0) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    StageInfo stageInfo = stageAdapter.getItem(position - 1);
                    if (stageInfo != null) {
                        //数据统计
                        lastFourDigits(stageInfo.getStage());
                    }
                    // Stored even when the item is null, so a null item clears the selection
                    // before going back.
                    cashierArgs.stageInfo = stageInfo;
                    getPayCallback().goBack(buildArgsBundle());
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
           
        }
    }
    
    /**
     * 列表头部视图
     */
    private View fillCouponNo() {
        return getLayoutInflater(null).inflate(R.layout.kyh_stageinfo_header, stageListView, false);
    }
    
    
    
    @Override
    protected int getLayoutResId() {
        return  R.layout.fragment_kyh_credit_stage_try;
    }
    
    
    @Override
    public void onResume() {
        super.onResume();

        // Both titles are set only when the arguments come from ffpay and the title view exists;
        // in every other case onResume leaves the title untouched.
        if (cashierArgs != null && cashierArgs.fromFfpay() && mTitleView != null) {
            setTitle(R.string.xinyongzhenliao_stage_title);
            mTitleView.setTitleText(getString(R.string.xinyongzhenliao_stage_title));
        }
    }
    
    /**
     * 判断标题
     */
    @Override
    protected int getTitleResId() {
        if (cashierArgs != null && cashierArgs.fromFfpay()) {
            return R.string.xinyongzhenliao_stage_title;
        }
        return R.string.kyh_stage_title;
    }

    
    /**
     * 数据统计
     */
    private void lastFourDigits(String nums) {
        // Only seven exact strings record an event, and a null stage records nothing. For example,
        // "6" sends the SIX event, while "36" or " 6" sends none.
        if(nums != null) {
            switch (nums) {
                case "1":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_ONE");
                    break;
                case "3":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_THREE");
                    break;
                case "6":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_SIX");
                    break;
                case "9":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_NINE");
                    break;
                case "12":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_TWELVE");
                    break;
                case "18":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_EIGHTEEN");
                    break;
                case "24":
                    StatHelper.trackEvent("CARD_OFFLINEKYHPERIOD_TWENTYFOUR");
                    break;
            }
                
        }
    }
}
