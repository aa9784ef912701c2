/*
 * Shows one flash-sale topic's goods as a paged pull-to-refresh list, with a countdown header and
 * a floating copy of that header that appears once the list is scrolled. Topic, store, brand,
 * refresh interval and business type come from the arguments bundle; each fetched page replaces
 * goodsList. After each page arrives, a weak-reference handler starts a repeating stock request.
 * Remind status is requested again on resume and after a subscription succeeds. Stock and remind
 * answers are merged into goodsList by goods key, and the adapter is then notified. The countdown
 * drives both header containers, each goods item's timer state and the parent tab's title.
 */
package com.galvalio.brand.food.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel;
import com.galvalio.brand.food.adapter.FoodFlashBuyGoodsListAdapter;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.brand.food.view.FoodFlashBuyTipsContainer;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 围餐下限时抢购列表view
 */
public class FoodFlashBuyListFragment extends AsyncLoadListFragment<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> {

    private final int modePullDown = 0;
    private final int modePullUp = 1;

    /**
     * Static, so every instance of this fragment shares one value, and whichever instance read its
     * arguments last sets it; the stock handler multiplies it by 1000 to get a delay in
     * milliseconds.
     */
    private static int refreshIntervalSec;//库存刷新频率(秒)
    /**
     * Static like refreshIntervalSec: newArguments and readArguments both write it, and
     * createAdapter and subscribeGoodsNotify read whatever was stored most recently.
     */
    private static int bizType;
    /**
     * Created in the constructor, so the Handler binds to the Looper of the thread that constructs
     * the fragment.
     */
    private final StockRefreshHandler refreshHandler;
    private FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topicItem;//入参栏目数据
    /**
     * Holds only the most recently fetched page, not every page loaded so far, so stock and remind
     * requests cover just those items.
     */
    private List<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> goodsList;
    private FoodFlashBuyTipsContainer topTipsContainer;//列表头部的栏目提示容器
    private FoodFlashBuyTipsContainer floatingTipsContainer;//滚动后显示的悬浮栏目提示容器
    private FoodFlashBuyGoodsListAdapter goodsAdapter;//列表adapter

    private String brandId;
    private String storeId;
    private ListView listView;
    private CountDown countdownTimer;//倒计时工具类
    private CountDown.CountDownListener countdownListener;//倒计时回调函数
    private DataCallback<BrandFlashSaleStockModel> stockCallback;//库存刷新回调函数
    private DataCallback<BrandFlashSaleRemindStatusModel> remindCallback;//商品提醒状态回调函数
    private DataCallback<FoodFlashBuyNotificationResponseModel> subscribeCallback;//商品预约（抢购提醒）回调函数
    /**
     * These two keys, and the literal "store_id", "brand_id" and "bizType" keys, must match
     * between newArguments and readArguments.
     */
    private static String ARG_ITEM_MODEL = "list_item_model";
    private static String ARG_REFRESH_FREQ = "refresh_freq";

    /**
     * Set true in initHeaderViews so the resume right after inflation skips the remind request;
     * onResume clears it, so only later resumes request again.
     */
    private boolean skipNextResumeRefresh; //为true时跳过下一次onResume的刷新
    /**
     * Registered in registerListeners and removed in onDestroyView. After a login succeeds, it
     * finishes actions that were waiting for the user to log in.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(WandaAccountModel account) {
            // Each goods item flagged as needing a notification is subscribed now. The flag is
            // cleared before the request, so a second login success does not subscribe the same
            // item again.
            if (!CollectionUtils.isEmpty(goodsList)) {
                for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel itemModel : goodsList) {
                    if (itemModel == null || !itemModel.isNeedSetNotify()) {
                        continue;
                    }
                    itemModel.setNeedSetNotify(false);
                    subscribeGoodsNotify(hostContext, itemModel);
                }
            }
            // Only the top container is checked, because a reminder that was in progress would
            // have started there.
            if(topTipsContainer.isRequesting()) {
                topTipsContainer.retryReminder();
            }
        }

        @Override
        public void onFailure(String verifyInfo) {
        }
    };

    private Context hostContext;

    /**
     * The handler keeps only a weak reference to this fragment, so posting a delayed message does
     * not hold the fragment in memory.
     */
    public FoodFlashBuyListFragment() {
        refreshHandler = new StockRefreshHandler(this);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        hostContext = getActivity();

        readArguments();

        initHeaderViews(rootView);

        registerListeners();
    }

