/*
 * Shows one flash-sale topic's goods as a paged, pull-to-refresh list, with a countdown header and
 * polled stock and reminder status. Arguments are read once the view is inflated, then the views
 * are built, the countdown is started and the listeners are attached. Each page load stores its
 * items in goodsList, stamps them with the topic's position and timer status, and schedules
 * message 100, which polls stock every refreshFreq seconds. Stock, reminder and subscription calls
 * run on new threads and apply their results through ToastUtils2.runOnUiThread. Those results are
 * matched back into goodsList before the adapter is refreshed, and status changes are reported to
 * a FoodFlashBuyTabFragment parent when one is present.
 */
package com.galvalio.o2o.business.food.fragment;

import com.galvalio.brand.food.fragment.FoodFlashBuyTabFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.galvalio.o2o.business.food.adapter.FoodFlashBuyAdapter;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.o2o.business.food.view.FoodFlashBuyTipsContainer;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper.CountDownListener;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

public class FoodFlashBuyListFragment extends AsyncLoadListFragment<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> {

    /**
     * Set from getActivity() in onInflated and used for toasts and header inflation.
     */
    private Context context;
    private static String KEY_LIST_ITEM_MODEL = "list_item_model";
    private static String KEY_REFRESH_FREQ = "refresh_freq";
    /**
     * Topic read from the arguments; setupViews and setupCountDown dereference it, so the
     * arguments must carry a non-null topic.
     */
    private FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topicItem;
    /**
     * Poll interval in seconds; it is multiplied by 1000 because Handler delays are in
     * milliseconds.
     */
    private int refreshFreq;
    /**
     * Header row added to the list (container type 1), while suspensionTipsContainer (type 0) is
     * the copy pinned over the list once the header scrolls away.
     */
    private FoodFlashBuyTipsContainer headerTipsContainer;
    private FoodFlashBuyTipsContainer suspensionTipsContainer;
    /**
     * Single timer for the topic; its status is copied into every goods item and into topicItem.
     */
    private CountDownHelper countDownHelper;
    private CountDownListener countDownListener;
    private FoodFlashBuyAdapter flashBuyAdapter;
    /**
     * Holds only the list returned by the latest loadData call, not the pages loaded before it;
     * the stock, reminder and login code all read this list.
     */
    private List<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> goodsList;
    /**
     * Set to true in setupViews so that the first onResume after inflation skips loadRemindStatus.
     */
    private boolean isFirstResume;
    private ListView listView;
    private String storeId;
    private final int zero = 0;
    private final int one = 1;

    public FoodFlashBuyListFragment() {
        super();
    }

