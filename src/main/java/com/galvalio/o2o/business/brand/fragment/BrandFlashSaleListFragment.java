/*
 * Shows one flash-sale topic's goods as a pull-to-refresh paged list, with a countdown banner, a
 * periodic stock refresh and per-item reminder subscriptions. The topic and refresh interval come
 * from the arguments Bundle built by createArguments. onInflated reads them, adds the banner
 * header, starts the countdown and registers a login listener. Each successful page load stores
 * the items in goodsList, stamps them with tab index, promotion id and countdown status, and
 * schedules message 100, which re-fetches stock. Stock, reminder and subscription requests run on
 * plain threads and return their results to the UI thread, where they are matched into goodsList
 * and the adapter is notified.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.PagedDataLoader;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.FlashSaleApi;
import com.galvalio.o2o.business.brand.adapter.BrandFlashSaleGoodsAdapter;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleTopicModel;
import com.galvalio.o2o.business.brand.view.BrandFlashSaleTipsContainer;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper;
import com.galvalio.o2o.stat.StatAspect;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BrandFlashSaleListFragment extends AsyncLoadListFragment<ListItemModel> {

    /**
     * Built once by initJoinPoints. onResume creates a join point from it for the statistics
     * advice.
     */
    private static JoinPoint.StaticPart resumeJoinPoint = null;
    private static String refreshIntervalKey;
    private static String itemModelKey;
    private BrandFlashSaleGoodsAdapter adapter;
    private BrandFlashSaleTipsContainer tipsHeader;
    private Context context;
    private BrandFlashSaleTipsContainer suspensionTips;
    private BrandFlashSaleTopicModel.TopicDataModel.ListItemModel topicItem;
    /**
     * Set in onInflated so the first onResume after inflation skips the reminder-status reload,
     * since no goods have been loaded at that point. onResume clears it.
     */
    private boolean skipResumeLoad;
    private CountDownHelper countdown;
    private CountDownHelper.CountDownListener countdownListener;
    /**
     * Holds only the items of the most recent successful page, because loadData replaces it rather
     * than appending. Stock, reminder status and login subscriptions all work from this list.
     */
    private List<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> goodsList;
    private final int stateIdle = 0;
    /**
     * Compared against the raw scroll state. Android's SCROLL_STATE_TOUCH_SCROLL is 1, so this
     * flag is true while the user drags the list.
     */
    private final int stateBusy = 1;
    /**
     * Seconds between stock refreshes, taken from the arguments. It is multiplied by 1000 for
     * Handler delays, so 5 gives 5000 ms.
     */
    private int refreshIntervalSeconds;
    static {
        // Runs before the argument keys are assigned, which is fine because initJoinPoints does
        // not read them.
        initJoinPoints();
        itemModelKey = "list_item_model";
        refreshIntervalKey = "";
    }

    // Static join point for the woven onResume statistics advice.
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandFlashSaleListFragment.java", BrandFlashSaleListFragment.class);
        resumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.brand.fragment.BrandFlashSaleListFragment", "",
                        "", "", "void"), 149);
    }

    /**
     * Handles logins that finish while this fragment is alive. It subscribes reminders for items
     * that were flagged before the user was logged in.
     */
    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onLoginSuccess(WandaAccountModel account) {
            if (!CollectionUtils.isEmpty(goodsList)) {
                for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                    if (item != null && item.isNeedSetNotify()) {
                        // The flag is cleared before the request is sent, so a later login success
                        // does not subscribe the same item again.
                        item.setNeedSetNotify(false);
                        subscribeRemind(context, item);
                    }
                }
            }
        }

        @Override
        public void onLoginFail(String message) {
        }

        @Override
        public void onLoginCancel() {

        }
    };


    public BrandFlashSaleListFragment() {
        super();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        context = getActivity();
        readArguments();
        mPullRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // tipsHeader scrolls with the list as a header row. suspensionTips comes from the fragment
        // layout and receives the same countdown text.
        tipsHeader =
                (BrandFlashSaleTipsContainer) ViewUtils.newInstance(context, R.layout.brand_flash_sale_tips_container);
        suspensionTips = (BrandFlashSaleTipsContainer) contentView.findViewById(R.id.suspension_tips_container);
        ((RefreshableListView) mPullRefreshView).getRefreshableView().addHeaderView(tipsHeader);
        ((RefreshableListView) mPullRefreshView).getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                handleScrollState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE, stateBusy == scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
                // Once the first visible position passes 0, the in-list header is at least partly
                // off screen, so the fixed copy is shown in its place.
                if (firstVisibleItem >= 1) {
                    suspensionTips.setVisibility(View.VISIBLE);
                } else {
                    suspensionTips.setVisibility(View.GONE);
                }
            }

        });
        this.skipResumeLoad = true;
        setupCountdown(topicItem);
        // Registered on the account manager's singleton, so later login results reach this
        // fragment.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        // When the parent is the tab fragment, the tab matching this topic's promotion id is
        // selected.
        if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
            ((BrandFlashSaleTabFragment) getParentFragment()).selectTabById(topicItem.getPromotionId());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_flash_sale_list_fragment;
    }
    
    @Override
    public void onResume() {
        // The finally block makes sure the statistics advice runs even if the body throws.
        JoinPoint joinPoint = Factory.makeJP(resumeJoinPoint, this, this);
        try {
            super.onResume();
            // Reminder state depends on the user, so it is only re-fetched when someone is logged
            // in.
            if (!skipResumeLoad && GalvalioAccountManager.getInstance().isLogin()) {
                loadRemindStatus();
            }
            skipResumeLoad = false;
        } finally {
            StatAspect.aspectOf().afterOnResume(joinPoint);
        }
    }

    // Message 100 refreshes the stock numbers periodically.
    private Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch ( msg.what ) {
                case 100:
                    // Removing pending 100 messages before posting the next one leaves at most one
                    // refresh queued. loadData also posts 100 on every page, so without this step
                    // the refresh loops would multiply.
                    refreshHandler.removeMessages(100);
                    loadStock();
                    // Example: an interval of 10 re-posts the message after 10000 ms. A missing
                    // key makes getInt return 0, which re-posts the message with no delay.
                    refreshHandler.sendEmptyMessageDelayed(100, refreshIntervalSeconds * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected PagedDataLoader<ListItemModel> createDataLoader() {
        // Runs through the loader that the list base class creates. A null return is the result
        // whenever there is no topic, no promotion id or an incomplete response.
        return new PagedDataLoader<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel>() {

            @Override
            protected List<ListItemModel> loadData(int page, int pageSize) {
                if (topicItem != null && topicItem.getPromotionId() != null) {
                    // The fourth argument is an item offset and the fifth is the page number. For
                    // example, page 2 with pageSize 20 sends offset 40 and page 2.
                    BrandFlashSaleGoodsListModel response =
                            FlashSaleApi.getGoodsList(topicItem.getPromotionId(), topicItem.getBrandId(), topicItem.getStoreId(),
                                    page * pageSize, page);
                    if (response != null && response.getData() != null && response.getData().getList() != null) {
                        goodsList = response.getData().getList();
                        // The items are stamped before being returned, so the adapter sees tab
                        // index, promotion id and timer status on first display.
                        updatePromotionInfo();
                        updateTimerStatus();
                        refreshHandler.sendEmptyMessageDelayed(100, refreshIntervalSeconds * 1000);
                        return goodsList;
                    }
                }
                return null;
            }
        };
    }

    /**
     * Copies the countdown's current status onto every loaded item. It is called after each page
     * load and each countdown finish, so the items follow phase changes.
     */
    private void updateTimerStatus() {
        if (countdown != null && !CollectionUtils.isEmpty(goodsList)) {
            for (ListItemModel listItemModel : goodsList) {
                listItemModel.setTimerStatus(countdown.getStatus());
            }
        }
    }

    private void updatePromotionInfo() {
        if (topicItem != null && !CollectionUtils.isEmpty(goodsList)) {
            // -1 stays as each item's position when the parent is not the tab fragment.
            int index = -1;
            if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
                index = ((BrandFlashSaleTabFragment) getParentFragment()).getTabIndex(topicItem.getPromotionId());
            }
            for (ListItemModel listItemModel : goodsList) {
                listItemModel.setPosition(index);
                listItemModel.setPromotionId(topicItem.getPromotionId());
            }
        }
    }

    /**
     * Collects the goods numbers of the current goodsList and requests their stock for this
     * promotion on a new thread. The result is applied on the UI thread.
     */
    private void loadStock() {
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                final List<String> skuIds = new ArrayList<String>();
                for (ListItemModel listItemModel : goodsList) {
                    skuIds.add(listItemModel.getGoodsSn());
                }
                final BrandFlashSaleStockModel response = FlashSaleApi.getStock(topicItem.getPromotionId(), skuIds);
                ThreadUtils.runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        applyStockData(response);
                    }
                });
            }
        }).start();
    }

    /**
     * For each response entry, the first item with an equal goods number gets its stock and total
     * stock, then the inner search stops. Example: an entry with goods number "A", stock "3" and
     * total "10" sets item A to 3 of 10. If either number does not parse, only the stock may
     * already have been set, and the search for that entry ends. The adapter is refreshed once
     * after all entries, and only when the response has a list.
     */
    private void applyStockData(BrandFlashSaleStockModel response) {
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            for (BrandFlashSaleStockModel.StockModel.ListItemModel item : response.getData().getList()) {
                if (item != null) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i) != null) {
                            String goodSn = goodsList.get(i).getGoodsSn();
                            if (goodSn != null && goodSn.equals(item.getGoodsSn())) {
                                try {
                                    goodsList.get(i).setStockNum(Integer.parseInt(item.getStockNum()));
                                    goodsList.get(i).setTotalStockNum(Integer.parseInt(item.getTotalStockNum()));
                                    break;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            notifyAdapterChanged();
        }
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a reminder subscription for the item's promotion and goods id with the current user id
     * on a new thread. The result is then handled on the UI thread.
     */
    private void subscribeRemind(final Context context, final ListItemModel item) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                final BrandFlashBuyNotificationResponseModel response =
                        FlashSaleApi.subscribeRemind(item.getPromotionId(), item.getGoodsId(),
                                GalvalioAccountManager.getInstance().getUserId(), 1);
                ThreadUtils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        handleSubscribeResult(context, response);
                    }
                });
            }
        }).start();
    }

    /**
     * On success, the server's description is shown and reminder status is re-fetched so the list
     * shows the new subscription. Any missing part of the response shows the failure string.
     */
    private void handleSubscribeResult(Context context, BrandFlashBuyNotificationResponseModel response) {
        if (response != null && response.getData() != null && response.getData().getInfo() != null) {
            showToast(context, response.getData().getInfo().getDesc());
            loadRemindStatus();
        } else {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        }
    }

    private void showToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when goodsList is empty. Otherwise it queries reminder status for every loaded
     * goods id and applies the result on the UI thread.
     */
    private void loadRemindStatus() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (!CollectionUtils.isEmpty(goodsList)) {
                    final List<String> goodsIds = new ArrayList<String>();
                    for (ListItemModel listItemModel : goodsList) {
                        goodsIds.add(listItemModel.getGoodsId());
                    }
                    final BrandFlashSaleRemindStatusModel response =
                            FlashSaleApi.getRemindStatus(topicItem.getPromotionId(), goodsIds);
                    ThreadUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            applyRemindStatus(response);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Works like applyStockData but matches by goods id. For the first matching item, it copies
     * the notified flag.
     */
    private void applyRemindStatus(BrandFlashSaleRemindStatusModel response) {
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            for (BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel item : response.getData().getList()) {
                if (item != null) {
                    for (int j = 0; j < goodsList.size(); j++) {
                        if (goodsList.get(j) != null) {
                            String goodsId = goodsList.get(j).getGoodsId();
                            if (goodsId != null && goodsId.equals(item.getGoodsId())) {
                                try {
                                    goodsList.get(j).setIsnotified(item.getIsnotified());
                                    break;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            notifyAdapterChanged();
        }
    }

    /**
     * Copies countdown statuses 0, 1 and 2 onto the topic item, so the tab title can be rebuilt
     * from it. Any other status leaves the topic unchanged, but the title is still updated.
     */
    private void syncPromotionStatus() {
        if (countdown != null && topicItem != null && getParentFragment() instanceof BrandFlashSaleTabFragment) {
            switch ( countdown.getStatus() ) {
                case 0:
                    topicItem.setStatus(0);
                    break;
                case 1:
                    topicItem.setStatus(1);
                    break;
                case 2:
                    topicItem.setStatus(2);
                    break;
                default:
                    break;
            }
            ((BrandFlashSaleTabFragment) getParentFragment()).updateTabTitle(topicItem);
        }
    }

    @Override
    protected BaseListAdapter<ListItemModel> createAdapter() {
        adapter = new BrandFlashSaleGoodsAdapter();
        return adapter;
    }

    /**
     * Reuses an existing helper by stopping it and resetting its times. Otherwise it creates one
     * offset by the tab fragment's corrected server time, or 0 when there is no tab parent. A
     * finished promotion gets no listener, and the banners only show the started label with zero
     * remaining.
     */
    private void setupCountdown(final BrandFlashSaleTopicModel.TopicDataModel.ListItemModel topic) {
        if (countdown != null) {
            countdown.stop();
            countdown.setTime(topic.getStartTime(), topic.getEndTime());
        } else {
            long correctedTime = 0;
            if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
                correctedTime = ((BrandFlashSaleTabFragment) getParentFragment()).getCorrectedServerTime();
            }
            countdown = new CountDownHelper(topic.getStartTime(), topic.getEndTime(), correctedTime);
        }
        // Status 0: not started, 1: running, 2: finished.
        if (countdown.getStatus() != 2) {
            countdownListener = new CountDownHelper.CountDownListener() {

                @Override
                public void onTick(long elapsedTime) {
                    // Ticks can arrive after the fragment is detached or before the views exist.
                    // getResources would fail when the fragment is not added, so the tick is
                    // dropped.
                    if (!isAdded() || tipsHeader == null || suspensionTips == null) {
                        return;
                    }
                    if (countdown.getStatus() == 0) {
                        // Before the start, the banner counts down to the start time. Afterwards
                        // it counts down to the end. Example: start 10000 and current time 4000
                        // leave 6000.
                        Long remainTime = topic.getStartTime() - countdown.getCurrentTime();
                        tipsHeader.a(getResources().getString(R.string.promotion_not_start_label), remainTime);
                        suspensionTips.a(getResources().getString(R.string.promotion_not_start_label), remainTime);
                    } else {
                        Long remainTime = topic.getEndTime() - countdown.getCurrentTime();
                        tipsHeader.a(getResources().getString(R.string.promotion_has_start_label), remainTime);
                        suspensionTips.a(getResources().getString(R.string.promotion_has_start_label), remainTime);
                    }
                }

                @Override
                public void onFinish() {
                    if (!isAdded() || tipsHeader == null || suspensionTips == null) {
                        return;
                    }
                    // A finish only ends the current phase. If the helper does not yet report
                    // status 2, it is restarted to count the next phase. Otherwise both banners
                    // show zero.
                    countdown.stop();
                    if (countdown.getStatus() != 2) {
                        countdown.start();
                    } else {
                        tipsHeader.a(getResources().getString(R.string.promotion_has_start_label), 0l);
                        suspensionTips.a(getResources().getString(R.string.promotion_has_start_label), 0l);
                    }
                    // Items, adapter and tab title are refreshed after every phase change, so
                    // badges and the tab reflect the new status.
                    updateTimerStatus();
                    notifyAdapterChanged();
                    syncPromotionStatus();
                }
            };
            countdown.setListener(countdownListener);
            // Ticks come every 1000 ms, which matches the remaining-time display.
            countdown.setInterval(1000L);
            countdown.start();
        } else if (tipsHeader != null && suspensionTips != null) {
            tipsHeader.a(getResources().getString(R.string.promotion_has_start_label), 0l);
            suspensionTips.a(getResources().getString(R.string.promotion_has_start_label), 0l);
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // An empty type array is passed to the tips helper for the content view when loading
        // starts.
        TipsHelper.showTips(mContentView, new TipsType[]{});
    }

    @Override
    protected void onNoMoreData() {
        super.onNoMoreData();
        // Removes the list's loading footer once the loader reports there are no more pages.
        getListView().removeFooterView(this.mFooterView);
    }

    @Override
    protected void onDataEmpty() {
        // The empty state and the error state share the same retry tips. Retrying restarts loading
        // through requestLoad.
        EmptyTipsHelper.showRetryTips(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void onLoadError() {
        EmptyTipsHelper.showRetryTips(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadingMore(View mProgressContainer) {
        TipsHelper.showTips(mProgressContainer, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean canChildScrollUp() {
        // Reports false when there is no list view yet. Otherwise it asks whether the list can
        // still scroll up, which decides whether the enclosing drag layout may take the gesture.
        return getListView() != null ? DragLayoutUtils.canScrollUp(getListView()) : false;
    }

    @Override
    public void onDestroyView() {
        if (refreshHandler != null) {
            // Removes queued stock refreshes so the loop stops with the view. A refresh thread
            // that is already running still posts its result to the UI thread.
            refreshHandler.removeMessages(100);
        }
        super.onDestroyView();
    }

    /**
     * Packs the topic item under itemModelKey and the refresh interval under refreshIntervalKey,
     * the two keys that readArguments reads back.
     */
    public static Bundle createArguments(BrandFlashSaleTopicModel.TopicDataModel.ListItemModel data, Long time, int refreshInterval) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(itemModelKey, data);
        bundle.putInt(refreshIntervalKey, refreshInterval);
        return bundle;
    }

    /**
     * Without arguments, topicItem stays null and the interval stays 0. loadData then returns
     * null, and setupCountdown would dereference the null topic.
     */
    private void readArguments() {
        if (getArguments() != null) {
            topicItem =
                    (BrandFlashSaleTopicModel.TopicDataModel.ListItemModel) getArguments().getSerializable(
                            itemModelKey);
            refreshIntervalSeconds = getArguments().getInt(refreshIntervalKey);
        }
    }
}
