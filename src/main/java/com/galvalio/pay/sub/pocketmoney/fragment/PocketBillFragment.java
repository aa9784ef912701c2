/*
 * Paged wallet bill list grouped under date section headers, with a bill-type filter menu. The
 * data source fetches each page through PayModelRequests using the current billType. After each
 * page, appendSections opens a new header whenever a bill's formatted title differs from the last
 * header and records that header's index for every bill. It then passes both structures to the
 * adapter. Picking a menu entry sets billType, retitles the screen, clears the rows and headers,
 * and refreshes. Tapping a row opens the bill detail from the row's tag.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.framework.view.menu.MenuFilterButton;
import com.galvalio.pay.framework.view.menu.MenuItem2;
import com.galvalio.pay.sub.pocketmoney.filter.BillTypeFilter;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.galvalio.pay.sub.pocketmoney.mvc.adapter.PocketBillStickHeaderListAdapter;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包 账单列表
 */
public class PocketBillFragment extends FFBaseListFragment<PocketBillModel.Data> {

    private RefreshableStickyHeaderListView listView;
    private PocketBillStickHeaderListAdapter adapter;
    /**
     * One entry per loaded bill, in load order, holding that bill's index into sectionHeaders.
     * Example: bills titled A, A, B give headers {0:A, 1:B} and positions [0, 0, 1].
     */
    private List<Integer> headerPositions = new ArrayList<Integer>();
    /**
     * Keys are appended as 0 to n-1 in order, so size minus one is always the last header.
     */
    private SparseArray<BannerItemModel> sectionHeaders = new SparseArray<BannerItemModel>();

    /**
     * Null until a menu entry is picked, and passed to the request as it is.
     */
    private String billType;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_list_fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pocket_bill;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // adapter must already be set by createAdapter at this point, because resetList and
        // bindHeadContainer both use it.
        resetList();
        bindHeadContainer(contentView);
    }

    private void bindHeadContainer(View contentView) {
        listView = (RefreshableStickyHeaderListView) mRefreshView;
        // Rows carry their PocketBillModel.Data as the view tag. A tap on a view with no tag is
        // ignored.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PocketBillModel.Data bill = (PocketBillModel.Data) view.getTag();
                if (bill != null) {
                    PayServiceImpl.getInstance().launchPocketBillDetail(
                            getContext(), bill.getOutOrderNo(), bill.getOrdeNo());
                }
            }
        });
    }

    @Override
    protected DataSource<PocketBillModel.Data> createDataSource() {
        return new DataSource<PocketBillModel.Data>() {
            @Override
            protected List<PocketBillModel.Data> fetchPage(int page, int pageSize) {
                PocketBillModel model = PayModelRequests.getPocketBill(billType, pageSize, page);
                // A null model or a failed status gives a null page instead of the model's data.
                return model != null && ResponseUtils.isSuccess(model.getStatus()) ? model.getData() : null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int reqState, int page, List<PocketBillModel.Data> displayData) {
        super.onDataLoaded(reqState, page, displayData);
        if (isAdded()) {
            // Headers are cleared only when the first page brings data. An empty or null first
            // page leaves the existing headers in place, and later pages append to them.
            if (page == getStartPage() && displayData != null && !displayData.isEmpty()) {
                headerPositions.clear();
                sectionHeaders.clear();
            }
            appendSections(displayData);
        }
    }

    private void appendSections(List<PocketBillModel.Data> displayData) {
        if (displayData != null) {
            for (PocketBillModel.Data data : displayData) {
                long time = data.getReqTime();
                if (!isSameAsLastSection(time)) {
                    addSection(time);
                }
                // After any new header is added, the bill belongs to the last header.
                headerPositions.add(sectionHeaders.size() - 1);
            }
        }
        // Runs even for a null page, so the adapter always receives the current headers.
        adapter.setDataWithHeaders(sectionHeaders, headerPositions);
    }

    private void addSection(long time) {
        String title = formatSectionTitle(time);
        // Using the current size as the key keeps keys contiguous, which lastSection depends on.
        sectionHeaders.append(sectionHeaders.size(), new BannerItemModel(title));
    }

    private String formatSectionTitle(long time) {
        // A time in the current week gets the this_month string, a time in the current month gets
        // formatMonth, and any other time gets formatYearMonth. Because titles depend on the
        // current time, the same bill can fall under a different title on another day.
        return DateUtils.isSameWeekAsNow(time)? getString(R.string.this_month) :
                       (DateUtils.isSameMonthAsNow(time)? DateFormatUtils.formatMonth(time): DateFormatUtils.formatYearMonth(time));
    }

    private boolean isSameAsLastSection(long time) {
        BannerItemModel lastSection = lastSection();
        // With no header yet, the first bill always opens one.
        if (lastSection == null) {
            return false;
        }

        String prevTitle = lastSection.getValue();
        // Only the last header is compared, so a title that reappears after a different one opens
        // a second header with the same text.
        return formatSectionTitle(time).equals(prevTitle);
    }

    private BannerItemModel lastSection() {
        return sectionHeaders.size() == 0 ? null : sectionHeaders.get(sectionHeaders.size() - 1);
    }

    @Override
    protected BaseListAdapter2<PocketBillModel.Data> createAdapter() {
        adapter = new PocketBillStickHeaderListAdapter();
        return adapter;
    }

    @Override
    protected int getStartPage() {
        // Pages count from 1, which is the value onDataLoaded compares against to detect the first
        // page.
        return 1;
    }

    @Override
    public void onCreateMenu() {
        MenuFilterButton filterButton = MenuFilterButton.inflate(getContext());
        // The menu comes from BillTypeFilter's codes, where the empty key means all types.
        filterButton.setMenuModels(BillTypeFilter.buildMenuItems());
        filterButton.setOnItemClickListener(new MenuFilterButton.OnItemClickListener() {
            @Override
            public void onItemSelected(MenuItem2 item) {
                onMenuSelected(item);
            }
        });
        setRightTitleView(filterButton);
    }

    public void onMenuSelected(MenuItem2 item) {
        // The item key becomes the filter for every later fetchPage call, and the screen title
        // shows the item's title.
        billType = item.getKey();
        setTitle(item.getTitle());
        // Rows and headers are cleared before refreshing, so results from the previous type are
        // not merged into the new list.
        resetList();
        refreshData();
    }

    private void resetList() {
        adapter.clearItems();
        adapter.resetHeaders();
        headerPositions.clear();
        sectionHeaders.clear();
    }
}
