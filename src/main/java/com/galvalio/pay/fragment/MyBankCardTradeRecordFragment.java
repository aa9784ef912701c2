/*
 * Shows the user's trade records as a paged list. The AsyncLoadListFragment base class drives
 * paging through the DataLoader built here, and shows the rows with TradeRecordAdapter. When no
 * rows are loaded it shows a no-data tip. The onStartLoading, onCreate and refreshData overrides
 * only delegate to super.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.MyTradeRecordListResultModel;
import com.galvalio.pay.model.MyTradeRecordListResultModel.TradeRecord;
import com.galvalio.pay.mvc.adapter.TradeRecordAdapter;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 我的银行卡交易记录
 */
public class MyBankCardTradeRecordFragment extends AsyncLoadListFragment<TradeRecord> {

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DataLoader<TradeRecord> createDataLoader() {
        return new DataLoader<TradeRecord>() {

            @Override
            protected List<TradeRecord> loadData(int pageSize, int pageIndex) {
                // The API takes an offset and a count, so the page index is turned into an offset.
                // For example, pageIndex 2 with pageSize 20 asks for 20 records starting at offset
                // 40.
                MyTradeRecordListResultModel model =
                        PayApi.getTradeRecordList(pageIndex * pageSize, pageSize);
                // A failed call that yields no model returns null rather than an empty list.
                return null == model ? null : model.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter<TradeRecord> createAdapter() {
        return new TradeRecordAdapter();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
    }

    @Override
    protected void showEmptyView() {
        // Replaces the base empty view with a tip in mContentView showing the no-data string.
        TipsHelper.showTips(mContentView, ResourceUtils.getString(R.string.no_data), null);
    }
}