    /**
     * The keys written here must match those read in readArguments; currentTime is not put in the
     * bundle.
     */
    public static Bundle newArguments(FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topicItem, Long currentTime,
            int refreshFreq, String storeId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LIST_ITEM_MODEL, topicItem);
        bundle.putInt(KEY_REFRESH_FREQ, refreshFreq);
        bundle.putString("store_id", storeId);
        return bundle;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The order matters: readArguments must fill topicItem and refreshFreq before setupViews
        // binds and counts down with them, and listeners are bound last because they use the views
        // created in setupViews.
        super.onInflated(contentView, savedInstanceState);
        context = getActivity();
        this.readArguments();
        this.setupViews(contentView);
        this.bindListeners();
    }

    private void setupViews(View contentView) {
        // Only pull-down refresh is enabled; more pages come from the loader's paging.
        this.pullRefresh.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        headerTipsContainer = (FoodFlashBuyTipsContainer) ViewUtils.newInstance(context, R.layout.food_flash_buy_tips_container);
        headerTipsContainer.setContainerType(1);
        suspensionTipsContainer = (FoodFlashBuyTipsContainer) contentView.findViewById(R.id.suspension_tips_container);
        suspensionTipsContainer.setContainerType(0);
        listView = ((RefreshableListView) pullRefresh).getRefreshableView();
        // The header is added before the containers are bound and before setupCountDown runs, so
        // the countdown listener finds both containers non-null.
        listView.addHeaderView(headerTipsContainer);
        headerTipsContainer.bind(topicItem);
        suspensionTipsContainer.bind(topicItem);
        isFirstResume = true;
        this.setupCountDown(topicItem);
        // Reports the shown promotion only when the parent is a FoodFlashBuyTabFragment; under any
        // other parent no report is made.
        if (this.getParentFragment() instanceof FoodFlashBuyTabFragment) {
            ((FoodFlashBuyTabFragment) this.getParentFragment()).onPromotionShown(topicItem.getPromotionId());
        }
    }

    private void bindListeners() {
        // Lets onLogin send the reminder subscriptions that were deferred until the user logged
        // in.
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        // The header and suspended containers mirror each other's checkbox, so both copies show
        // the same reminder state.
        headerTipsContainer.setOnCheckBoxStatusChangedListener(new FoodFlashBuyTipsContainer.OnCheckBoxStatusChangedListener() {

            @Override
            public void onCheckedChanged2(boolean isChecked) {
                suspensionTipsContainer.setChecked(isChecked);
            }
        });
        suspensionTipsContainer.setOnCheckBoxStatusChangedListener(new FoodFlashBuyTipsContainer.OnCheckBoxStatusChangedListener() {

            @Override
            public void onCheckedChanged2(boolean isChecked) {
                headerTipsContainer.setChecked(isChecked);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Passes two flags to the base class: whether scrolling has stopped and whether
                // the user is dragging by touch.
                updateScrollState(scrollState == SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL == scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onScrollPosition(firstVisibleItem, visibleItemCount, totalItemCount);
                // Shows the pinned copy once the first visible row index is 1 or more, meaning the
                // top row has scrolled off; at index 0 it is hidden because the header row itself
                // is visible.
                if (firstVisibleItem >= 1) {
                    suspensionTipsContainer.setVisibility(View.VISIBLE);
                } else {
                    suspensionTipsContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_flash_buy_list_fragment;
    }

    @Override
    public void onResume() {
        // Builds a join point from the static part made in initJoinPoints, and StatTracker
        // receives it in finally, so exit is tracked even if super.onResume throws.
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // Only later resumes reload reminder status, and only for a logged-in user, so
            // returning from another screen picks up subscriptions made elsewhere.
            if (!isFirstResume && GalvalioAccountManager.getInstance().isLogin()) {
                this.loadRemindStatus();
            }
            isFirstResume = false;
        } finally {
            StatTracker.getInstance().trackMethodExit(joinPoint);
        }
    }

    @Override
    protected DataLoader<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> createDataLoader() {
        return new DataLoader<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel>() {
            @Override
            protected List<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> loadData(int page, int pageSize) {
                // Returning null when there is no topic or promotion id, or when the response
                // lacks data or a list, leaves the base loader to treat the page as empty or
                // failed.
                if (null == topicItem || null == topicItem.getPromotionId()) {
                    return null;
                }
                FoodFlashBuyGoodsListModel response =
                        ApiClient.getGoodsList(topicItem.getPromotionId(), storeId, pageSize * page, page);
                if (null == response || null == response.getData() || null == response.getData().getList()) {
                    return null;
                }
                goodsList = response.getData().getList();
                // Positions and timer status are stamped before the list is returned, so the
                // adapter never sees unstamped items.
                applyPositions();
                applyTimerStatus();
                // Every successful load queues another message 100; when the handler fires it
                // removes any duplicates before reposting, so at most one stays pending after
                // that. With refreshFreq 5 the first stock poll runs 5000 ms later.
                refreshHandler.sendEmptyMessageDelayed(100, refreshFreq * 1000);
                return goodsList;
            }
        };
    }

    private void applyTimerStatus() {
        // Does nothing before the countdown helper exists or when there are no goods; otherwise
        // every item receives the helper's current status.
        if (null != countDownHelper && !CollectionUtils.isEmpty(goodsList)) {
            for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                item.setTimerStatus(countDownHelper.getStatus());
            }
        }
    }

    private void applyPositions() {
        if (null != topicItem && !CollectionUtils.isEmpty(goodsList)) {
            // Stays -1 unless a FoodFlashBuyTabFragment parent returns the promotion's position.
            int position = -1;
            if (this.getParentFragment() instanceof FoodFlashBuyTabFragment) {
                position =
                        ((FoodFlashBuyTabFragment) FoodFlashBuyListFragment.this.getParentFragment())
                                .getPromotionPosition(topicItem.getPromotionId());
            }
            for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                item.setPosition(position);
                item.setPromotionId(topicItem.getPromotionId());
            }
        }
    }

    /**
     * Collects the goods serial numbers of the current page and fetches their stock off the main
     * thread, then applies the result through ToastUtils2.runOnUiThread.
     */
    private void loadStock() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> sns = new ArrayList<String>();
                for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                    sns.add(item.getGoodsSn());
                }
                final BrandFlashSaleStockModel model = ApiClient.getStock(topicItem.getPromotionId(), sns);
                ToastUtils2.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        applyStock(model);
                    }
                });
            }
        }).start();
    }

    /**
     * For each stock entry, the first goods item with an equal serial gets the parsed numbers. For
     * example, an entry with serial A, stock "5" and total "20" sets that item to 5 of 20. If
     * parsing fails, the search for that entry stops, and the stock number may already be set
     * while the total is not. Null entries, null items and null serials are skipped.
     */
    private void applyStock(BrandFlashSaleStockModel model) {
        if (null == model || null == model.getData() || null == model.getData().getList()) {
            return;
        }
        for (BrandFlashSaleStockModel.StockModel.ListItemModel itemModel : model.getData().getList()) {
            if (itemModel == null) {
                continue;
            }
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i) == null) {
                    continue;
                }
                String itemSn = goodsList.get(i).getGoodsSn();
                if (itemSn != null && itemSn.equals(itemModel.getGoodsSn())) {
                    try {
                        goodsList.get(i).setStockNum(Integer.parseInt(itemModel.getStockNum()));
                        goodsList.get(i).setTotalStockNum(Integer.parseInt(itemModel.getTotalStockNum()));
                        break;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        // The adapter is refreshed once after all entries are matched, not once per item.
        this.refreshAdapter();
    }

    private void refreshAdapter() {
        if (null != flashBuyAdapter) {
            flashBuyAdapter.notifyDataSetChanged();
        }
    }

    private void requestNotify(final Context context, final FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Subscribes the logged-in user to this item's promotion and goods; the reply is
                // handled through ToastUtils2.runOnUiThread.
                final BrandFlashBuyNotificationResponseModel model =
                        ApiClient.subscribeNotification(item.getPromotionId(), item.getGoodsId(), GalvalioAccountManager
                                .getInstance().getUserId(), 1);
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleNotifyResponse(context, model);
                    }
                });
            }
        }).start();
    }

    private void handleNotifyResponse(Context context, BrandFlashBuyNotificationResponseModel model) {
        // A missing data or info part counts as failure and shows the fixed failure string; on
        // success the server's description is shown and reminder status is fetched again so the
        // items reflect the new subscription.
        if (null == model || null == model.getData() || null == model.getData().getInfo()) {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        } else {
            showToast(context, model.getData().getInfo().getDesc());
            loadRemindStatus();
        }
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when goodsList is empty; otherwise it asks for the reminder status of every
     * goods id on the current page.
     */
    private void loadRemindStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!CollectionUtils.isEmpty(goodsList)) {
                    List<String> goodsIds = new ArrayList<String>();
                    for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                        goodsIds.add(item.getGoodsId());
                    }
                    final BrandFlashSaleRemindStatusModel model =
                            ApiClient.getRemindStatus(topicItem.getPromotionId(), goodsIds);
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyRemindStatus(model);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Matches entries to items by goods id in the same way applyStock matches serials, and copies
     * isnotified into the first match.
     */
    private void applyRemindStatus(BrandFlashSaleRemindStatusModel model) {
        if (null == model || null == model.getData() || null == model.getData().getList()) {
            return;
        }
        for (BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel itemModel : model.getData().getList()) {
            if (itemModel == null) {
                continue;
            }
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i) == null) {
                    continue;
                }
                String itemGoodsId = goodsList.get(i).getGoodsId();
                if (itemGoodsId != null && itemGoodsId.equals(itemModel.getGoodsId())) {
                    try {
                        goodsList.get(i).setIsnotified(itemModel.getIsnotified());
                        break;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        this.refreshAdapter();
    }

    private void updateTopicStatus() {
        // Runs only with a timer, a topic and a FoodFlashBuyTabFragment parent. Statuses 0, 1 and
        // 2 are copied into topicItem, any other value leaves it unchanged, and the parent is
        // notified in every case.
        if (null != countDownHelper && null != topicItem && this.getParentFragment() instanceof FoodFlashBuyTabFragment) {
            switch (countDownHelper.getStatus()) {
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
            ((FoodFlashBuyTabFragment) this.getParentFragment()).onTopicStatusChanged(topicItem);
        }
    }

    @Override
    protected BaseListAdapter<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> createAdapter() {
        // Keeps a reference so refreshAdapter can notify it after stock or reminder updates.
        flashBuyAdapter = new FoodFlashBuyAdapter();
        return flashBuyAdapter;
    }

    private void readArguments() {
        if (null != this.getArguments()) {
            topicItem =
                    (FoodFlashBuyTopicModel.TopicDataModel.ListItemModel) this.getArguments()
                            .getSerializable(KEY_LIST_ITEM_MODEL);
            // getInt returns 0 when the key is absent, so refreshFreq is then 0.
            refreshFreq = this.getArguments().getInt(KEY_REFRESH_FREQ);
            storeId = this.getArguments().getString("store_id");
        }
    }

    /**
     * Reuses an existing helper by cancelling it and giving it the new time range; otherwise it
     * creates one seeded with the parent's current time, or 0 without such a parent.
     */
    private void setupCountDown(final FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topic) {
        if (null != countDownHelper) {
            countDownHelper.cancel();
            countDownHelper.setTimeRange(topic.getStartTime(), topic.getEndTime());
        } else {
            long currentTime = 0;
            if (this.getParentFragment() instanceof FoodFlashBuyTabFragment) {
                currentTime = ((FoodFlashBuyTabFragment) this.getParentFragment()).getCurrentTime();
            }
            countDownHelper = new CountDownHelper(topic.getStartTime(), topic.getEndTime(), currentTime);
        }
        // status 2: the sale has ended, no countdown needed
        if (countDownHelper.getStatus() != 2) {
            countDownListener = new CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment is detached, so the update is guarded by
                    // isAdded and by both containers existing.
                    if (isAdded() && null != headerTipsContainer && null != suspensionTipsContainer) {
                        // Status 0 counts down to the start time and any other status counts down
                        // to the end time. For example, with start 1000 and current time 400, 600
                        // is shown with the not-started label.
                        if (countDownHelper.getStatus() == 0) {
                            Long remainingTime = topic.getStartTime() - countDownHelper.getCurrentTime();
                            headerTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_not_start_label),
                                    remainingTime.longValue());
                            suspensionTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_not_start_label),
                                    remainingTime.longValue());
                        } else {
                            Long remainingTime = topic.getEndTime() - countDownHelper.getCurrentTime();
                            headerTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label),
                                    remainingTime.longValue());
                            suspensionTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label),
                                    remainingTime.longValue());
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (isAdded() && null != headerTipsContainer && null != suspensionTipsContainer) {
                        // When one phase ends the timer is cancelled and restarted unless the
                        // status is now 2. This lets the start countdown roll into the end
                        // countdown, while a finished sale shows 0.
                        countDownHelper.cancel();
                        if (countDownHelper.getStatus() != 2) {
                            countDownHelper.start();
                        } else {
                            headerTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0);
                            suspensionTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0);
                        }
                        // Hides the reminder checkbox in both containers whenever a phase
                        // finishes, whether the timer restarts or the sale is over.
                        headerTipsContainer.getRemindCheckBoxContainer().setVisibility(View.GONE);
                        suspensionTipsContainer.getRemindCheckBoxContainer().setVisibility(View.GONE);

                        // Pushes the new timer status to the items, redraws them and reports the
                        // topic's status to the parent.
                        applyTimerStatus();
                        refreshAdapter();
                        updateTopicStatus();
                    }
                }
            };
            countDownHelper.setCountDownListener(countDownListener);
            // Ticks once per second.
            countDownHelper.setInterval(1 * 1000);
            countDownHelper.start();
        } else {
            if (null != headerTipsContainer && null != suspensionTipsContainer) {
                // A sale that has already ended gets no timer and shows 0 with the started label.
                headerTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0);
                suspensionTipsContainer.setSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0);
            }
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Asks TipsHelper to hide tips on the content view as a load starts, passing no specific
        // tip type.
        TipsHelper.hideTips(mContentView, new TipsType[]{});
    }

    @Override
    protected void removeFooter() {
        super.removeFooter();
        // Also detaches footerView from the list view after the base class removes it.
        this.getListView().removeFooterView(footerView);
    }

    @Override
    protected void showEmptyTips() {
        // Empty and error results both show a retry tip whose action calls requestLoad.
        EmptyTipsHelper.showRetryTips(this.getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showErrorTips() {
        EmptyTipsHelper.showRetryTips(this.getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadingMore(View footerView) {
        // Hides the HOME_LOADING_MORE tip on the footer view.
        TipsHelper.hideTips(footerView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean isDraggable() {
        // Dragging is allowed only while the list exists and is scrolled to its top; without a
        // list it returns false.
        return this.getListView() != null ? DragLayoutUtils.isAtTop(this.getListView()) : false;
    }

    // @formatter:off
    /*
     * Handle the Messages
     * 1) Update stock number
     */
    // @formatter:on
    private Handler refreshHandler = new Handler() {
        // Message 100 fetches stock and then reposts itself after refreshFreq seconds, so polling
        // continues until onDestroyView removes it.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Removes any other queued 100 messages first, such as those added by later
                    // page loads, so only one poll stays scheduled.
                    refreshHandler.removeMessages(100);
                    loadStock();
                    refreshHandler.sendEmptyMessageDelayed(100, refreshFreq * 1000);
                    break;

                default:
                    break;
            }
        };
    };

    @Override
    protected int getPageSize() {
        // Used as pageSize in loadData, where page 3 asks for 30.
        return 10;
    }

    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onLogin(WandaAccountModel guestLoginFromServer) {
            // Items flagged before login get their subscription sent now. Each flag is cleared
            // before the request so that the same item is not subscribed twice.
            if (!CollectionUtils.isEmpty(goodsList)) {
                for (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel model : goodsList) {
                    if (model != null && model.isNeedSetNotify()) {
                        model.setNeedSetNotify(false);
                        requestNotify(context, model);
                    }
                }
            }
            // If the header container had asked for login, its notification state is refreshed
            // once login succeeds.
            if (headerTipsContainer.isLoginRequested()) {
                headerTipsContainer.refreshNotification();
            }
        }

        @Override
        public void onLoginError(String error) {
        }

        @Override
        public void onLogout() {
        }
    };

    @Override
    public void onDestroyView() {
        // Stops the stock poll before the view is destroyed; otherwise loadStock would keep firing
        // with no list on screen.
        if (null != refreshHandler) {
            refreshHandler.removeMessages(100);
        }
        super.onDestroyView();
    }

    /**
     * Filled by the static initializer before any instance exists, so onResume can always build
     * its join point.
     */
    private static JoinPoint.StaticPart onResumeStaticPart;

    /**
     * 定义连接点
     *
     */
    static {
        FoodFlashBuyListFragment.initJoinPoints();
    }

    private static void initJoinPoints() {
        // Creates the static join point for onResume's method execution, which is passed to
        // StatTracker on each resume.
        Factory factory = new Factory("FoodFlashBuyListFragment.java", FoodFlashBuyListFragment.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume",
                "com.galvalio.o2o.business.food.fragment.FoodFlashBuyListFragment", "", "", "", "void"), 198);
    }
}
