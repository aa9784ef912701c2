/*
 * Lists the card's transactions page by page under sticky section headers. The data source fetches
 * accounts through PayModelRequests, and onDataLoaded hands each page to appendAccounts.
 * appendAccounts starts a new header whenever an account's section title differs from the last
 * header's, then gives the adapter the full header and position state after every page.
 * mHeaderItems maps the item position where a section starts to its header, and mHeaderPositions
 * holds the header index of every item loaded so far; both are cleared when the first page loads
 * again. Tapping an account opens its detail activity.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.activity.ZhongyinTongConsumptionDetailActivity;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel.Account;
import com.galvalio.pay.sub.zhongyintong.mvc.adapter.ZhongyinTongConsumptionAdapter;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 中银通-交易记录Fragment
 */
public class ZhongyinTongConsumptionFragment extends FFBaseListFragment<Account> {

    private ZhongyinTongConsumptionAdapter mAdapter;
    private RefreshableStickyHeaderListView mListView;

    /**
     * Index i holds the header index of the i-th loaded item, so the list's size equals the number
     * of items loaded.
     */
    private List<Integer> mHeaderPositions = new ArrayList<Integer>();
    /**
     * Keys are in ascending item-position order, because each append uses the current item count
     * as its key.
     */
    private SparseArray<BannerItemModel> mHeaderItems = new SparseArray<BannerItemModel>();
    /**
     * Index of the first page delivered by the data source; loading it again starts the list over.
     */
    private Integer mFirstPageIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // super runs first because resetState dereferences mAdapter, which createAdapter must
        // already have set.
        super.onInflated(contentView, savedInstanceState);
        resetState();
        bindListView(contentView);
    }

    private void bindListView(View contentView) {
        // mRefreshView must be the sticky-header list view, or this cast throws.
        mListView = (RefreshableStickyHeaderListView) mRefreshView;
        mAdapter.setClickListener(new ZhongyinTongConsumptionAdapter.OnAccountClickListener() {
            @Override
            public void onAccountClick(Account account) {
                if (account != null) {
                    ZhongyinTongConsumptionDetailActivity.launch(ZhongyinTongConsumptionFragment.this, account);
                }

            }
        });
    }

    @Override
    protected DataSource<Account> createDataSource() {
        return new DataSource<Account>() {
            @Override
            protected List<Account> fetchPage(int pageIndex, int count) {
                // The page size is passed before the page index, and both are passed as strings.
                ZhongyinTongTradeConsumptionModel response =
                    PayModelRequests.getZhongyinTongConsumption(String.valueOf(count),
                            String.valueOf(pageIndex));
                if (response == null || response.getData() == null) {
                    // Returns a null page when the response or its data is missing.
                    return null;
                }
                return ( (ZhongyinTongTradeConsumptionModel.Data) response.getData()).getAccountList();
            }
        };
    }

    @Override
    protected void onDataLoaded(int pageIndex, int pageSize, List<Account> newDataList) {
        super.onDataLoaded(pageIndex, pageSize, newDataList);
        // Recorded before the isAdded check so the first page index is kept even if the fragment
        // is detached.
        if (mFirstPageIndex == null) {
            mFirstPageIndex = pageIndex;
        }
        if (!isAdded()) {
            return;
        }
        // Loading the first page again, as on a refresh, drops the old sections so the headers are
        // rebuilt from scratch.
        if (pageIndex == mFirstPageIndex) {
            mHeaderPositions.clear();
            mHeaderItems.clear();
        }
        appendAccounts(newDataList);
    }

    private void appendAccounts(List<Account> newDataList) {
        if (newDataList != null) {
            for (Account account : newDataList) {
                // Example: accounts A and B are from this month and C is from an earlier day. A
                // has no previous header, so header 0 is added at key 0, and B matches it. C adds
                // header 1 at key 2, and the positions become [0, 0, 1].
                if (!isSameSection(account)) {
                    addSectionHeader(account);
                }
                mHeaderPositions.add(mHeaderItems.size() - 1);
            }
        }
        // Also runs for a null page, which refreshes the adapter with the sections unchanged.
        mAdapter.updateWithSelection(mHeaderItems, mHeaderPositions);
    }
    
    private void addSectionHeader(Account account) {
        String title = getSectionTitle(account);
        mHeaderItems.append(mHeaderPositions.size(), new BannerItemModel(title));
    }

    private String getSectionTitle(Account account) {
        // Accounts created in the current calendar month share one "this month" title; older ones
        // are titled with a formatted date of their crtTime.
        return isCurrentMonth(DateUtils.parseTimestamp(account.getCrtTime())) ? getString(R.string.this_month) :
            (isToday(DateUtils.parseTimestamp(account.getCrtTime())) ?
                DateFormatUtils.formatShortDate(DateUtils.parseTimestamp(account.getCrtTime())) :
                DateFormatUtils.formatFullDate(DateUtils.parseTimestamp(account.getCrtTime())));
    }

    private boolean isSameSection(Account account) {
        BannerItemModel last = getLastHeader();
        // Titles are compared as strings, so two accounts share a section only when their
        // formatted titles are equal.
        return last == null ? false : getSectionTitle(account).equals(last.getValue());
    }

    private BannerItemModel getLastHeader() {
        return mHeaderItems.size() == 0 ? null : mHeaderItems.get(mHeaderItems.keyAt(mHeaderItems.size() - 1));
    }

    private boolean isCurrentMonth(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        return DateFormatUtils.isSameMonth(cal, today);
    }

    private boolean isToday(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        return DateFormatUtils.isSameDay(cal, today);
    }

    @Override
    protected BaseListAdapter2<Account> createAdapter() {
        mAdapter = new ZhongyinTongConsumptionAdapter();
        return mAdapter;
    }

    private void resetState() {
        // Clears both the adapter and the local section state so a newly inflated view starts with
        // no headers.
        mAdapter.clearData();
        mAdapter.clearSections();

        mHeaderPositions.clear();
        mHeaderItems.clear();
    }

    @Override
    protected int getColumnCount() {
        return 1;
    }

    @Override
    protected int getEmptyMessageRes() {
        return R.string.zyt_no_consumption;
    }

    @Override
    protected void showNetworkError() {
        EmptyTipsHelper.showEmpty(mRefreshView,
                ResourceUtils.getString(R.string.errcode_network_unavailable),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retrying reloads through the base class's requestLoad.
                        requestLoad();
                    }
                });
    }

}