    private void initHeaderViews(View rootView) {
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The top container is inflated on its own and added as the list's header. The floating
        // one is already in the fragment layout, so it stays in place while the list scrolls.
        topTipsContainer = (FoodFlashBuyTipsContainer) ViewUtils.newInstance(hostContext, R.layout.food_flash_buy_tips_container);
        topTipsContainer.setContainerType(1);//Top类型是指在第一个view部位显示的那个提示框container，
        floatingTipsContainer = (FoodFlashBuyTipsContainer) rootView.findViewById(R.id.suspension_tips_container);
        floatingTipsContainer.setContainerType(0);//Floating类型是指往下滚动之后悬浮显示的提示框container，

        // Any later addHeaderView call shifts list positions, and the scroll listener relies on
        // position 0 being this header.
        listView = ((RefreshableListView) mRefreshView).getRefreshableView();
        listView.addHeaderView(topTipsContainer);

        // Both containers show the same topic, so neither can fall out of step with the other.
        topTipsContainer.bindItem(topicItem);
        floatingTipsContainer.bindItem(topicItem);

        skipNextResumeRefresh = true;
        setupCountdown(topicItem);

        if (getParentFragment() instanceof FoodFlashBuyTabFragment) {
            FoodFlashBuyTabFragment parentFragment = (FoodFlashBuyTabFragment) getParentFragment();
            // Reports the selected tab by promotion id only when the parent is the tab fragment;
            // under any other parent nothing is reported.
            parentFragment.trackTabSelected(topicItem.getPromotionId());
        }
    }

    private void registerListeners() {
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);

