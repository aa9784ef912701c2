/*
 * Shows a pull-to-refresh list of one store's flash-buy goods with an advertise banner as the list
 * header. onInflated reads the store id, builds the list and the banner header, and fetches the
 * banner on a background thread, posting the result to the UI thread. The data loader fetches
 * goods, sets the page title, copies the promotion id onto each item and, when that id is
 * non-empty, starts a scheduled task that polls stock numbers and merges them into goodsList
 * before refreshing the adapter. Polling is shut down in onStop and onDestroyView, and restarted
 * in onResume once a stop has shut it down.
 */
package com.galvalio.o2o.business.food.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel.StockModel;
import com.galvalio.o2o.business.food.adapter.FoodGoodsAdapter;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel.GoodsListDataModel.InfoModel;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FoodOneBuyListFragment extends AsyncLoadListFragment<ListItemModel> {

    /**
     * Items of the latest successful load; the poller reads their goods serial numbers and
     * applyStockUpdate writes stock counts into these same objects.
     */
    private List<ListItemModel> goodsList;
    private FoodGoodsAdapter adapter;
    private RefreshableListView listView;
    private String storeId = "";
    private String activityTitle;
    private Context context;
    private boolean headerInitialized;
    private AdvertiseListContainer advertiseContainer;
    private RelativeLayout advertiseLayout;
    private String promotionId;
    /**
     * Polling period in seconds, taken from the response's refresh frequency, or 5 when that is
     * zero or negative.
     */
    private int refreshInterval;
    private ScheduledExecutorService stockScheduler;
    /**
     * Set when onStop shuts down an existing scheduler; nothing sets it back to false, so every
     * later resume restarts polling.
     */
    private boolean pollingPaused = false;

    @Override
    public void onResume() {
        super.onResume();
        FoodFlashBuyNotifyHelper.onPageResume();
        // A shut-down executor accepts no new tasks, so resuming needs startStockPolling to build
        // a fresh one.
        if (pollingPaused) {
            startStockPolling();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FoodFlashBuyNotifyHelper.onPageStop();
        if (null != stockScheduler) {
            // shutdownNow drops pending runs and interrupts a poll in progress.
            stockScheduler.shutdownNow();
            pollingPaused = true;
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        context = getContext();

        Bundle bundle = getArguments();
        // Without arguments no list, header or banner setup runs, so listView and
        // advertiseContainer stay null.
        if (bundle != null) {
            storeId = bundle.getString("intent_extra_store_id", "");
            initListView();
            initAdvertiseClickListener();
            requestAdvertise(true);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.food_one_buy_list_fragment;
    }

    /**
     * The loading tips shown here are hidden again in onAdvertiseLoaded.
     */
    private void requestAdvertise(boolean showTipsess) {
        if (showTipsess) {
            TipsHelper.showTips(mContentView, TipsType.LOADING);
        }
        fetchAdvertiseInBackground();
    }

    /**
     * 后台加载广告
     */
    private void fetchAdvertiseInBackground() {
        // The network request runs off the UI thread; its result, possibly null, is handed back
        // through ToastUtils2.runOnUiThread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final AdvertiseV1ResponseModel response = ApiClient.getAdvertise("");

                ToastUtils2.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        onAdvertiseLoaded(response);

                    }
                });

            }
        }).start();
    }

    private void onAdvertiseLoaded(AdvertiseV1ResponseModel response) {
        // The result can arrive after the fragment is detached, and then no view work is done.
        if (!isAdded()) {
            return;
        }

        mPullRefreshView.onRefreshComplete();
        TipsHelper.hideTips(mContentView, new TipsType[] {});

        if (response != null) {
            List<AdvertisePlanModel> plans = response.getPlans();
            if (!CollectionUtils.isEmpty(plans)) {
                advertiseContainer.setData(plans);
                advertiseContainer.setVisibility(View.VISIBLE);
                return;
            }
        }

        // With no response or an empty plan list the banner is both hidden and removed from the
        // list's headers.
        advertiseContainer.setVisibility(View.GONE);
        listView.getRefreshableView().removeHeaderView(advertiseContainer);
    }

    private void initListView() {

        mPullRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The cast requires the layout's pull-to-refresh view to be a RefreshableListView.
        listView = (RefreshableListView) mPullRefreshView;

        initAdvertiseHeader();

        listView.getRefreshableView().addHeaderView(advertiseContainer);

        listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The handler receives two flags: whether scrolling stopped and whether a touch
                // scroll began.
                handleScrollStateChanged(scrollState == SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL == scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                FoodOneBuyListFragment.this.handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        headerInitialized = true;
    }

    private void initAdvertiseHeader() {
        advertiseContainer = (AdvertiseListContainer) ViewUtils.newInstance(context, R.layout.brand_advertise_list_container);
        advertiseContainer.getViewPager().setBackgroundResource(R.drawable.brand_default_img_black_16_9);

        advertiseLayout = (RelativeLayout) advertiseContainer.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();
        advertiseLayout.setLayoutParams(params);

        // The banner height follows the screen width at a 3.2 ratio; a 1080 px wide screen gives
        // 1080 / 3.2 = 337.5, truncated to 337 px.
        params.height =  (int) (ScreenUtils.getScreenWidth(getActivity()) / 3.2);
        advertiseLayout.setLayoutParams(params);
    }

    @Override
    protected DataLoader<ListItemModel> createDataLoader() {
        return new DataLoader<ListItemModel>() {
            @Override
            protected List<ListItemModel> loadData(int start, int end) {
                // The first request argument is the product start * end; for example, start 2 and
                // end 10 send 20.
                FoodFlashBuyGoodsListModel listModel = ApiClient.getFlashBuyGoodsList(start * end, start, storeId);
                // If any level of the response is missing, null is returned and goodsList, title,
                // promotion id and polling stay as they were.
                if (listModel != null && listModel.getData() != null && listModel.getData().getList() != null) {
                    goodsList = listModel.getData().getList();
                    InfoModel infoModel = listModel.getData().getInfo();
                    // The title falls back to a string resource when info is absent or its title
                    // is empty.
                    activityTitle = infoModel == null || TextUtils.isEmpty(infoModel.getActivityTitle()) ? context.getString(R.string.food_one_yuan_buy) : infoModel.getActivityTitle();
                    // setTitle is posted to the UI thread through updateTitle, because this method
                    // is the loader's data-loading callback.
                    updateTitle(activityTitle);
                    promotionId = infoModel == null ? null : infoModel.getPromotionId();
                    // A non-empty promotion id implies infoModel was non-null, so the refresh
                    // frequency below can be read safely.
                    if (!TextUtils.isEmpty(promotionId)) {
                        for (ListItemModel item : goodsList) {
                            item.setPromotionId(promotionId);
                        }
                        // A refresh frequency of 3 gives a poll every 3000 ms; 0 or -1 gives 5000
                        // ms.
                        refreshInterval = infoModel.getRefreshFreq() <= 0 ?
                                5 : infoModel.getRefreshFreq();
                        startStockPolling();
                    }
                    return goodsList;
                }
                return null;
            }
        };
    }

    private void updateTitle(final String title) {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle(title);
            }
        });
    }


    /**
     * Periodically requests the stock numbers of the listed goods and applies them on the UI thread.
     */
    private void startStockPolling() {
        // Shutting down any earlier scheduler first keeps a single polling task running, since
        // every load with a promotion id and every resume after a stop calls this method.
        if (stockScheduler != null) {
            stockScheduler.shutdownNow();
        }
        stockScheduler = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        stockScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                List<String> goodsSnList = new ArrayList<String>();
                // goodsList is read on each run, so after a reload the poll asks for the serials
                // of the new page.
                for (ListItemModel o : goodsList) {
                    goodsSnList.add(o.getGoodsSn());
                }
                final BrandFlashSaleStockModel stockListModel = ApiClient.getFlashSaleStock(promotionId, goodsSnList);
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyStockUpdate(stockListModel);
                    }
                });
            }
        }, refreshInterval * 1000, refreshInterval * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * For each returned stock item, the first goodsList entry with an equal goods serial gets its
     * stock and total stock updated; entries with a null item or serial are skipped. A null model,
     * data or list changes nothing and does not notify the adapter.
     */
    private void applyStockUpdate(BrandFlashSaleStockModel model) {
        if (model != null && model.getData() != null && model.getData().getList() != null) {
            List<StockModel.ListItemModel> newModelItem = model.getData().getList();
            for (StockModel.ListItemModel item : newModelItem) {
                if (item != null) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i) != null && goodsList.get(i).getGoodsSn() != null
                                && goodsList.get(i).getGoodsSn().equals(item.getGoodsSn())) {
                            try {
                                // If the stock parses but the total does not, the item keeps the
                                // new stock and its old total.
                                goodsList.get(i).setStockNum(Integer.parseInt(item.getStockNum()));
                                goodsList.get(i).setTotalStockNum(Integer.parseInt(item.getTotalStockNum()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Only the first matching entry is updated, so duplicate serials in
                            // goodsList keep their old counts.
                            break;
                        }
                    }
                }
            }
            // The adapter is notified once, after all stock items are merged.
            notifyAdapterChanged();
        }
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void initAdvertiseClickListener() {
        advertiseContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

            @Override
            public void onImageClick(AdvertisePlanModel part) {
                if (part != null) {
                    // The click is reported with the plan's position as a string and an empty
                    // first argument.
                    FoodFlashBuyNotifyHelper.onBannerClick("", String.valueOf(part.getPosition()));
                }
            }
        });
    }

    @Override
    protected BaseListAdapter<ListItemModel> createAdapter() {
        adapter = new FoodGoodsAdapter();
        return adapter;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Hides any tips left by the banner request or an earlier load before the list starts
        // loading.
        TipsHelper.hideTips(mContentView, new TipsType[] {});
    }

    @Override
    protected void onLoadMoreFinished() {
        super.onLoadMoreFinished();
        // The load-more footer is taken off the list once a page finishes loading.
        getListView().removeFooterView(mFooterView);
    }

    @Override
    protected void showEmptyView() {
        // An empty result and an error both show the same retry view, which calls requestLoad.
        EmptyTipsHelper.showRetryView(getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showErrorView() {
        EmptyTipsHelper.showRetryView(getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadingMoreView(View errorView) {
        TipsHelper.showTips(errorView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean canScrollUp() {
        // With no list view yet, the list reports that it cannot scroll up.
        return getListView() != null ? DragLayoutUtils.canScrollUp(getListView()) : false;
    }

    @Override
    public void onDestroyView() {
        // Polling is stopped before the views are torn down, so no further stock requests are
        // scheduled afterwards.
        if (null != stockScheduler) {
            stockScheduler.shutdownNow();
        }
        super.onDestroyView();
    }
}
