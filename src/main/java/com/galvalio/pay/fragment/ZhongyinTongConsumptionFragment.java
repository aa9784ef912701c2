/*
 * Shows a paged list of trades loaded through PayApi.queryTradeList, grouped under sticky date
 * headers. Each loaded page is walked in order. A new header is appended whenever a trade's title
 * differs from the last header's. The title is "this month", or a month, or a year and month.
 * headers and selectedIndexes grow together across pages and are handed whole to TradeListAdapter
 * after each page. Loading the start page (1) clears both, so a refresh rebuilds the grouping.
 * Tapping a trade opens its detail activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.StickyHeaderItem;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.activity.ZhongyinTongConsumptionDetailActivity;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.mvc.adapter.TradeListAdapter;
import com.galvalio.pay.util.DateUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZhongyinTongConsumptionFragment extends AsyncLoadListFragment<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> {

    /**
     * Assigned only in createAdapter; resetData and the click wiring rely on it being set by the
     * time onInflated runs.
     */
    private TradeListAdapter adapter;

    private RefreshableStickyHeaderListView listView;

    /**
     * One entry per loaded trade, in list order, holding the ordinal of that trade's header within
     * headers.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Keys are trade positions and values are header titles; keys only grow, because each append
     * uses the current trade count.
     */
    private SparseArray<StickyHeaderItem> headers = new SparseArray<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Clears the adapter and the grouping state before the list is wired, so a re-inflated
        // view does not keep old headers.
        resetData();
        bindListView(contentView);
    }

    private void bindListView(View view) {
        listView = (RefreshableStickyHeaderListView) mRefreshView;
        adapter.setOnTradeClickListener(new TradeListAdapter.OnTradeClickListener() {
            @Override
            public void onTradeClick(ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel data) {
                if (data != null) {
                    ZhongyinTongConsumptionDetailActivity.startWithDetail(ZhongyinTongConsumptionFragment.this, data);
                }
            }
        });

    }


    @Override
    protected DataLoader<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> createDataLoader() {
        return new DataLoader<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel>() {
            @Override
            protected List<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> loadData(int pageSize, int startIndex) {
                // Page size and start index are sent as strings; a null model or null data makes
                // the loader return null.
                ZhongyinTongTradeConsumptionModel model = PayApi.queryTradeList(pageSize + "", startIndex + "");
                return model != null && model.getData() != null ? model.getData().getAccountList() : null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int total, int startIndex, List<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> data) {
        // The base class handles the data first; the isAdded guard then keeps a late result from
        // touching a detached fragment.
        super.onDataLoaded(total, startIndex, data);
        if (!isAdded()) {
            return;
        }
        // Only the start page clears the grouping; later pages extend it, so a header can continue
        // across pages.
        if (startIndex == getStartPage()) {
            selectedIndexes.clear();
            headers.clear();
        }
        addTradesToList(data);
    }

    private void addTradesToList(List<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> tradeList) {
        if (tradeList != null) {
            for (ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel trade : tradeList) {
                if (!isSameHeader(trade)) {
                    appendHeader(trade);
                }
                // After any append, the trade belongs to the newest header. For example, titles A,
                // A, B give headers {0:A, 2:B} and selectedIndexes [0, 0, 1].
                selectedIndexes.add(headers.size() - 1);
            }
        }
        // Called even when tradeList is null, so the adapter still receives the current state.
        adapter.setHeaders(headers, selectedIndexes);

    }

    private void appendHeader(ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel trade) {
        String headerTitle = headerTitleFor(trade);
        // the header is keyed by the position of its first trade
        headers.append(selectedIndexes.size(), new StickyHeaderItem(headerTitle));

    }

    private String headerTitleFor(ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel trade) {
        // Checks the current month first, then the current year, then falls back to year and
        // month. The same creation time is parsed again for each check it reaches.
        return isThisMonth(DateUtils.parseTime(trade.getCrtTime())) ? getString(R.string.this_month) : isThisYear(DateUtils.parseTime(trade.getCrtTime())) ? DateFormatUtils.formatMonth(DateUtils.parseTime(trade.getCrtTime())) : DateFormatUtils.formatYearMonth(DateUtils.parseTime(trade.getCrtTime()));
    }

    /**
     * Compares only with the most recent header, so a trade merges only into the group right
     * before it; a later trade with an earlier title starts a new header.
     */
    private boolean isSameHeader(ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel trade) {
        StickyHeaderItem header = lastHeader();
        if (header == null) {
            return false;
        }
        String headerTitle = header.getTitle();
        return headerTitleFor(trade).equals(headerTitle);
    }

    private StickyHeaderItem lastHeader() {
        // keyAt(size - 1) is the highest key, which is the last appended header because keys are
        // appended in ascending order.
        return headers.size() == 0 ? null : headers.get(headers.keyAt(headers.size() - 1));
    }

    /**
     * Both Calendar instances use the default time zone and locale, so the month boundary follows
     * the device settings.
     */
    private boolean isThisMonth(long timestamp) {
        Calendar tradeTime = Calendar.getInstance();
        tradeTime.setTimeInMillis(timestamp);
        return DateFormatUtils.isSameMonth(tradeTime, Calendar.getInstance());
    }

    private boolean isThisYear(long timestamp) {
        Calendar tradeTime = Calendar.getInstance();
        tradeTime.setTimeInMillis(timestamp);
        return DateFormatUtils.isSameYear(tradeTime, Calendar.getInstance());
    }


    @Override
    protected BaseListAdapter<ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel> createAdapter() {
        adapter = new TradeListAdapter();
        return adapter;
    }

    private void resetData() {
        adapter.clearItems();
        adapter.resetHeaders();
        selectedIndexes.clear();
        headers.clear();
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.zyt_no_consumption;
    }

    @Override
    protected void showEmptyView() {
        // Replaces the base empty view with a tips view whose retry calls requestLoad.
        TipsHelper.showEmptyTips(mRefreshView, ResourceUtils.getString(getEmptyTextResId()), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }
}
