/*
 * Shows the credit instalment plans from the cashier arguments as a list with a header row, and
 * returns the chosen plan. onInflated wires the back button, copies the current selection and the
 * plan list out of cashierArgs, then calls parseArguments to build the list. A tap stores the
 * picked plan in cashierArgs.stageInfo, reports a stat event for known stage counts and navigates
 * back with buildArgsBundle. Going back with the title button returns the arguments unchanged.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.model.KuaiyiHuaCreditStageTryModel;
import com.galvalio.pay.sub.cashier.mvc.a.StageInfoAdapter;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

/**
 * 快易花试算 选择期数页
 */
public class KuaiyiHuaCreditStageTryFragment extends FfBaseCashierPayFragment {
    private ListView stageListView;
    private StageInfoAdapter stageAdapter;
    private FfpayTitleView titleView;

    private ArrayList<KuaiyiHuaCreditStageTryModel.StageInfo> stageList;
    private KuaiyiHuaCreditStageTryModel.StageInfo selectedStage;

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        stageListView = (ListView) mainView.findViewById(R.id.credit_stage_try_list);
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_kyh_title);

        titleView.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Going back this way leaves cashierArgs.stageInfo untouched, so the earlier
                // selection is kept.
                getNavigator().goBack(buildArgsBundle());
            }
        });

        // The previous selection is read before the list is built so the adapter can mark it.
        selectedStage = cashierArgs.stageInfo;

        if (cashierArgs.creditStageTry != null) {
            stageList = cashierArgs.creditStageTry.getStageList();
        }

        parseArguments();
    }

    private void parseArguments() {
        // With no plans, no adapter, header or click listener is set up and the list stays empty.
        if (stageList == null || stageList.isEmpty()) {
            return;
        }

        // Each plan records its index in the list, and null entries are skipped but still take up
        // an index.
        for (int i = 0; i < stageList.size(); i++) {
            if (stageList.get(i) != null)
                stageList.get(i).setPosition(i);
        }

        // The adapter matches the selection by its stage string, and null means nothing is marked.
        String selectedStageStr = (selectedStage == null) ? null : selectedStage.getStage();
        stageAdapter = new StageInfoAdapter(selectedStageStr);
        stageAdapter.setData(stageList);
        // The header is added before setAdapter, which older ListView versions require.
        stageListView.addHeaderView(createHeaderView());
        stageListView.setAdapter(stageAdapter);
        stageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第0项为列表头
                if (position == 0) {
                    return;
                }
                // The header shifts adapter indexes by one, so tapping list position 3 selects
                // plan index 2.
                KuaiyiHuaCreditStageTryModel.StageInfo item = (KuaiyiHuaCreditStageTryModel.StageInfo) stageAdapter.getItem(position - 1);
                if (item != null) {
                    reportStageStat(item.getStage());
                }
                // The selection is written into the shared cashier arguments before going back, so
                // buildArgsBundle carries it to the previous page.
                cashierArgs.stageInfo = item;
                getNavigator().goBack(buildArgsBundle());
            }
        });
    }

    private View createHeaderView(){
        LayoutInflater inflater = getLayoutInflater(null);

        return inflater.inflate(R.layout.kyh_stageinfo_header, stageListView, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kyh_credit_stage_try;
    }

    @Override
    protected void onCashierReady() {
    }

    /**
     * Sends one stat event per supported stage count (1, 3, 6, 9, 12, 18 or 24). Any other value,
     * such as "2", or a null stage sends nothing.
     */
    private void reportStageStat (String stage) {
        if (stage == null) {
            return;
        }
        switch (stage) {
            case "1":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_ONE");
                break;
            case "3":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_THREE");
                break;
            case "6":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_SIX");
                break;
            case "9":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_NINE");
                break;
            case "12":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_TWELVE");
                break;
            case "18":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_EIGHTEEN");
                break;
            case "24":
                StatManager.onEvent("CARD_OFFLINEKYHPERIOD_TWENTYFOUR");
                break;
        }
    }
}
