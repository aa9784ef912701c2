/*
 * Shows a paged list of pocket-money transactions for one account, grouped under sticky month
 * headers. The base class loads each page through createDataLoader and hands it to onDataLoaded,
 * which rebuilds the header index on the first page and otherwise extends it. headerViews and
 * headerPositions form one shared index that is passed to the adapter after every page.
 * setQueryAccount switches the account and restarts loading from scratch, and tapping a row opens
 * that bill's detail screen.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.banner.model.StickyHeaderItem;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.activity.PocketBillDetailActivity;
import com.galvalio.pay.model.PocketBillDataModel;
import com.galvalio.pay.model.PocketBillResultModel;
import com.galvalio.pay.mvc.adapter.PocketBillAdapter;
import com.galvalio.pay.util.BillTitleUtils;
import com.galvalio.pay.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱流水
 */
public class PocketBillFragment extends AsyncLoadListFragment<PocketBillDataModel> {

    /** 头部数据 */
    private List<Integer> headerPositions = new ArrayList<>();
    /**
     * Headers keyed by consecutive indices 0..n-1, so the newest header is always at size()-1;
     * headerPositions holds, for each loaded bill in order, the key of the header it sits under.
     */
    private SparseArray<StickyHeaderItem> headerViews = new SparseArray<>();
    /**
     * Passed to every page request, and stays null until setQueryAccount sets it.
     */
    private String accountNo;

    private PocketBillAdapter adapter;
    private RefreshableStickyHeaderListView listView;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The adapter must already exist here because resetState and initListView both dereference
        // it; it is assigned in createAdapter.
        resetState();
        initListView(contentView);

    }

    private void initListView(View contentView) {
        listView = (RefreshableStickyHeaderListView) mListView;
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The adapter is expected to tag each row view with its bill, and a click on an
                // untagged view is ignored.
                PocketBillDataModel data = (PocketBillDataModel) v.getTag();
                if (data != null) {
                    PocketBillDetailActivity.launch(getActivity(), data.getOutOrderNo(), data.getOrdeNo());
                }
            }
        });
    }

    @Override
    protected DataLoader<PocketBillDataModel> createDataLoader() {
        return new DataLoader<PocketBillDataModel>() {

            @Override
            protected List<PocketBillDataModel> load(int pageSize, int pageNumber) {
                PocketBillResultModel dm = PayApi.getPocketBills(accountNo, pageNumber, pageSize);
                // A null response or a non-success status yields null for the page instead of
                // throwing.
                if (dm != null && ResponseUtils.isSuccess(dm.getStatus())) {
                    return dm.getData();
                }
                return null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int bySize, int pageNumber, List<PocketBillDataModel> list) {
        super.onDataLoaded(bySize, pageNumber, list);
        if (isAdded()) {
            // Only the first page drops the old headers, so later pages continue the last group
            // and a month spanning two pages keeps one header.
            if (pageNumber == getStartPage()) {
                headerPositions.clear();
                headerViews.clear();
            }
            appendBills(list);
        }
    }

    private void appendBills(List<PocketBillDataModel> list) {
        if (list != null) {
            for (PocketBillDataModel data : list) {
                long time = data.getReqTime();
                // Grouping compares only against the latest header, so bills must arrive sorted by
                // time or a month already seen would get a second header.
                if (!isSameMonthAsLast(time)) {
                    addMonthHeader(time);
                }
                // For example, bills titled A, A, B give headers {0:A, 1:B} and positions [0, 0,
                // 1].
                headerPositions.add(headerViews.size() - 1);
            }
        }
        adapter.setHeaders(headerViews, headerPositions);
    }

    private void addMonthHeader(long time) {
        String title = getMonthTitle(time);
        headerViews.append(headerViews.size(), new StickyHeaderItem(title));
    }

    private String getMonthTitle(long time) {
        // The title is also the grouping key, so two bills share a header exactly when this method
        // returns equal strings for them.
        return DateUtils.isThisMonth(time) ? getString(R.string.this_month) : DateUtils.isYesterday(time) ? DateFormatUtils
                .formatMonthDay(time) : DateFormatUtils.formatDate(time);
    }

    private boolean isSameMonthAsLast(long time) {
        StickyHeaderItem lastHeader = getLastHeader();

        // With no header yet, this returns false, so the first bill always opens a header.
        return lastHeader == null ? false : getMonthTitle(time).equals(lastHeader.getTitle());
    }

    private StickyHeaderItem getLastHeader() {
        return headerViews.size() == 0 ? null : headerViews.get(headerViews.size() - 1);
    }

    @Override
    protected BaseListAdapter<PocketBillDataModel> createAdapter() {
        adapter = new PocketBillAdapter();
        return adapter;
    }

    /**
     * 设置查询的账号,更新标题并重新加载
     */
    public void setQueryAccount(String account) {
        this.accountNo = account;
        updateTitle(accountNo);
        // Clears headers and rows before reload so entries from the previous account are not mixed
        // into the new list.
        resetState();
        reload();
    }

    private void resetState() {
        adapter.clearHeaders();
        adapter.clear();
        headerPositions.clear();
        headerViews.clear();
    }

    @Override
    protected int getStartPageIndex() {
        return 1;
    }

    private void updateTitle(String account) {
        setTitle(BillTitleUtils.getTitle(account));
    }
}
