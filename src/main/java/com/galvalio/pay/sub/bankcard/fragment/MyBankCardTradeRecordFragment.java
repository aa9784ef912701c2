/*
 * Paged list of bank-card trade records. It supplies the base list fragment with a data source
 * whose fetchPage logs an analytics event and loads one page through PayModelRequests. It also
 * supplies a MyBankCardTradeRecordListAdapter for the rows. When the list is empty, showEmptyView
 * shows the no-data tip.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.bankcard.mvc.adapter.MyBankCardTradeRecordListAdapter;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 银行卡交易明细列表界面
 */
public class MyBankCardTradeRecordFragment extends FFBaseListFragment<MyTradeRecordListModel.Data> {

    /**
     * This override and the ones in onCreate and onRefreshFinished only call super and add no
     * behaviour.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DataSource<MyTradeRecordListModel.Data> createDataSource() {
        return new DataSource<MyTradeRecordListModel.Data>() {
            @Override
            protected List<MyTradeRecordListModel.Data> fetchPage(int page, int pageSize) {
                // The event is logged on every page fetch, before the request, so failed fetches
                // are counted too.
                StatService.onEvent("fft_jinrongshezhi_zhangdan_xianshijieguo");
                // The first argument is pageSize × page and the second is the page number; for
                // page 2 with a size of 20 that gives 40 and 2.
                MyTradeRecordListModel result = PayModelRequests.getTradeRecordList(pageSize * page, page);
                // A null result is passed on as null rather than as an empty list.
                return result == null ? null : result.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter2<MyTradeRecordListModel.Data> createAdapter() {
        return new MyBankCardTradeRecordListAdapter();
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
    }

    @Override
    protected void showEmptyView() {
        // The empty tip shows the no_data string inside the content view, with no second argument.
        EmptyTipsHelper.showEmpty(mContentView, ResourceUtils.getString(R.string.no_data), null);
    }
}
