/*
 * Shows the user's coin balance and two paged lists on one screen: a full detail list and an
 * exchange history list, chosen by two tab items. Every load goes through loadData, which fires a
 * balance request for the header card and then one paged request for the current tab. Each tab's
 * callback replaces or appends to that tab's list, rebuilds the adapter and switches between the
 * list and the empty layout. The fields currentTab, offset and loadingMore are shared by the tab
 * listener, the pull-up listener, onStartLoading and onResume; all of these except pull-up reset
 * offset to 0 and loadingMore to false before loading.
 */
package com.galvalio.o2o.business.coin.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.activity.CoinRuleDescActivity;
import com.galvalio.o2o.business.coin.activity.CoinEarnActivity;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel;
import com.galvalio.o2o.business.coin.model.CoinMainResultModel;
import com.galvalio.o2o.business.coin.model.CoinMainResultModel.CoinMainDataModel.CoinMainListModel;
import com.galvalio.o2o.business.coin.mvc.adapter.CoinExchangeHistoryListAdapter;
import com.galvalio.o2o.business.coin.mvc.adapter.CoinMainListAdapter;
import com.galvalio.o2o.business.coin.mvc.view.CoinVerticalItemView;
import com.galvalio.o2o.business.coin.request.CoinExchangeHistoryRequestBuilder;
import com.galvalio.o2o.business.coin.request.CoinMainRequest;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.galvalio.o2o.business.coin.view.CoinHeaderCard;
import com.galvalio.o2o.business.coin.view.CoinListView;
import com.galvalio.o2o.business.member.model.CoinBalanceModel;
import com.galvalio.o2o.business.member.request.CoinBalanceRequest;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableScrollView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的飞币
 *
 */
@SuppressWarnings(value = { "unused", "unchecked" })
public class MyCoinFragment extends AsyncLoadFragment {

    /**余额页面*/
    private CoinListView listView;
    // Set from the balance carried in the detail-tab response, separately from the header card
    // balance filled by the balance request.
    private TextView balanceText;
    // Container for the two alternative empty views; showEmptyView decides which of them is
    // visible.
    private LinearLayout emptyLayout;
    private View emptyView1;
    private View emptyView2;
    private TextView goToEarnView;
    private View goToSpendView;
    private CoinVerticalItemView allDetailItem;
    private CoinVerticalItemView historyExchangeItem;
    // Rows for the detail tab gathered across pages: replaced on a first-page load, appended to on
    // pull-up.
    List<CoinMainListModel> coinMainList;
    // Rows for the history tab, kept under the same replace-or-append rule as coinMainList.
    List<CoinExchangeHistoryDataModel> exchangeHistoryList;
    // Configured for pull-up only; its refresh indicator is completed in a callback only when
    // loadingMore is set.
    private RefreshableScrollView refreshScrollView;

    /**tab*/
    TextView leftTabText;
    TextView rightTabText;
    View leftTabFocus;
    View rightTabFocus;
    /**顶部view*/
    private CoinHeaderCard headerCard;
    private ImageView backButton;
    private ImageView helpButton;

    // Tab keys that loadData compares with equals; currentTab always holds one of them.
    public String allDetailTab = "allDetail";
    public String exchangeHistoryTab = "exchangeHistory";
    public String currentTab = allDetailTab;
    // When true, the next tab response is appended rather than replacing the list. Only the
    // pull-up listener sets it, and it stays true until start, a tab click or resume clears it.
    public boolean loadingMore = false;
    // Count of rows already received for the current tab, sent as the request offset and increased
    // by each page's size.
    public int offset = 0;
    // Sent as the request limit for both tabs.
    public int pageSize = 20;

    // Resets paging and always goes back to the detail tab, without restyling the tab views.
    @Override
    protected void onStartLoading() {
        loadingMore = false;
        offset = 0;
        currentTab = allDetailTab;
        loadData(currentTab);
    }

