/*
 * Shows a card's ride and transaction records as a pull-to-refresh list grouped under sticky date
 * headers, with an optional status filter, a month picker, and recharge and use controls.
 * onInflated reads the card arguments, binds views and the adapter, requests filter options,
 * clears the adapter, attaches listeners and subscribes to card events, while onStartLoading
 * issues the first record request. Every load goes through requestRecords, whose observer either
 * merges the returned page into the list through showRecords or switches to the empty or error
 * state. Filter choices, month picks, pulls, card events and a pending reload after a detail visit
 * all re-enter requestRecords.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.framework.view.pickerview.OptionsPickerView;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardEventFactory;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.dialog.BusQrcodeRecordFilterDialog;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeDateUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.manager.CardFlagRegistry;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeMenuFilterModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordFilterListModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordListModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeRecordListAdapter;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeRecordStickHeaderView;
import com.galvalio.ps.sub.busqrcode.recharge.FilterListRequest;
import com.galvalio.ps.sub.busqrcode.recharge.RecordListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BusQrcodeRecordListFragment extends FFBaseAsyncFragment {
    private String acType;
    private String cardStatus;
    private String txnCode;
    private String isFf;
    private String timeStart;
    private String timeEnd;
    /**
     * Created only when isEmptyCodeH accepts cardId, and setupMenu attaches the filter menu item
     * that reads it only under the same check.
     */
    BusQrcodeRecordFilterDialog filterDialog;
    /**
     * Set by the record click listener; onResume clears it and reloads once.
     */
    boolean needsReload;
    /**
     * Status chosen in the filter dialog; it is sent with every later request until another choice
     * replaces it.
     */
    private String transStatus;
    String jumpUrl;
    String cardType;
    String cardNo;
    String cityId;
    String fragmentTag;
    String cardId;
    private BusQrcodeRecordListAdapter recordAdapter;
    private RefreshableStickyHeaderListView recordListView;
    private BusQrcodeTransCardDataModel cardData;
    private BusQrcodeRecordDetailModel.Data selectedRecord;
    /**
     * One entry per displayed record, holding the index of that record's header in dateHeaders;
     * both are cleared and rebuilt together.
     */
    private List<Integer> stickyPositions = new ArrayList<>();
    /**
     * Header labels keyed 0, 1, 2 and so on in list order, so the newest header always sits at key
     * size - 1.
     */
    private SparseArray<BannerItemModel> dateHeaders = new SparseArray<>();
    /**
     * Picker's first level; index i here pairs with the month list at index i of monthLists.
     */
    private ArrayList<BusQrcodeMenuFilterModel> monthFilterItems = new ArrayList<>();
    private ArrayList<ArrayList<BusQrcodeMenuFilterModel.MonthStamp>> monthLists = new ArrayList<>();
    private OptionsPickerView monthPicker;
    private List<BusQrcodeMenuFilterModel> filterList;
    /**
     * Mode the list should have; it is applied only while the pull state is RESET, through
     * updateRefreshMode.
     */
    private PullToRefreshBase.Mode refreshMode;
    private PullToRefreshBase.State refreshState;
    /**
     * Appended to the list when a page comes back with fewer than 10 records.
     */
    private View footerView;

    @Override
    protected void onStartLoading() {
        // First load uses the full loading view and no reset; the adapter was cleared in
        // onInflated, so the page simply becomes the list.
        requestRecords(null, null, null, false, false);
    }

    @Override
    protected void onInflated(View view, Bundle bundle) {
        // Order matters: bindViews reads cardId, acType and cardStatus set here, loadFilterOptions
        // needs the dialog bindViews creates, and clearAdapterData and setupListeners need the
        // adapter and views.
        readArguments();
        bindViews();
        loadFilterOptions();
        clearAdapterData();
        setupListeners();
        subscribeCardEvents();
    }

    @Override
    public void onCreateMenu() {
        super.onCreateMenu();
        setupMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // The flag is cleared before reloading so later resumes don't reload again.
            needsReload = false;
            requestRecords(null, null, null, false, true);
        }
    }

    private void setupMenu() {
        if (BusQrcodeRouter.isEmptyOrUnionPay(cardId)) {
            setTitle(getString(R.string.bus_qrcode_riding_record_riding_title));
        }
        if (BusQrcodeRouter.isEmptyCodeH(cardId)) {
            setRightTitleView(TitleBarUtil.getRightTextView(getContext(), getString(R.string.bus_qrcode_record_filter_title),
                    new BusQrcodeRecordListFragment$1(this)));
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a card_data argument every card field stays null and requests go out with
            // null card values.
            cardData = (BusQrcodeTransCardDataModel) arguments.getSerializable("card_data");
            if (cardData != null) {
                cardType = cardData.getCardType();
                cardNo = cardData.getCardNo();
                cardStatus = cardData.getCardStatus();
                isFf = cardData.getIsFF();
                txnCode = cardData.getTxnCode();
                cityId = cardData.getCityId();
                fragmentTag = cardData.getFragmentTag();
                cardId = cardData.getCardId();
                acType = cardData.getAcType();
            }
        }
    }

    private void bindViews() {
        recordListView = (RefreshableStickyHeaderListView) mContentView.findViewById(R.id.busqrcode_record_list);
        rechargeButton = (Button) mContentView.findViewById(R.id.btn_busqrcode_record_recharge);
        useTextView = (TextView) mContentView.findViewById(R.id.tv_busqrcode_record_use);
        dateHeaderView = (BusQrcodeRecordStickHeaderView) mContentView.findViewById(R.id.layout_busqrcode_record_date_filter);
        recordAdapter = new BusQrcodeRecordListAdapter();
        recordAdapter.setDataKey(cardId);
        // Both pulls start enabled; updateFooter narrows this to pull-down only when a page comes
        // back short.
        refreshMode = PullToRefreshBase.Mode.BOTH;
        refreshState = PullToRefreshBase.State.RESET;
        recordListView.setMode(PullToRefreshBase.Mode.BOTH);
        recordListView.setAdapter(recordAdapter);
        monthPicker = new OptionsPickerView(getContext());
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.bus_qrcode_record_list_footer_empty, null);
        updateButtonStates();
        setupFilterDialog();
    }

    private void updateButtonStates() {
        // For an acType this check accepts, both controls keep the enabled state they have from
        // the layout.
        if (!BusQrcodeRouter.isFlagOneAlt(acType)) {
            // Both controls are enabled only when one of these two status checks accepts
            // cardStatus; any other status disables both.
            if (BusQrcodeRouter.isCode01(cardStatus) || BusQrcodeRouter.isCode11(cardStatus)) {
                rechargeButton.setEnabled(true);
                useTextView.setEnabled(true);
                return;
            }
            rechargeButton.setEnabled(false);
            useTextView.setEnabled(false);
        }
    }

    private void setupFilterDialog() {
        if (BusQrcodeRouter.isEmptyCodeH(cardId)) {
            filterDialog = new BusQrcodeRecordFilterDialog(getContext());
            class FilterSelectListener implements BusQrcodeRecordFilterDialog.OnFilterSelectListener {
                @Override
                public void onFilterSelected(BusQrcodeRecordFilterListModel.Data data) {
                    // A null selection is ignored; otherwise the status is stored and the list
                    // reloads with reset, jumping to the top.
                    if (data != null) {
                        transStatus = data.getTransStatus();
                        requestRecords(null, null, null, false, true);
                    }
                }
            }
            filterDialog.setOnFilterSelectListener(new FilterSelectListener());
        }
    }

    private void subscribeCardEvents() {
        class CardEventConsumer implements Consumer<Object> {
            @Override
            public void accept(@NonNull Object event) throws Exception {
                handleCardEvent((BusCardEventFactory) event);
            }

            public void handleCardEvent(@NonNull BusCardEventFactory event) throws Exception {
                requestRecords(null, null, null, false, true);
            }
        }
        // Listens on the RxBus channel named by fragmentTag, bound to the fragment lifecycle; each
        // event reloads the list with reset, whatever the event carries.
        ServiceProvider.getRxBus().toObservable(fragmentTag).stream().compose(bindToLifecycle()).subscribe(new CardEventConsumer());
    }

    public void setupMonthPicker() {
        // timeStart and timeEnd stay null until a successful response with data has been shown.
        filterList = BusQrcodeDateUtil.buildMonthFilters(timeStart, timeEnd);
        if (CollectionUtils.isEmpty(filterList)) {
            showNoRecordsToast();
            return;
        }
        // Both lists are cleared before refilling so repeated opens don't stack entries.
        monthFilterItems.clear();
        monthLists.clear();
        for (BusQrcodeMenuFilterModel model : filterList) {
            monthFilterItems.add(model);
            monthLists.add((ArrayList<BusQrcodeMenuFilterModel.MonthStamp>) model.getMonths());
        }
        monthPicker.setPicker(monthFilterItems, monthLists, true);
        monthPicker.setCyclic(false);
        int lastIndex = filterList.size() - 1;
        // Preselects the last month of the last entry: with three entries whose last holds 5
        // months, this is setCurrentItem(2, 4).
        monthPicker.setCurrentItem(lastIndex, filterList.get(lastIndex).getMonths().size() - 1);
        class MonthSelectListener implements OptionsPickerView.OnOptionsSelectListener {
            @Override
            public void onOptionsSelect(int i, int i2, int i3) {
                // The year code and month code are joined into the request time and the third
                // index is unused; the reload resets the list to the top.
                String month = monthFilterItems.get(i).getYearCode() + monthLists.get(i).get(i2).getMonthCode();
                requestRecords(month, null, null, false, true);
            }
        }
        monthPicker.setOptionsSelectListener(new MonthSelectListener());
        monthPicker.show();
    }

    private void loadFilterOptions() {
        if (BusQrcodeRouter.isEmptyCodeH(cardId)) {
            class FilterListObserver extends BaseObserver {
                @Override
                public void onNext(@NonNull Object response) {
                    handleFilterList((BusQrcodeRecordFilterListModel) response);
                }

                public void handleFilterList(@NonNull BusQrcodeRecordFilterListModel model) {
                    // A failed or empty response leaves the dialog's items as they were, so the
                    // filter menu item keeps showing the no-records toast.
                    if (model.isSuccess() && model.getData() != null && !CollectionUtils.isEmpty((Collection) model.getData())) {
                        filterDialog.setItems(model.getData());
                    }
                }
            }
            new FilterListRequest().buildObservable().compose(bindToLifecycle()).subscribe((new FilterListObserver()));
        }
    }

    private void setupListeners() {
        class RefreshListener implements PullToRefreshBase.OnRefreshListener2<StickyHeaderListView> {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<StickyHeaderListView> base) {
                hideDateHeader();
                loadAdjacentRecords("2");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<StickyHeaderListView> base) {
                loadAdjacentRecords("1");
            }
        }
        recordListView.setOnRefreshListener(new RefreshListener());
        class PullEventListener implements PullToRefreshBase.OnPullEventListener<StickyHeaderListView> {
            @Override
            public void onPullEvent(PullToRefreshBase<StickyHeaderListView> base, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
                // Recording the state and reapplying the mode lets a mode change made by
                // updateFooter wait until the pull settles back to RESET.
                refreshState = state;
                updateRefreshMode();
            }
        }
        recordListView.setOnPullEventListener(new PullEventListener());
        recordAdapter.setClickListener(new BusQrcodeRecordListFragment$15(this));
        rechargeButton.setOnClickListener(new BusQrcodeRecordListFragment$16(this));
        useTextView.setOnClickListener(new BusQrcodeRecordListFragment$2(this));
        class ScrollListener implements AbsListView.OnScrollListener {
            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle (0) shows the date header; touch scroll (1) and fling (2) hide it.
                switch (scrollState) {
                    case 0:
                        showDateHeader();
                        return;
                    case 1:
                        hideDateHeader();
                        return;
                    case 2:
                        hideDateHeader();
                        return;
                    default:
                        return;
                }
            }
        }
        recordListView.setOnScrollListener(new ScrollListener());
        class TouchListener implements View.OnTouchListener {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Actions 1 and 6 are ACTION_UP and ACTION_POINTER_UP; any other action hides the
                // header. On release the header shows only when the first child's top is at or
                // above the list top. Returning false leaves the touch to the list.
                if (!(event.getAction() == 1 || event.getAction() == 6)) {
                    hideDateHeader();
                } else if (recordListView.getChildAt(0).getTop() > 0) {
                    hideDateHeader();
                } else {
                    showDateHeader();
                }
                return false;
            }
        }
        recordListView.setOnTouchListener(new TouchListener());
        dateHeaderView.setOnClickListener(new BusQrcodeRecordListFragment$5(this));
    }

    private void hideDateHeader() {
        dateHeaderView.setVisibility(View.GONE);
    }

    private int firstVisiblePosition;
    private int headerOffset;

    private void showDateHeader() {
        // Example: first visible position 3 with a first child top of -5 looks up the header for
        // position 2; with a top of 4 it stays at 3; the result never drops below 0.
        firstVisiblePosition = recordListView.getFirstVisiblePosition();
        headerOffset = recordListView.getRefreshableView().getChildAt(0).getTop();
        if (headerOffset <= 0) {
            firstVisiblePosition--;
        }
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0;
        }
        // The adapter's header id for that position is the key into its headers; when no header is
        // found the header view is left as it was.
        BannerItemModel header = recordAdapter.getHeader((int) recordAdapter.getHeaderId(firstVisiblePosition));
        if (header != null) {
            dateHeaderView.getHeaderText().setText(header.getValue());
            dateHeaderView.getDateFilter().setVisibility(View.VISIBLE);
            dateHeaderView.setVisibility(View.VISIBLE);
        }
    }

    private void updateRefreshMode() {
        // No pull may be in progress, so a mode change requested mid-pull is applied on a later
        // RESET event.
        if (refreshState == PullToRefreshBase.State.RESET && recordListView.getMode() != refreshMode) {
            recordListView.setMode(refreshMode);
        }
    }

    private void loadAdjacentRecords(String flag) {
        List<BusQrcodeRecordDetailModel.Data> records = recordAdapter.getData();
        // With no displayed records nothing is requested.
        if (!CollectionUtils.isEmpty(records)) {
            // selectedRecord keeps its earlier value when neither check accepts the flag.
            if (BusQrcodeRouter.isFlagOneVariant(flag)) {
                selectedRecord = records.get(records.size() - 1);
            }
            if (BusQrcodeRouter.isFlagTwo(flag)) {
                selectedRecord = records.get(0);
            }
            if (selectedRecord != null) {
                // The anchor's transfer id goes out as the hint id with the direction; isRefresh
                // is true so the pull indicator, not the loading view, ends the request.
                requestRecords(null, flag, selectedRecord.getTransferId(), true, false);
            }
        }
    }

    /**
     * month is a request time or null; direction and anchorId page around a displayed record;
     * isRefresh picks the pull indicator over the loading view; resetToDefault replaces the list
     * with the page and scrolls to the top.
     */
    private void requestRecords(String month, String direction, String anchorId, boolean isRefresh, boolean resetToDefault) {
        if (!isRefresh) {
            showLoadingView();
        }
        class RecordsObserver extends BaseObserver {
            @Override
            public void onNext(@NonNull Object response) {
                handleRecords((BusQrcodeRecordListModel) response);
            }

            public void handleRecords(@NonNull BusQrcodeRecordListModel model) {
                stopLoadingIndicator(isRefresh);
                // A paged response (non-empty direction) goes on to showRecords even when it
                // failed or is empty, where an empty page keeps the existing rows.
                if (model.isSuccess() || !TextUtils.isEmpty(direction)) {
                    if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList()) || !TextUtils.isEmpty(direction)) {
                        hideControls();
                        // The time range is kept for the month picker.
                        timeStart = model.getData().getTimeStart();
                        timeEnd = model.getData().getTimeEnd();
                        showRecords(model.getData().getList(), direction, resetToDefault);
                    } else {
                        hideDateHeader();
                        showEmptyState();
                    }
                } else {
                    // A failed non-paged load shows the server message both as a toast and in the
                    // error view.
                    hideDateHeader();
                    ToastUtils2.showToast(model.getMessage());
                    showErrorState(model.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                ToastUtils2.showToast(R.string.overtime_network);
                stopLoadingIndicator(isRefresh);
                // With no rows the error view replaces the list; with rows they stay and the date
                // header is shown again.
                if (CollectionUtils.isEmpty(recordAdapter.getData())) {
                    hideDateHeader();
                    showErrorState(getString(R.string.overtime_network));
                    return;
                }
                showDateHeader();
            }
        }
        // transStatus is read when each request is built, so the latest filter choice applies to
        // every later page.
        new RecordListRequest()
                .setCardType(cardType)
                .setCardNo(cardNo)
                .setTxnCode(txnCode)
                .setReqTime(month)
                .setDirection(direction)
                .setHintId(anchorId)
                .setTransStatus(transStatus)
                .buildObservable()
                .compose(bindToLifecycle())
                .subscribe(new RecordsObserver());
    }

    private void stopLoadingIndicator(boolean isRefresh) {
        if (isRefresh) {
            recordListView.onRefreshComplete();
        } else {
            dismissLoadingView();
        }
    }

    /**
     * Reused on every load and handed to the adapter as its data.
     */
    private List<BusQrcodeRecordDetailModel.Data> displayedRecords = new ArrayList<>();
    private List<BusQrcodeRecordDetailModel.Data> previousRecords = new ArrayList<>();
    private BusQrcodeRecordStickHeaderView dateHeaderView;
    private TextView useTextView;
    private Button rechargeButton;

    private void showRecords(List<BusQrcodeRecordDetailModel.Data> dataList, String direction, boolean resetToDefault) {
        // The footer and pull mode are decided from the new page's size alone, before merging.
        updateFooter(dataList.size(), direction);
        // previousRecords is filled before displayedRecords is cleared, so the merge still works
        // if getData returns the displayedRecords list itself.
        previousRecords.clear();
        if (recordAdapter.getData() != null) {
            previousRecords.addAll(recordAdapter.getData());
        }
        displayedRecords.clear();
        if (previousRecords == null || resetToDefault) {
            displayedRecords.addAll(dataList);
        } else if (!CollectionUtils.isEmpty(dataList)) {
            // Pages this check accepts go after the existing rows; others go before them. Example:
            // 20 rows shown and a pull-down returns 10, giving the 10 new rows then the 20 old.
            if (BusQrcodeRouter.isFlagOneVariant(direction)) {
                displayedRecords.addAll(previousRecords);
                displayedRecords.addAll(dataList);
            } else {
                displayedRecords.addAll(dataList);
                displayedRecords.addAll(previousRecords);
            }
        } else {
            // An empty page leaves the existing rows in place.
            displayedRecords.addAll(previousRecords);
        }
        // clearAdapterData also empties dateHeaders and stickyPositions, which buildDateHeaders
        // needs so it starts from nothing.
        clearAdapterData();
        recordAdapter.setData(displayedRecords);
        recordAdapter.notifyDataSetChanged();
        buildDateHeaders(displayedRecords);
        scrollAfterLoad(dataList, direction, resetToDefault);
        // When the header is hidden or the list was reset, it is shown 500 ms later through
        // ToastUtils2.postDelayed, reading whichever row is first at that time.
        if (dateHeaderView.getVisibility() != View.VISIBLE || resetToDefault) {
            class DateHeaderRunnable implements Runnable {
                @Override
                public void run() {
                    showDateHeader();
                }
            }
            ToastUtils2.postDelayed(new DateHeaderRunnable(), 500L);
        }
    }

    private void scrollAfterLoad(List<BusQrcodeRecordDetailModel.Data> dataList, String direction, boolean resetToDefault) {
        if (!CollectionUtils.isEmpty(dataList) && BusQrcodeRouter.isFlagTwo(direction)) {
            // After prepending, selection moves to dataList.size(): with 10 new rows, row 10, the
            // row that was first before, is selected.
            recordListView.getRefreshableView().setSelection(dataList.size());
        } else if (resetToDefault) {
            recordListView.getRefreshableView().setSelection(0);
        }
    }

    private void updateFooter(int count, String direction) {
        // Pages fetched with the "2" direction leave footer and mode alone. Otherwise 7 records
        // switch to pull-down only and add the footer, while 10 or more restore both pulls and
        // remove it.
        if (!BusQrcodeRouter.isFlagTwo(direction)) {
            if (count < 10) {
                refreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;
                updateRefreshMode();
                // The footer is added only while the list reports exactly one footer view; adding
                // it raises that count, so later short pages don't add it again.
                if (recordListView.getRefreshableView().getFooterViewsCount() == 1) {
                    recordListView.getRefreshableView().addFooterView(footerView);
                    return;
                }
                return;
            }
            refreshMode = PullToRefreshBase.Mode.BOTH;
            updateRefreshMode();
            recordListView.getRefreshableView().removeFooterView(footerView);
        }
    }

    private String formatDate(String input) {
        // Labels are compared in this formatted form, so raw dates that format alike share one
        // header.
        return BusQrcodeDateUtil.formatDate(input, "");
    }

    /**
     * Example: dates A, A, B give headers {0: A, 1: B} and sticky positions [0, 0, 1].
     */
    private void buildDateHeaders(List<BusQrcodeRecordDetailModel.Data> dataList) {
        if (dataList != null) {
            for (BusQrcodeRecordDetailModel.Data data : dataList) {
                String acctDate = data.getAcctDate();
                if (!isSameAsLastHeader(acctDate)) {
                    addDateHeader(acctDate);
                }
                // Read after any append, so it is the index of the header this record falls under.
                stickyPositions.add(Integer.valueOf(dateHeaders.size() - 1));
            }
        }
        recordAdapter.setDataWithIds(dateHeaders, stickyPositions);
    }

    private void addDateHeader(String acctDate) {
        dateHeaders.append(dateHeaders.size(), new BannerItemModel(formatDate(acctDate)));
    }

    private boolean isSameAsLastHeader(String acctDate) {
        BannerItemModel lastDateHeader = getLastDateHeader();
        if (lastDateHeader == null) {
            return false;
        }
        // Only the last header is compared, so a date that returns after a different date gets a
        // second header.
        return formatDate(acctDate).equals(lastDateHeader.getValue());
    }

    private BannerItemModel getLastDateHeader() {
        if (dateHeaders.size() == 0) {
            return null;
        }
        return dateHeaders.get(dateHeaders.size() - 1);
    }

    protected void showNoRecordsToast() {
        ToastUtils2.showToast(R.string.bus_qrcode_record_list_empty_all);
    }

    protected void showEmptyState() {
        recordListView.getRefreshableView().removeFooterView(footerView);
        // Only one control is shown, chosen by txnCode, and its enabled state comes from the
        // registry flags for cardStatus.
        if (BusQrcodeRouter.isCode02Variant(txnCode)) {
            useTextView.setVisibility(View.VISIBLE);
            useTextView.setEnabled(CardFlagRegistry.getFlags(cardStatus).canUse());
        } else if (BusQrcodeRouter.isCode01Variant(txnCode)) {
            updateRechargeButton(rechargeButton);
        }
        showErrorState(getString(R.string.bus_qrcode_record_list_empty_all));
    }

    private void updateRechargeButton(Button button) {
        // For an acType this check accepts, the recharge button is left untouched.
        if (!BusQrcodeRouter.isFlagOneAlt(acType)) {
            button.setVisibility(View.VISIBLE);
            button.setEnabled(CardFlagRegistry.getFlags(cardStatus).canRecharge());
        }
    }

    private void hideControls() {
        // Runs before rows are shown, hiding both controls and removing any empty or error view
        // from the list.
        useTextView.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
        EmptyTipsHelper.removeEmpty(recordListView);
    }

    private void showErrorState(String message) {
        class RetryListener implements GalvalioEmptyView.OnRetryListener {
            @Override
            public void onRetry() {
                // A retry goes through the base class's requestLoad, not requestRecords directly.
                requestLoad();
            }
        }
        EmptyTipsHelper.showEmpty(recordListView, message, new RetryListener());
    }

    private void clearAdapterData() {
        // Also resets the header data, which showRecords relies on before buildDateHeaders.
        recordAdapter.clearData();
        stickyPositions.clear();
        dateHeaders.clear();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_qrcode_record_list_fragment;
    }
}