        // The two listeners mirror each other, so ticking the reminder box in either container
        // updates the other.
        topTipsContainer.setOnCheckBoxStatusChangedListener(new FoodFlashBuyTipsContainer.OnCheckBoxStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean checked) {
                floatingTipsContainer.setChecked(checked);
            }
        });
        floatingTipsContainer.setOnCheckBoxStatusChangedListener(new FoodFlashBuyTipsContainer.OnCheckBoxStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean checked) {
                topTipsContainer.setChecked(checked);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Passes two flags to the base class: whether the list is now idle, and whether
                // the user is dragging it.
                handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE, scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
                // Position 0 is the top tips header. Once it has scrolled out of view, with
                // firstVisibleItem 1 or more, the floating copy is shown in its place.
                if (firstVisibleItem >= 1) {
                    floatingTipsContainer.setVisibility(View.VISIBLE);
                } else {
                    floatingTipsContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_flash_buy_list_fragment;
    }

    /**
     * 当返回到当前界面的时候需要刷新"正式抢购" or "立即预约"按钮
     */
    @Override
    public void onResume() {
        super.onResume();
        // Remind status is per user, so it is requested only when someone is logged in and this is
        // not the first resume after inflation.
        if (!skipNextResumeRefresh && WandaAccountManager.getInstance().isLogin()) {
            requestRemindStatus();
        }
        skipNextResumeRefresh = false;
    }

    @Override
    protected DataSource<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> createDataSource() {
        return new DataSource<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel>() {
            @Override
            protected List<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> fetchPage(int pageNo, int pageSize) {
                if (topicItem == null || topicItem.getPromotionId() == null) {
                    return null;
                }

                // The fourth argument is the item offset pageNo * pageSize. For example, pageNo 2
                // with page size 10 sends 20 and 2.
                FoodFlashBuyGoodsListModel body = BrandApi.fetchFoodFlashBuyGoods(
                        topicItem.getPromotionId(),
                        storeId,
                        brandId,
                        pageNo * pageSize,
                        pageNo);

                if (body == null || body.getData() == null || body.getData().getList() == null) {
                    return null;
                }
                goodsList = body.getData().getList();
                // Runs before the list is returned, so every item has its promotion id, tab
                // position and timer state before the adapter shows it.
                assignPromotionToGoods();//将promotionId与position赋值给具体栏目商品对象
                updateGoodsTimerStatus();//赋值商品时间状态
                // Each loaded page posts one delayed stock message, for example 5000 ms when
                // refreshIntervalSec is 5. The handler drops duplicate pending messages, so only
                // one refresh chain runs.
                refreshHandler.sendEmptyMessageDelayed(StockRefreshHandler.MSG_REFRESH_STOCK, refreshIntervalSec*1000);//启动定时刷新库存

                return goodsList;
            }
        };
    }

    private void updateGoodsTimerStatus() {
        // Does nothing until setupCountdown has created the timer. Every item on the page gets the
        // same timer state.
        if (countdownTimer != null && !CollectionUtils.isEmpty(goodsList)) {
            for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel goods : goodsList) {
                goods.setTimerStatus(countdownTimer.getState());//赋值商品时间状态
            }
        }
    }

    private void assignPromotionToGoods() {
        if (topicItem == null || CollectionUtils.isEmpty(goodsList)) {
            return;
        }

        // Stays -1 when the parent is not the tab fragment. Otherwise it is the parent's tab index
        // for this topic's promotion id.
        int tabIndex = -1;
        if (getParentFragment() instanceof FoodFlashBuyTabFragment) {
            tabIndex = ((FoodFlashBuyTabFragment)getParentFragment()).getTabIndexByPromotionId(topicItem.getPromotionId());
        }

        for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel goods : goodsList) {
            goods.setPosition(tabIndex);
            goods.setPromotionId(topicItem.getPromotionId());
        }
    }

    private void requestStockRefresh() {
        // goodsList is not null here, because the stock message is posted only after fetchPage has
        // assigned it.
        List<String> goodsSnArray = new ArrayList<>();
        for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel goods : goodsList) {
            goodsSnArray.add(goods.getGoodsSn());
        }

        // The callback is created on the first request and reused after that, so all stock answers
        // go through applyStockData.
        if (stockCallback == null) {
            stockCallback = new DataCallback<BrandFlashSaleStockModel>() {
                @Override
                public void onDataCallback(BrandFlashSaleStockModel result) {
                    handleStock(result);
                }

                public void handleStock(BrandFlashSaleStockModel stockModel) {
                    applyStockData(stockModel);
                }
            };
        }

        BrandApi.loadFlashSaleStock(topicItem.getPromotionId(),
                goodsSnArray,
                stockCallback);

    }

    private void applyStockData(BrandFlashSaleStockModel stockModel) {
        if (stockModel == null || stockModel.getData() == null || stockModel.getData().getList() == null) {
            return;
        }
        // Each stock entry updates the first goods item with the same goodsSn, then stops looking.
        // Entries with no matching goods are ignored.
        for (BrandFlashSaleStockModel.StockModel.ListItemModel stock : stockModel.getData().getList()) {
            if (stock == null) {
                continue;
            }

            for (int i = 0; i < goodsList.size(); ++i) {
                if(goodsList.get(i) == null) {
                    continue;
                }
                String goodsSn = goodsList.get(i).getGoodsSn();
                if(goodsSn == null || !goodsSn.equals(stock.getGoodsSn())) {
                    continue;
                }
                // The numbers arrive as strings; for example "12" becomes 12. If the stock number
                // parses but the total does not, only the stock number is updated.
                try {
                    goodsList.get(i).setStockNum(Integer.parseInt(stock.getStockNum()));
                    goodsList.get(i).setTotalStockNum(Integer.parseInt(stock.getTotalStockNum()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        // Called once after all entries are merged, so the list redraws once rather than once per
        // item.
        refreshAdapter();
    }

    private void refreshAdapter() {
        if(goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void subscribeGoodsNotify(final Context context, FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item) {
        // Created once. The context captured on the first call is the one every later result uses
        // for its toast.
        if (subscribeCallback == null) {
            subscribeCallback = new DataCallback<FoodFlashBuyNotificationResponseModel>() {
                @Override
                public void onDataCallback(FoodFlashBuyNotificationResponseModel data) {
                    handleResult(data);
                }

                public void handleResult(FoodFlashBuyNotificationResponseModel data) {
                    handleSubscribeResult(context, data);
                }
            };
        }

        // The request uses the item's promotion id, the logged-in user's id, the fixed value 1 and
        // the shared static bizType.
        BrandApi.subscribeFoodFlashBuy(item.getPromotionId(),
                WandaAccountManager.getInstance().getUserId(),
                1,
                bizType,
                subscribeCallback);
    }

    private void handleSubscribeResult(Context context, FoodFlashBuyNotificationResponseModel model) {
        // If any level of the response is missing, a generic failure message from resources is
        // shown. Otherwise the server's description is shown, and remind status is requested again
        // so the buttons reflect the new subscription.
        if (model == null || model.getData() == null || model.getData().getInfo() == null) {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        } else {
            showToast(context, model.getData().getInfo().getDesc());
            requestRemindStatus();
        }
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private void requestRemindStatus() {
        // Returns quietly before the first page has loaded or when the page is empty.
        if (CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        List<String> goodsIdArray = new ArrayList<>();
        for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel goods : goodsList) {
            goodsIdArray.add(goods.getGoodsId());
        }

        if (remindCallback == null) {
            remindCallback = new DataCallback<BrandFlashSaleRemindStatusModel>() {
                @Override
                public void onDataCallback(BrandFlashSaleRemindStatusModel result) {
                    handleRemind(result);
                }

                public void handleRemind(BrandFlashSaleRemindStatusModel remindStatusModel) {
                    applyRemindStatus(remindStatusModel);
                }
            };
        }

        BrandApi.loadFlashSaleRemindStatus(topicItem.getPromotionId(),
                goodsIdArray,
                remindCallback);
    }

    private void applyRemindStatus(BrandFlashSaleRemindStatusModel remindStatusModel) {
        if (remindStatusModel == null || remindStatusModel.getData() == null || remindStatusModel.getData().getList() == null) {
            return;
        }
        // Matching works like applyStockData, but by goodsId: the first matching goods item takes
        // the entry's notified flag.
        for (BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel remind : remindStatusModel.getData().getList()) {
            if (remind == null) {
                continue;
            }

            for (int i = 0; i < goodsList.size(); ++i) {
                if(goodsList.get(i) == null) {
                    continue;
                }
                String goodsId = goodsList.get(i).getGoodsId();
                if(goodsId == null || !goodsId.equals(remind.getGoodsId())) {
                    continue;
                }
                try {
                    goodsList.get(i).setIsnotified(remind.getIsnotified());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        refreshAdapter();
    }

    private void syncPromotionStatus() {
        // Runs only when the timer, the topic and the tab-fragment parent all exist.
        if (countdownTimer == null || topicItem == null || !(getParentFragment() instanceof FoodFlashBuyTabFragment)) {
            return;
        }

        // Copies timer states 0, 1 and 2 into the topic's status. Any other state leaves the
        // status unchanged, but the tab title is still updated.
        switch (countdownTimer.getState()) {
            case 0:
                topicItem.setStatus(0);
                break;
            case 1:
                topicItem.setStatus(1);
                break;
            case 2:
                topicItem.setStatus(2);
                break;
        }

        ((FoodFlashBuyTabFragment) getParentFragment()).updateTabTitle(topicItem);
    }

    @Override
    protected BaseListAdapter<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> createAdapter() {
        // The adapter is built from the static bizType, so readArguments must have run before the
        // base class asks for the adapter.
        goodsAdapter = new FoodFlashBuyGoodsListAdapter(bizType);
        return goodsAdapter;
    }

    private void setupCountdown(final FoodFlashBuyTopicModel.TopicDataModel.ListItemModel item) {
        // When a timer already exists it is cancelled and given new thresholds, so two countdowns
        // never run on one timer. A new timer takes the parent tab's server time, or 0 when the
        // parent is not the tab fragment.
        if (countdownTimer != null) {
            countdownTimer.cancel();//需要重置countdownTimer内部的倒计时
            countdownTimer.setThresholds(item.getStartTime(), item.getEndTime());
        } else {
            long currentServerTime = 0l;
            if (getParentFragment() instanceof FoodFlashBuyTabFragment) {
                FoodFlashBuyTabFragment parentFragment = (FoodFlashBuyTabFragment)getParentFragment();
                currentServerTime = parentFragment.getCurrentServerTime();
            }
            countdownTimer = new CountDown(item.getStartTime(), item.getEndTime(), currentServerTime);
        }
        // State 2 means the sale has already ended. In that case no listener is attached, and the
        // containers show 0 once.
        if (countdownTimer.getState() != 2) {
            countdownListener = new CountDown.CountDownListener() {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment is detached, so updates stop once it is
                    // no longer added or a container is missing.
                    if (!isAdded() || topTipsContainer == null || floatingTipsContainer == null) {
                        return;
                    }

                    if (countdownTimer.getState() == 0) {
                        // Before the start, the remaining time counts toward the start time; after
                        // it, toward the end time. For example, a start of 10000 with 4000 elapsed
                        // shows 6000.
                        Long leftTimeInCounter = item.getStartTime() - countdownTimer.getElapsed();
                        topTipsContainer.updateCountdown(
                                getResources().getString(R.string.promotion_not_start_label), leftTimeInCounter);
                        floatingTipsContainer.updateCountdown(
                                getResources().getString(R.string.promotion_not_start_label), leftTimeInCounter);
                    } else {
                        Long leftTimeInCounter = item.getEndTime() - countdownTimer.getElapsed();
                        topTipsContainer.updateCountdown(
                                getResources().getString(R.string.promotion_has_start_label), leftTimeInCounter);
                        floatingTipsContainer.updateCountdown(
                                getResources().getString(R.string.promotion_has_start_label), leftTimeInCounter);
                    }
                }

                @Override
                public void onFinish() {
                    if (!isAdded() || topTipsContainer == null || floatingTipsContainer == null) {
                        return;
                    }
                    // The first phase ends when the start is reached, and the timer restarts to
                    // count toward the end. When the end is reached, state 2 stops the timer and
                    // both containers show 0.
                    countdownTimer.cancel();
                    if (countdownTimer.getState() != 2) {
                        //进行中~>已结束 或者 (未开始~>进行中)
                        countdownTimer.start();
                    } else {
                        //进行中的最后一个tick为0
                        topTipsContainer.updateCountdown(getResources().getString(R.string.promotion_has_start_label), 0L);
                        floatingTipsContainer.updateCountdown(getResources().getString(R.string.promotion_has_start_label), 0L);
                    }
                    // The remind checkbox is hidden after either phase change: once the sale has
                    // started there is nothing left to be reminded of.
                    topTipsContainer.getRemindCheckBoxContainer().setVisibility(View.GONE);
                    floatingTipsContainer.getRemindCheckBoxContainer().setVisibility(View.GONE);
                    updateGoodsTimerStatus();//赋值商品时间状态
                    refreshAdapter();//栏目变化需要进行相关状态通知
                    syncPromotionStatus();//与tab进行任务状态同步
                }
            };
            countdownTimer.setListener(countdownListener);
            countdownTimer.setTickInterval(1000L);
            countdownTimer.start();
        } else {
            if (topTipsContainer != null && floatingTipsContainer != null) {
                topTipsContainer.updateCountdown(getResources().getString(R.string.promotion_has_start_label), 0L);
                floatingTipsContainer.updateCountdown(getResources().getString(R.string.promotion_has_start_label), 0L);
            }
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        //下拉刷新原始的view就露出来了，需要去掉该view
        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.HOME_EMPTY});
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // The base class hides the footer, and this line also detaches it from the list.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyTips() {
        // Empty results and network errors show the same empty view, and its retry button runs a
        // full reload.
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
    protected void showLoadMoreTips(final View view) {
        TipsViewHelper.createTipsView(view, TipsType.HOME_LOADING_MORE);
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    public boolean isChildScrollable() {
        // Returns false while no list exists. Otherwise it reports whether the list can still
        // scroll, which the enclosing drag layout uses.
        return getListView() != null ? DragLayoutHelper.canScroll(getListView()) : false;
    }

    public static Bundle newArguments(FoodFlashBuyTopicModel.TopicDataModel.ListItemModel item, Long currentServerTime, int refreshFreq, String storeId, String brandId, int bizType) {
        Bundle args = new Bundle();
        // Sets the static bizType now, before the fragment reads its bundle, so an adapter built
        // early already has the value.
        FoodFlashBuyListFragment.bizType = bizType;
        args.putSerializable(ARG_ITEM_MODEL, item);
        args.putInt(ARG_REFRESH_FREQ, refreshFreq);
        args.putString("store_id", storeId);
        args.putString("brand_id", brandId);
        args.putInt("bizType", bizType);
        return args;
    }

    private void readArguments() {
        // Without arguments, every field keeps its previous value, and topicItem stays null, so
        // fetchPage returns nothing.
        if (getArguments() != null) {
            topicItem = (FoodFlashBuyTopicModel.TopicDataModel.ListItemModel) getArguments().getSerializable(ARG_ITEM_MODEL);
            refreshIntervalSec = getArguments().getInt(ARG_REFRESH_FREQ);
            storeId = getArguments().getString("store_id");
            bizType = getArguments().getInt("bizType");
            brandId = getArguments().getString("brand_id");
        }
    }

    @Override
    public void onDestroyView() {

        // Stops the repeating stock chain and unregisters the account listener before the base
        // class tears the view down. No more stock requests or login-driven subscriptions reach a
        // destroyed view.
        if(refreshHandler != null) {
            refreshHandler.removeMessages(StockRefreshHandler.MSG_REFRESH_STOCK);
        }
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    //弱引用的handler，定时刷新商品库存数
    private static class StockRefreshHandler extends Handler {
        private WeakReference<FoodFlashBuyListFragment> fragmentRef;
        public final static int MSG_REFRESH_STOCK = 100;

        public StockRefreshHandler(FoodFlashBuyListFragment fragment) {
            fragmentRef = new WeakReference<FoodFlashBuyListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_STOCK:
                    // If the fragment has been collected, nothing is re-posted and the refresh
                    // chain ends.
                    FoodFlashBuyListFragment fragment = fragmentRef.get();
                    if(fragment != null) {
                        // Clears any message still pending, such as one posted by a later page
                        // load. The fragment then refreshes and schedules exactly one next
                        // message.
                        removeMessages(MSG_REFRESH_STOCK);
                        fragment.requestStockRefresh();
                        sendEmptyMessageDelayed(MSG_REFRESH_STOCK, refreshIntervalSec * 1000);
                    }
                    break;
            }
        }

    }

}
