/*
 * Lists the goods of a one-yuan-buy promotion for one store, using AsyncLoadListFragment's paging.
 * fetchPage in createDataSource loads a page, keeps the items in goodsList and the promotion data
 * in activityInfo, and records the local-to-server clock offset. It also stamps the promotion id,
 * status and position onto the items and posts header, countdown, notify-bar and title updates to
 * the UI thread. Each fetch schedules OneBuyRefreshHandler, which keeps requesting live stock for
 * goodsList every refreshIntervalSeconds; applyStockData writes the numbers into matching items
 * and redraws the list. The CountDown drives the header's time text and hides the notify bar once
 * its threshold no longer holds. When it finishes, it restarts, reloads or shows an end tip.
 */
package com.galvalio.brand.food.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel.StockModel;
import com.galvalio.brand.food.adapter.FoodOneBuyGoodsListAdapter;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel.GoodsListDataModel;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel.GoodsListDataModel.InfoModel;
import com.galvalio.brand.food.view.FoodOneBuyNotifyContainer;
import com.galvalio.brand.food.view.FoodOneBuyTopContainer;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 餐饮一元购商品列表
 */
public class FoodOneBuyListFragment extends AsyncLoadListFragment<GoodsListDataModel.ListItemModel> {

    private RefreshableListView refreshableList;

    private FoodOneBuyTopContainer topContainer;
    private FoodOneBuyNotifyContainer notifyContainer;

    /**
     * Stays empty when the arguments carry no store id.
     */
    private String storeId = "";

    private FoodOneBuyGoodsListAdapter goodsAdapter;

    /**
     * Replaced on every successful fetch. Stock polling and timer-status updates only touch the
     * items of the latest page.
     */
    private List<GoodsListDataModel.ListItemModel> goodsList;

    private CountDown countdownTimer;

    private InfoModel activityInfo;

    private CountDown.CountDownListener countdownListener;

    /**
     * Local time minus server time in milliseconds, set on each fetch that carries promotion info.
     */
    private long serverTimeOffset;

    private boolean isListInitialized;

    private boolean isInitialized = false;

    private Context context;

    private String promotionId;

    private int promotionStatus;

    private String activityTitle;

    // 刷新间隔（秒）
    private static int refreshIntervalSeconds;