    // Sends two independent asynchronous requests: the balance, then one page for tabType. Their
    // responses can arrive in either order, and each callback dismisses the loading view on its
    // own.
    final void loadData(String tabType) {
        showLoadingView();
        CoinBalanceRequest balanceRequest = new CoinBalanceRequest();
        balanceRequest.setDataCallback(new DataCallback<CoinBalanceModel>() {
            @Override
            public void onDataCallback(CoinBalanceModel coinBalance) {
                handleBalance(coinBalance);
            }

            public void handleBalance(CoinBalanceModel coinBalance) {
                dismissLoadingView();
                // The header text changes only on a successful response; on failure it keeps its
                // previous value.
                if (coinBalance != null && ResponseUtils.isSuccess(coinBalance.getStatus())) {
                    headerCard.getCoinBalanceView().getCoinBalance().setText(String.valueOf(coinBalance.getData()));
                }
            }
        });
        balanceRequest.build().start();

        // Second loading view, paired with the dismiss in the tab request's callback.
        showLoadingView();
        if (allDetailTab.equals(tabType)) {
            // On a first-page load the list is reset to empty and the adapter is detached, so the
            // other tab's rows are not shown while waiting.
            if (!loadingMore) {
                coinMainList = new ArrayList();
                CoinMainListAdapter adapter = new CoinMainListAdapter(getContext(), coinMainList);
                listView.setAdapter(null);
            }

            CoinMainRequest coinMainRequest = new CoinMainRequest();
            coinMainRequest.setLimit(pageSize);
            coinMainRequest.setOffset(offset);
            coinMainRequest.setResultCallback(new DataCallback<CoinMainResultModel>() {
                @Override
                public void onDataCallback(CoinMainResultModel coinMainResultModel) {
                    handleCoinMain(coinMainResultModel);
                }

                public void handleCoinMain(CoinMainResultModel coinMainResultModel) {
                    dismissLoadingView();
                    // Only a pull-up starts the refresh indicator, so only then is it completed
                    // here.
                    if (loadingMore) {
                        refreshScrollView.onRefreshComplete();
                    }
                    if (coinMainResultModel != null && ResponseUtils.isSuccess(coinMainResultModel.getStatus())
                            && coinMainResultModel.getData() != null) {
                        balanceText.setText(String.valueOf(coinMainResultModel.getData().getBalance()));
                        List<CoinMainListModel> dataList = coinMainResultModel.getData().getData();
                        if (coinMainResultModel != null && coinMainResultModel.getData() != null && dataList != null) {
                            int size = dataList.size();
                            if (loadingMore) {
                                if (size == 0) {
                                    showNoMoreData();
                                }
                            }
                            // Worked example: a first page of 20 rows moves offset from 0 to 20. A
                            // pull-up then asks for offset 20, and 5 rows move it to 25. A further
                            // pull-up that returns 0 rows shows the toast and leaves offset at 25.
                            offset += size;
                            if (!loadingMore) {
                                // A first page takes the response's list object itself; later
                                // pages add into that same object.
                                coinMainList = dataList;
                            } else {
                                coinMainList.addAll(dataList);
                            }

                            // The adapter is rebuilt on every response instead of being notified
                            // of changes.
                            CoinMainListAdapter adapter = new CoinMainListAdapter(getContext(), coinMainList);
                            listView.setAdapter(adapter);
                            // Taken together, the two branches show the list whenever the page has
                            // rows, whatever the balance. The empty view appears only when both
                            // the balance and the page size are zero. A nonzero balance with an
                            // empty page leaves visibility as it was.
                            if ((coinMainResultModel.getData().getBalance() != 0 && size != 0)
                                    || (coinMainResultModel.getData().getBalance() == 0 && size != 0)) {
                                hideEmptyView();
                                listView.setVisibility(View.VISIBLE);
                            } else if (coinMainResultModel.getData().getBalance() == 0 && size == 0) {
                                // An empty string selects emptyView1 in showEmptyView.
                                showEmptyView("");
                                listView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
            coinMainRequest.build().start();
        } else if (exchangeHistoryTab.equals(tabType)) {
            if (!loadingMore) {
                exchangeHistoryList = new ArrayList();
                CoinExchangeHistoryListAdapter adapter = new CoinExchangeHistoryListAdapter(getContext(), exchangeHistoryList);
                listView.setAdapter(null);
            }

            CoinExchangeHistoryRequestBuilder coinExchangeHistoryRequester = new CoinExchangeHistoryRequestBuilder();
            coinExchangeHistoryRequester.setLimit(pageSize);
            coinExchangeHistoryRequester.setOffset(offset);
            coinExchangeHistoryRequester.setResultCallback(new DataCallback<CoinExchangeHistoryResultModel>() {
                @Override
                public void onDataCallback(CoinExchangeHistoryResultModel coinExcHistoryResultModel) {
                    handleExchangeHistory(coinExcHistoryResultModel);
                }

                public void handleExchangeHistory(CoinExchangeHistoryResultModel coinExcHistoryResultModel) {
                    dismissLoadingView();
                    if (loadingMore) {
                        refreshScrollView.onRefreshComplete();
                    }
                    // On a null response the empty view appears only if nothing has been loaded,
                    // so a failed pull-up keeps the rows already shown.
                    if (coinExcHistoryResultModel == null) {
                        if (CollectionUtils.isEmpty(exchangeHistoryList)) {
                            showDefaultEmptyView();
                        }
                    } else if (ResponseUtils.isSuccess(coinExcHistoryResultModel.getStatus())
                            && !CollectionUtils.isEmpty(coinExcHistoryResultModel.getData())) {
                        // Reached only for a successful response with at least one row.
                        List<CoinExchangeHistoryDataModel> dataList = coinExcHistoryResultModel.getData();
                        if (coinExcHistoryResultModel != null
                                && !CollectionUtils.isEmpty(coinExcHistoryResultModel.getData())) {
                            int size = dataList.size();
                            if (loadingMore) {
                                if (size == 0) {
                                    showNoMoreData();
                                }
                            }
                            // Advances the paging offset exactly as in the detail tab.
                            offset += size;
                            if (!loadingMore) {
                                exchangeHistoryList = dataList;
                            } else {
                                exchangeHistoryList.addAll(dataList);
                            }

                            CoinExchangeHistoryListAdapter adapter1 = new CoinExchangeHistoryListAdapter(getContext(),
                                    exchangeHistoryList);
                            listView.setAdapter(adapter1);

                            if (dataList != null && size!= 0) {
                                hideEmptyView();
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                showDefaultEmptyView();
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } else if (loadingMore && !CollectionUtils.isEmpty(exchangeHistoryList)) {
                        // A failed or empty response while paging over existing rows only shows
                        // the toast; with no rows yet, the default empty view is shown instead.
                        showNoMoreData();
                    } else {
                        showDefaultEmptyView();
                    }
                }
            });
            coinExchangeHistoryRequester.build().start();
        }
    }

    // Builds the toast text from the application context's resources rather than from the
    // fragment.
    private void showNoMoreData() {
        Toast.makeText(
                AppContextHolder.getAppContext(),
                AppContextHolder.getAppContext().getResources()
                        .getString(R.string.label_text_no_more_data),
                Toast.LENGTH_SHORT).show();
    }

    private void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    // Passes "allDetail", which shows emptyView2. The history tab therefore uses emptyView2, while
    // the detail tab's "" selects emptyView1.
    private void showDefaultEmptyView() {
        showEmptyView("allDetail");
    }

    // Any value other than "allDetail", including the empty string, selects emptyView1.
    private void showEmptyView(String emptyType) {
        if (emptyLayout != null) {
            if ("allDetail".equals(emptyType)) {
                emptyView2.setVisibility(View.VISIBLE);
                emptyView1.setVisibility(View.GONE);
            } else {
                emptyView2.setVisibility(View.GONE);
                emptyView1.setVisibility(View.VISIBLE);
            }
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    // Records a view tracking event, then binds the views; loading itself is left to
    // onStartLoading and onResume.
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        CoinTrackUtils.trackMyCoinView();
        bindViews();
    }

    // Looks views up in mContentView, so it needs the inflated content. Every click and refresh
    // listener is attached here.
    private void bindViews() {
        refreshScrollView = (RefreshableScrollView) mContentView.findViewById(R.id.my_coin_detail);
        listView = (CoinListView)mContentView.findViewById(R.id.ll_main_item);
        balanceText = (TextView) mContentView.findViewById(R.id.coin_main_balance);
        emptyLayout = (LinearLayout) mContentView.findViewById(R.id.ll_main_none);
        emptyView1 = mContentView.findViewById(R.id.ll_empty_view_1);
        emptyView2 = mContentView.findViewById(R.id.ll_empty_view_2);
        goToEarnView = (TextView) mContentView.findViewById(R.id.tv_go_to_earn);
        goToSpendView = mContentView.findViewById(R.id.tv_go_to_spend);
        allDetailItem = (CoinVerticalItemView) mContentView.findViewById(R.id.all_coin_detail);
        historyExchangeItem = (CoinVerticalItemView) mContentView.findViewById(R.id.coin_history_exchange);
        leftTabText = (TextView) mContentView.findViewById(R.id.tv_name_left);
        rightTabText = (TextView) mContentView.findViewById(R.id.tv_name_right);
        leftTabFocus = mContentView.findViewById(R.id.focus_tab_left);
        rightTabFocus = mContentView.findViewById(R.id.focus_tab_right);
        headerCard = (CoinHeaderCard) mContentView.findViewById(R.id.coin_header_info);
        backButton = (ImageView)mContentView.findViewById(R.id.back);
        helpButton = (ImageView)mContentView.findViewById(R.id.txt_help);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinRuleDescActivity.launch(v.getContext());
                CoinTrackUtils.trackMyCoinRule();
            }
        });

        // Both tab items share one listener, which switches on the clicked view's id.
        allDetailItem.setOnClickListener(tabClickListener);
        historyExchangeItem.setOnClickListener(tabClickListener);
        goToEarnView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinTrackUtils.trackEarnBegin();
                CoinEarnActivity.start(v.getContext());
            }
        }));
        goToSpendView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinService.getInstance().getApi().startSpendPage(getContext());
            }
        }));
        // Only pull-up is enabled, which is why onPullDownToRefresh is left empty.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // Setting loadingMore before loadData makes the request use the current offset and
                // the response append to the list.
                loadingMore = true;
                loadData(currentTab);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_coin;
    }

    // Resets paging, then restyles the tabs: the selected one gets color c2 at 18dp with its focus
    // bar shown, the other gets c3 at 14dp. It then sets currentTab, loads that tab and sends the
    // matching tracking event.
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadingMore = false;
            offset = 0;
            switch (v.getId()) {
                case R.id.all_coin_detail:
                    leftTabFocus.setVisibility(View.VISIBLE);
                    rightTabFocus.setVisibility(View.GONE);
                    leftTabFocus.setBackgroundColor(getResources().getColor(R.color.c2));
                    leftTabText.setTextColor(getResources().getColor(R.color.c2));
                    leftTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    rightTabText.setTextColor(getResources().getColor(R.color.c3));
                    rightTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    currentTab = exchangeHistoryTab;
                    // The value that stays in currentTab and is passed to loadData is
                    // allDetailTab.
                    currentTab = allDetailTab;
                    loadData(currentTab);
                    CoinTrackUtils.trackMyCoinExpense();
                    break;
                case R.id.coin_history_exchange:
                    leftTabFocus.setVisibility(View.GONE);
                    rightTabFocus.setVisibility(View.VISIBLE);
                    rightTabFocus.setBackgroundColor(getResources().getColor(R.color.c2));
                    rightTabText.setTextColor(getResources().getColor(R.color.c2));
                    rightTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    leftTabText.setTextColor(getResources().getColor(R.color.c3));
                    leftTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    currentTab = exchangeHistoryTab;
                    loadData(currentTab);
                    CoinTrackUtils.trackMyCoinAccount();
                    break;
                default:
                    break;
            }
        }
    };

    // Reloads the current tab from its first page, and the balance, every time the fragment
    // resumes, including on return from the earn, spend or rule screens.
    @Override
    public void onResume() {
        super.onResume();

        loadingMore = false;
        offset = 0;
        loadData(currentTab);
    }
}