    // 数据刷新Handler
    private final OneBuyRefreshHandler refreshHandler = new OneBuyRefreshHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        CaterStats.trackOneYuanHomeSw();
    }

    @Override
    public void onStop() {
        super.onStop();
        CaterStats.trackOneYuanHomeBack();
    }

    // 账号变更监听
    private AccountChangeListener accountListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel model) {
            // 登录成功后，只有Notification Bar中用户点击提交预约通知按钮，需要提交预约请求到服务器
            if (notifyContainer.isNotificationSet()) {
                // Only a reminder the user requested from the notify bar before logging in is
                // submitted. The flag is then cleared, so a later login does not submit it again.
                notifyContainer.submitNotify();
                notifyContainer.setNotificationSet(false);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(String errMsg) {

        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Cached for inflating the header and notify bar and for the default title string, so it
        // must be set before initListView.
        context = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.storeId = bundle.getString("intent_extra_store_id", "");
        }

        initListView();
        registerAccountListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_one_buy_list_fragment;
    }

    /**
     * 初始化列表View
     */
    private void initListView() {
        // Only pull-down is enabled; loading further pages is left to the base class.
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshableList = (RefreshableListView) mRefreshView;

        addTopHeader();

        initNotifyBar();

        // Scroll events are forwarded to handleScrollState and handleScroll. The state is reduced
        // to two flags: idle, and finger-dragging.
        refreshableList.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                boolean isListIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                boolean isScrolling = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                handleScrollState(isListIdle, isScrolling);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        isListInitialized = true;
    }
    
    private void initNotifyBar() {
        notifyContainer = FoodOneBuyNotifyContainer.inflate(context);
        // The bar is added with BOTTOM gravity, so it overlays the list; updateListBottomMargin
        // keeps the list clear of it.
        FrameLayout contentView = ((FrameLayout) mContentView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.addView(notifyContainer, layoutParams);
        
        // 必须measure一下，再设置Margin，否则getMeasuredHeight返回0
        int targetWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        notifyContainer.measure(targetWidthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 根据提醒预约的距活动开始的时间条件，更新列表的BottomMargin, 保证不遮挡底部的notification bar
     */
    private void updateListBottomMargin() {
        // isShown is also false when an ancestor is hidden. The margin then drops to 0, so the
        // list reaches the bottom.
        if (notifyContainer.isShown()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshableList.getRefreshableView().getLayoutParams();
            // Uses the height measured once in initNotifyBar, not a fresh measurement.
            layoutParams.bottomMargin = notifyContainer.getMeasuredHeight();
            refreshableList.getRefreshableView().setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshableList.getRefreshableView().getLayoutParams();
            layoutParams.bottomMargin = 0;
            refreshableList.getRefreshableView().setLayoutParams(layoutParams);
        }
    }

    /**
     * 添加HeaderView
     */
    private void addTopHeader() {
        topContainer = (FoodOneBuyTopContainer) ViewUtils.newInstance(context, R.layout.food_one_buy_top_container);
        // Added as a list header, so the promotion banner scrolls with the goods.
        refreshableList.getRefreshableView().addHeaderView(topContainer);
    }

    @Override
    protected DataSource<GoodsListDataModel.ListItemModel> createDataSource() {
        return new DataSource<GoodsListDataModel.ListItemModel>() {
            @Override
            protected List<GoodsListDataModel.ListItemModel> fetchPage(int pageIndex, int pageSize) {
                // The first argument is pageIndex * pageSize. Example: page 2 with size 10 passes
                // 20.
                FoodOneBuyGoodsListModel listModel = BrandApi.fetchFoodOneBuyGoods(pageIndex * pageSize, pageIndex, storeId);
                // A missing model, data or list returns null, and no stock refresh is scheduled.
                if (listModel != null && listModel.getData() != null && listModel.getData().getList() != null) {
                    goodsList = listModel.getData().getList();
                    activityInfo = listModel.getData().getInfo();
                    if (activityInfo != null) {
                        // The offset is set before setupCountdown runs, because a new CountDown
                        // reads getCurrentServerTime.
                        syncServerTime(activityInfo.getServerTime());
                        // View work is posted to the UI thread and runs later. The promotion
                        // fields below are assigned immediately.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                topContainer.bindInfo(activityInfo);
                                setupCountdown(activityInfo);
                                notifyContainer.bindInfo(activityInfo);
                                
                                updateListBottomMargin();
                            }
                        });

                        // If a later fetch has no info, promotionId and promotionStatus keep their
                        // previous values and are still stamped onto the new items.
                        promotionId = activityInfo.getPromotionId();
                        promotionStatus = activityInfo.getStatus();
                        activityTitle = TextUtils.isEmpty(activityInfo.getActivityTitle()) ? context.getString(R.string.food_one_yuan_buy) : activityInfo.getActivityTitle();
                        setActivityTitle(activityTitle);
                    }

                    // Example: a page of three items gets positions 0, 1, 2; positions restart at
                    // 0 on every page.
                    if (!TextUtils.isEmpty(promotionId)) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).setPromotionId(promotionId);
                            goodsList.get(i).setStatus(promotionStatus);
                            goodsList.get(i).setPosition(i);
                        }
                    }

                    // 获取刷新间隔
                    refreshIntervalSeconds = (activityInfo == null || activityInfo.getRefreshFreq() <= 0 ? 5 : activityInfo.getRefreshFreq());

                    // Example: a missing or non-positive frequency gives 5 s, so the first stock
                    // request is due 5000 ms later. Every fetch posts another message, and the
                    // handler removes pending duplicates when it runs.
                    refreshHandler.sendEmptyMessageDelayed(OneBuyRefreshHandler.ID_REFRESH_DATA, refreshIntervalSeconds * 1000);

                    return goodsList;
                } else {
                    return null;
                }
            }
        };
    }

    /**
     * 刷新单品列表中的活动状态
     */
    private void refreshTimerStatuses() {
        // Nothing to update before a countdown exists or when the latest page is empty.
        if (countdownTimer == null || CollectionUtils.isEmpty(goodsList)) {
            return;
        }

        for (GoodsListDataModel.ListItemModel goodsItem : goodsList) {
            // Every item gets the same timer state, so the adapter can render the current phase.
            goodsItem.setTimerStatus(countdownTimer.getState());
        }
    }

    /**
     * 设置活动标题
     */
    private void setActivityTitle(final String title) {
        // Posted because the caller runs inside fetchPage.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle(title);
            }
        });
    }

    /**
     * 请求活动商品的实时库存
     */
    private void requestStockUpdate() {
        // Goods numbers are collected in list order, one per item.
        List<String> targetGoodsIdlist = new ArrayList<String>();
        for (GoodsListDataModel.ListItemModel model : goodsList) {
            targetGoodsIdlist.add(model.getGoodsSn());
        }

        // The callback is created once and reused for every poll.
        if (stockCallback == null) {
            stockCallback = new DataCallback<BrandFlashSaleStockModel>() {
                @Override
                public void onDataCallback(BrandFlashSaleStockModel model) {
                    applyStockData(model);
                }
            };
        }
        BrandApi.loadFlashSaleStock(promotionId, targetGoodsIdlist, stockCallback);
    }

    private DataCallback<BrandFlashSaleStockModel> stockCallback;

    private void applyStockData(BrandFlashSaleStockModel stockModel) {
        if (stockModel == null || stockModel.getData() == null || stockModel.getData().getList() == null) {
            return;
        }

        for (StockModel.ListItemModel stockListItem : stockModel.getData().getList()) {
            if (stockListItem == null) {
                continue;
            }

            // Linear scan per stock entry; the first item with an equal goods number wins, and
            // null items or null numbers are skipped.
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i) == null) {
                    continue;
                }

                String goodsId = goodsList.get(i).getGoodsSn();
                if (goodsId != null && goodsId.equals(stockListItem.getGoodsSn())) {
                    try {
                        // If the stock number parses but the total does not, the stock number is
                        // still updated and the total keeps its old value.
                        goodsList.get(i).setStockNum(Integer.parseInt(stockListItem.getStockNum()));
                        goodsList.get(i).setTotalStockNum(Integer.parseInt(stockListItem.getTotalStockNum()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        // The adapter is redrawn even when no item matched.
        notifyAdapterChanged();
    }

    /**
     * 刷新商品列表
     */
    private void notifyAdapterChanged() {
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void registerAccountListener() {
        ServiceLocator.getService().getNavigator().addAccountChangeListener(accountListener);
    }

    @Override
    protected BaseListAdapter2<GoodsListDataModel.ListItemModel> createAdapter() {
        // Kept in a field so notifyAdapterChanged can redraw it after stock or timer changes.
        goodsAdapter = new FoodOneBuyGoodsListAdapter();
        return goodsAdapter;
    }

    private void setupCountdown(final InfoModel info) {
        // An existing timer is stopped and given new thresholds instead of being replaced. A new
        // one starts from the estimated server time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.setThresholds(info.getStartTime(), info.getEndTime());
        } else {
            long currentServerTime = getCurrentServerTime();
            countdownTimer = new CountDown(info.getStartTime(), info.getEndTime(), currentServerTime);
        }

        // 状态：0 未开始，2 已结束
        if (countdownTimer.getState() != 2) {
            // The listener is rebuilt on every call and captures the info passed in, so ticks use
            // the latest start and end times.
            countdownListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long second) {
                    // Ticks and finishes that arrive after the fragment is detached are ignored.
                    if (!isAdded() || topContainer == null) {
                        return;
                    }
                    
                    if (countdownTimer.getState() == 0) {
                        // Before the start, the header counts down startTime minus the timer's
                        // elapsed value; after it, endTime minus that value.
                        Long totalSecond = info.getStartTime() - countdownTimer.getElapsed();
                        topContainer.setTimeInfo(getResources().getString(R.string.promotion_not_start_label2), totalSecond);
                        
                        // 如果notificationBar页面在显示，但是条件不满足，则隐藏
                        if (notifyContainer.isShown() && !notifyContainer.isDurationOverThreshold(second)) {
                            notifyContainer.setVisibility(View.GONE);
                            updateListBottomMargin();
                        }
                    } else {
                        Long totalSecond = info.getEndTime() - countdownTimer.getElapsed();
                        topContainer.setTimeInfo(getResources().getString(R.string.promotion_has_start_label2), totalSecond);
                    }
                }

                @Override
                public void onFinish() {
                    if (!isAdded() || topContainer == null) {
                        return;
                    }

                    // Cancels first; while the state isn't 2, the same timer is started again.
                    countdownTimer.cancel();
                    if (countdownTimer.getState() != 2) {
                        countdownTimer.start();
                    } else {
                        topContainer.setTimeInfo(getResources().getString(R.string.one_yuan_game_over), 0);
                        // A non-empty next-scene time reloads the whole list. Otherwise the end
                        // tip is shown over the content.
                        if (!TextUtils.isEmpty(activityInfo.getNextSceneTime())) {
                            refreshData();
                        } else {
                            // 活动结束，显示活动结束提示
                            EmptyTipsHelper.showEmpty(mContentView, getString(R.string.one_yuan_game_over), null);
                        }
                    }

                    // 活动状态变化，刷新单品列表中的状态
                    refreshTimerStatuses();

                    // 刷新单品列表
                    notifyAdapterChanged();
                }
            };
            countdownTimer.setListener(countdownListener);
            // 设置触发间隔为1秒
            countdownTimer.setTickInterval(1000L);
            countdownTimer.start();
        } else {
            // Already ended when bound: no listener is set and the header shows the label with 0.
            if (topContainer != null) {
                topContainer.setTimeInfo(getResources().getString(R.string.promotion_has_start_label), 0);
            }
        }
    }

    /**
     * 计算本地时间和服务器时间的差值
     */
    private void syncServerTime(long serverTime) {
        // Example: local 1,000,500 ms and server 1,000,000 ms give an offset of 500.
        serverTimeOffset = System.currentTimeMillis() - serverTime;
    }

    /**
     * 获取根据时间差推算的服务器时间
     */
    public long getElapsedSinceSync() {
        // Subtracting the offset from local time estimates the server clock.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    /**
     * 获取当前更新后的本地计算出来的服务器时间
     */
    public long getCurrentServerTime() {
        // 差值在0~3秒之间时直接使用本地时间
        if (serverTimeOffset >= 0 && serverTimeOffset <= 3000) {
            // Example: an offset of 500 uses local time as is; 5000 returns local − 5000; −2000
            // falls to the else branch and returns local + 2000.
            return System.currentTimeMillis();
        } else {
            return getElapsedSinceSync();
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Clears a HOME_EMPTY tip left from an earlier load before reloading.
        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.HOME_EMPTY});
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // The bottom view is also detached as a list footer, not just hidden.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyTips() {
        // Empty and network-error cases show the same home tip; its retry calls requestLoad.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showNetworkErrorTips() {
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadMoreTips(View bottomView) {
        TipsViewHelper.createTipsView(bottomView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean isChildScrollable() {
        // Reports false until a list view exists.
        return getListView() != null ? DragLayoutHelper.canChildScroll(getListView()) : false;
    }

    @Override
    public void onDestroyView() {
        // cancel handler
        if (refreshHandler != null) {
            // Each handled message reschedules itself, so any pending one would keep polling;
            // removing them stops stock requests once the view is gone.
            refreshHandler.removeMessages(OneBuyRefreshHandler.ID_REFRESH_DATA);
        }
        super.onDestroyView();
    }

    /**
     * 活动数据刷新Handler
     */
    private static class OneBuyRefreshHandler extends Handler {

        /**
         * Held weakly, so a queued message does not keep the fragment alive.
         */
        private WeakReference<FoodOneBuyListFragment> fragmentRef;

        public static final int ID_REFRESH_DATA = 100;

        public OneBuyRefreshHandler(FoodOneBuyListFragment fragment) {
            this.fragmentRef = new WeakReference<FoodOneBuyListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ID_REFRESH_DATA: {
                    FoodOneBuyListFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        // Drops the extra messages queued by repeated fetches, so only one polling
                        // chain continues.
                        removeMessages(ID_REFRESH_DATA);

                        // 开始刷新库存数据
                        fragment.requestStockUpdate();

                        // Reads the static interval, so the delay follows the frequency from the
                        // most recent fetch.
                        sendEmptyMessageDelayed(OneBuyRefreshHandler.ID_REFRESH_DATA, refreshIntervalSeconds * 1000);
                    }
                }

                default:
                    break;
            }
        }
    }
}
