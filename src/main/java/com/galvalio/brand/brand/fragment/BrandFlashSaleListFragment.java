/*
 * Shows the paged goods list for one flash-sale topic item, which arrives through the fragment
 * arguments and is read in onInflated before the countdown is set up, since the countdown needs
 * that item's start and end times. A CountDown drives the in-list header tips and the floating
 * tips, stamps its state onto every goods item, and reports the topic status to a parent
 * BrandFlashSaleTabFragment when there is one. Each successful page fetch replaces goodsList and
 * schedules a RefreshHandler loop that reloads stock at the refreshFreq interval. Later resumes
 * reload the remind status for the current goods, and a login success sends the reminder
 * subscriptions that items have marked as pending.
 */
package com.galvalio.brand.brand.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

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
import com.galvalio.brand.brand.adapter.BrandFlashSaleListAdapter;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.brand.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.brand.brand.model.BrandFlashSaleStockModel;
import com.galvalio.brand.brand.model.BrandFlashSaleTopicModel;
import com.galvalio.brand.brand.view.BrandFlashSaleTipsContainer;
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
 * 品牌限时抢购分会场列表Fragment
 */
public class BrandFlashSaleListFragment extends
        AsyncLoadListFragment<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> {
    /**
     * Set true in onInflated so the onResume that follows inflation skips the remind-status load;
     * every onResume clears it, so only later resumes reload.
     */
    private boolean skipNextResumeLoad;

    private static String ARG_LIST_ITEM_MODEL = "list_item_model";
    private static String ARG_REFRESH_FREQ = "refresh_freq";

    private static final int MSG_REFRESH = 100;

    /**
     * Static, so whichever instance last ran readArguments sets the reload interval in seconds
     * that every RefreshHandler uses.
     */
    private static int refreshFreq;
    //Topic 会场中的一项，不是会场列表数据
    private BrandFlashSaleTopicModel.TopicDataModel.ListItemModel topicItem;
    private Context context;

    /**
     * Created on the first setupCountDown and reused afterwards; its state (0 before start, 1
     * running, 2 ended) feeds the tips, the goods items and the topic status.
     */
    private CountDown countDownTimer;
    private CountDown.CountDownListener countDownListener;

    private BrandFlashSaleTipsContainer headerTipsContainer;
    private BrandFlashSaleTipsContainer suspensionTipsContainer;

    private BrandFlashSaleListAdapter adapter;

    /**
     * Replaced by each successful fetchPage, and only assigned a non-null list; stock, remind and
     * notify results are matched against whatever list is current.
     */
    private List<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> goodsList;

    private DataCallback<BrandFlashSaleStockModel> stockCallback;
    private DataCallback<BrandFlashSaleRemindStatusModel> remindStatusCallback;
    private DataCallback<BrandFlashBuyNotificationResponseModel> notifyCallback;

    private final int STATE_IDLE = 0;
    private final int STATE_ACTIVE = 1;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        
        context = getActivity();
        readArguments();

        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        // 添加头部会场信息
        headerTipsContainer = (BrandFlashSaleTipsContainer) ViewUtils.newInstance(context, R.layout.brand_flash_sale_tips_container);
        
        // 添加悬浮在列表顶部会场信息
        suspensionTipsContainer = (BrandFlashSaleTipsContainer) contentView.findViewById(R.id.suspension_tips_container);
        
        // The cast assumes the base class created mRefreshView as a RefreshableListView; the
        // header is added to its inner ListView, so it occupies position 0.
        RefreshableListView refreshableListView = (RefreshableListView) mRefreshView;
        refreshableListView.getRefreshableView().addHeaderView(headerTipsContainer);

        // 滚动状态监听
        refreshableListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                handleScrollState((SCROLL_STATE_IDLE == scrollState), (SCROLL_STATE_TOUCH_SCROLL == scrollState));
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The visibility check below relies on the header being item 0: once
                // firstVisibleItem reaches 1, the in-list header has scrolled away, so the
                // floating copy is shown in its place.
                handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
                
                //处理Header与会场标签重叠处理
                if (firstVisibleItem >= 1) {
                    suspensionTipsContainer.setVisibility(View.VISIBLE);
                } else {
                    suspensionTipsContainer.setVisibility(View.GONE);
                } 
            }
        });

        // 首次 onResume 时不刷新提醒状态
        skipNextResumeLoad = true;
        // 设置倒计时
        setupCountDown(topicItem);

        // 用户状态改变时处理
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
        
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_flash_sale_list_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!skipNextResumeLoad) {
            // Remind status is per user, so it is only requested while logged in.
            if (WandaAccountManager.getInstance().isLogin()) {
                loadRemindStatus();
            }
        }
        skipNextResumeLoad = false;

        // Tells the parent tab bar which promotion is now showing; topicItem must be non-null here
        // because it is dereferenced directly.
        if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
            ((BrandFlashSaleTabFragment) getParentFragment()).selectPromotion(topicItem.getPromotionId());
        }

    }

     

    @Override
    protected DataSource<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> createDataSource() {
        return new DataSource<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel>() {

            @Override
            protected List<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> fetchPage(int currentPage, int pageSize) {
                // Returning null without calling the API covers missing arguments; the base class
                // then handles the page as having no data.
                if (topicItem == null || topicItem.getPromotionId() == null) {
                    return null;
                }
                // Passes pageSize * currentPage together with the page number, e.g. pageSize 20
                // and currentPage 2 send 40 and 2.
                BrandFlashSaleGoodsListModel model = BrandApi.fetchBrandFlashSaleGoods(topicItem.getPromotionId(), topicItem.getBrandId(), topicItem.getStoreId(), pageSize * currentPage, currentPage);

                if (model != null && model.getData() != null && model.getData().getList() != null) {
                    goodsList = model.getData().getList();

                    // Position and promotion id are stamped onto each item, and then the timer
                    // state, before the list is handed back, so the adapter sees complete items on
                    // its first bind.
                    applyPromotionInfo();

                    updateTimerStatus();

                    // Starts the stock-reload loop, e.g. refreshFreq 5 gives 5000 ms; a value of 0
                    // fires with no delay. Several fetches can queue several messages, but each
                    // handled message first removes the others.
                    refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, refreshFreq * 1000);
                    return goodsList;
                }
                return null;
            }
        };
    }

    /**
     * Copies the current timer state onto every goods item so each row can render for
     * before-start, running or ended; does nothing until the timer exists or while the list is
     * empty.
     */
    private void updateTimerStatus() {
        if (countDownTimer != null && !CollectionUtils.isEmpty(goodsList)) {
            for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel model : goodsList) {
                model.setTimerStatus(countDownTimer.getState());
            }
        }
    }

    /**
     * position stays -1 when there is no parent tab fragment; otherwise it is this promotion's
     * index as reported by the parent.
     */
    private void applyPromotionInfo() {
        if (topicItem == null || CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        int position = -1;
        if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
            position = ((BrandFlashSaleTabFragment) getParentFragment()).indexOfPromotion(topicItem.getPromotionId());
        }

        for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel model : goodsList) {
            model.setPosition(position);
            model.setPromotionId(topicItem.getPromotionId());
        }
    }

    /**
     * 加载库存 智能刷新
     */
    private void loadStock() {
        // Collects each goods serial number from the current list; this runs only from the refresh
        // handler, which is first scheduled after goodsList has been assigned.
        List<String> ids = new ArrayList<>();
        for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel model : goodsList) {
            ids.add(model.getGoodsSn());
        }

        // The callback is built once and reused by every later reload.
        if (stockCallback == null) {
            stockCallback = new DataCallback<BrandFlashSaleStockModel>() {
                @Override
                public void onDataCallback(BrandFlashSaleStockModel brandFlashSaleStockModel) {
                    onStockResult(brandFlashSaleStockModel);
                }

                private void onStockResult(BrandFlashSaleStockModel model) {
                    applyStock(model);
                }
            };
        }
        BrandApi.loadFlashSaleStock(topicItem.getPromotionId(), ids, stockCallback);
    }

    private void applyStock(BrandFlashSaleStockModel model) {
        // A response with no data list leaves the goods untouched and skips the adapter refresh.
        if (model != null && model.getData() != null && model.getData().getList() != null) {
            for (BrandFlashSaleStockModel.StockModel.ListItemModel stockItem : model.getData().getList()) {
                if (stockItem == null) {
                    continue;
                }
                // Linear search for the first goods item with the same serial number; the break
                // stops after that match, so duplicate serials in goodsList only get the first one
                // updated.
                for (int index = 0; index < goodsList.size(); index++) {
                    if (goodsList.get(index) == null) {
                        continue;
                    }

                    String goodsSn = goodsList.get(index).getGoodsSn();
                    if (goodsSn != null && goodsSn.equals(stockItem.getGoodsSn())) {
                        try {
                            // Stock values arrive as strings. If the first parse fails, neither
                            // count changes; if only the second fails, stockNum is already set and
                            // totalStockNum keeps its old value.
                            goodsList.get(index).setStockNum(Integer.parseInt(stockItem.getStockNum()));
                            goodsList.get(index).setTotalStockNum(Integer.parseInt(stockItem.getTotalStockNum()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void requestNotify(final Context context, BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel model) {
        // Built once, it captures the context from the first call; later calls reuse that callback
        // and so toast through that first context.
        if (notifyCallback == null) {
            notifyCallback = new DataCallback<BrandFlashBuyNotificationResponseModel>() {
                @Override
                public void onDataCallback(BrandFlashBuyNotificationResponseModel brandFlashBuyNotificationResponseModel) {
                    onNotifyResult(brandFlashBuyNotificationResponseModel);
                }

                private void onNotifyResult(BrandFlashBuyNotificationResponseModel result) {
                    handleNotifyResponse(context, result);
                }
            };
        }
        BrandApi.subscribeBrandFlashBuy(model.getPromotionId(), model.getGoodsId(), WandaAccountManager.getInstance().getUserId(), 1, notifyCallback);
    }

    private void handleNotifyResponse(Context context, BrandFlashBuyNotificationResponseModel model) {
        // Any missing level in the response shows the generic subscription-failed text; otherwise
        // the server's own description is shown.
        if (model == null || model.getData() == null || model.getData().getInfo() == null) {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        } else {
            showToast(context, model.getData().getInfo().getDesc());
            // Reloads remind status after a subscription so the rows show the new reminder state.
            loadRemindStatus();
        }
    }
    
    private void showToast(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载商品提醒状态
     */
    private void loadRemindStatus() {
        // With no goods loaded there are no ids to query, so nothing is requested.
        if (!CollectionUtils.isEmpty(goodsList)) {
            List<String> goodsIds = new ArrayList<>();
            for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                goodsIds.add(item.getGoodsId());
            }

            if (remindStatusCallback == null) {
                remindStatusCallback = new DataCallback<BrandFlashSaleRemindStatusModel>() {
                    @Override
                    public void onDataCallback(BrandFlashSaleRemindStatusModel brandFlashSaleRemindStatusModel) {
                        onRemindStatusResult(brandFlashSaleRemindStatusModel);
                    }

                    private void onRemindStatusResult(BrandFlashSaleRemindStatusModel model) {
                        applyRemindStatus(model);
                    }
                };
            }
            BrandApi.loadFlashSaleRemindStatus(topicItem.getPromotionId(), goodsIds, remindStatusCallback);
        }
    }

    // 设置提醒状态
    private void applyRemindStatus(BrandFlashSaleRemindStatusModel model) {
        if (model != null && model.getData() != null && model.getData().getList() != null) {
            for (BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel statusItem : model.getData().getList()) {
                if (statusItem == null) {
                    continue;
                }
                // Matches by goods id instead of serial number; only the first item with that id
                // is updated.
                for (int index = 0; index < goodsList.size(); index++) {
                    if (goodsList.get(index) == null) {
                        continue;
                    }

                    String goodsId = goodsList.get(index).getGoodsId();
                    if (goodsId != null && goodsId.equals(statusItem.getGoodsId())) {
                        try {
                            goodsList.get(index).setIsnotified(statusItem.getIsnotified());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            refreshAdapter();
        }
    }

    /**
     * 同步会场状态
     */
    private void syncTopicStatus() {
        // Without a timer or topic there is no status to report, and without a parent tab fragment
        // there is nowhere to report it.
        if (countDownTimer == null || topicItem == null) {
            return;
        }
        if (!(getParentFragment() instanceof BrandFlashSaleTabFragment)) {
            return;
        }

        // Copies timer states 0, 1 and 2 onto the topic item; any other state leaves its status as
        // it was.
        switch (countDownTimer.getState()) {
            case 0:
                topicItem.setStatus(0);
                break;
            case 1:
                topicItem.setStatus(1);
                break;
            case 2:
                topicItem.setStatus(2);
                break;
            default:break;
        }

        ((BrandFlashSaleTabFragment) getParentFragment()).updateTabStatus(topicItem);

    }

    // 商品列表Adapter
    @Override
    protected BaseListAdapter2<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> createAdapter() {
        // Kept in a field so stock, remind and timer updates can call notifyDataSetChanged on it
        // directly.
        adapter = new BrandFlashSaleListAdapter();
        return adapter;
    }

    /**
     * 设置倒计时 然后处理会场状态及提醒内容
     *
     * @param item 会场信息
     */
    private void setupCountDown(final BrandFlashSaleTopicModel.TopicDataModel.ListItemModel item) {
        // On reuse, the running timer is stopped before its thresholds change, and a new listener
        // replaces the old one below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setThresholds(item.getStartTime(), item.getEndTime());
        } else {
            // 首次创建时从会场页获取当前时间
            long currentTime = 0;
            if (getParentFragment() instanceof BrandFlashSaleTabFragment) {
                currentTime = ((BrandFlashSaleTabFragment) getParentFragment()).getCurrentTime();
            }
            countDownTimer = new CountDown(item.getStartTime(), item.getEndTime(), currentTime);
        }

        // 状态 2：会场已结束
        if (countDownTimer.getState() == 2) {
            if (headerTipsContainer != null && suspensionTipsContainer != null) {
                headerTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0L);
                suspensionTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0L);
            }
            return;
        }

        countDownListener = new CountDown.CountDownListener() {
            @Override
            public void onTick(long elapsed) {
                // Ticks can arrive after the fragment is detached, when getResources would not be
                // usable, so they are dropped.
                if (!isAdded()) {
                    return;
                }
                
                if (headerTipsContainer == null || suspensionTipsContainer == null) {
                    return;
                }

                if (countDownTimer.getState() == 0) {
                    // Before the start, the remaining time is the start threshold minus elapsed,
                    // e.g. start 60000 and elapsed 15000 give 45000; once running, it counts down
                    // to the end threshold instead.
                    Long countDown = item.getStartTime() - countDownTimer.getElapsed();
                    headerTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_not_start_label), countDown);
                    suspensionTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_not_start_label), countDown);
                } else {
                    Long countDown = item.getEndTime() - countDownTimer.getElapsed();
                    headerTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), countDown);
                    suspensionTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), countDown);
                }
            }

            @Override
            public void onFinish() {
                if (!isAdded()) {
                    return;
                }
                if (headerTipsContainer == null || suspensionTipsContainer == null) {
                    return;
                }

                // Each phase ends in onFinish. If the timer has not reached state 2, it is
                // restarted to count toward the next threshold; in state 2 both containers show
                // the label with zero.
                countDownTimer.cancel();
                if (countDownTimer.getState() != 2) {
                    countDownTimer.start();
                } else {
                    headerTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0L);
                    suspensionTipsContainer.updateSaleInfo(getResources().getString(R.string.promotion_has_start_label), 0L);
                }
                // After each phase change, the items, the rows and the parent tab are brought in
                // line with the new state.
                updateTimerStatus();
                refreshAdapter();
                syncTopicStatus();
            }
        };

        countDownTimer.setListener(countDownListener);
        // Ticks once per second.
        countDownTimer.setTickInterval(1000);
        countDownTimer.start();

    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Clears any empty or error view left from an earlier load, so a retry does not leave it
        // covering the list.
        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.HOME_EMPTY});
    }

    // 隐藏footer
    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // Besides the base behaviour, the footer view is taken off the ListView itself.
        getListView().removeFooterView(mBottomView);
    }

    // 空界面
    @Override
    protected void showEmptyView() {
        // Both the empty case and the network-error case show the same home empty view, whose
        // retry button calls requestLoad again.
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

    // 加载loading框
    @Override
    protected void showLoadMoreTips(View contentView) {
        TipsViewHelper.createTipsView(contentView, TipsType.HOME_LOADING_MORE);
    }

    /**
     * 用户登录成功后，为需要设置提醒的商品订阅提醒
     * */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(WandaAccountModel account) {
            // Each flagged item has its flag cleared before the request is sent, so a repeated
            // login success does not subscribe the same item twice.
            if (!CollectionUtils.isEmpty(goodsList)) {
                for (BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel item : goodsList) {
                    if (item != null && item.isNeedSetNotify()) {
                        item.setNeedSetNotify(false);
                        requestNotify(context, item);
                    }
                }
            }
        }

        @Override
        public void onFailure(String error) {

        }
    };

    /**
     * 子视图是否能在手势滑动中消费事件
     */
    @Override
    public boolean isChildScrollable()
    {
        // Returns false while there is no list view, so the drag layout does not treat a missing
        // list as scrollable.
        return getListView() != null ? DragLayoutHelper.canChildScroll(getListView()) : false;
    }

    @Override
    public void onDestroyView() {
        // Removes queued reloads so that none fire after the view is gone; the account listener is
        // also unregistered before the base teardown.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    // 智能刷新处理
    private static class RefreshHandler extends Handler {
        /**
         * A weak reference means queued messages do not hold the fragment in memory; a collected
         * fragment ends the loop.
         */
        private WeakReference<BrandFlashSaleListFragment> fragmentRef;

        public RefreshHandler(BrandFlashSaleListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    BrandFlashSaleListFragment fragment = fragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                    // Removes any other queued reload before loading stock and scheduling exactly
                    // one next message, so the loop keeps one pending message however many fetches
                    // started it.
                    this.removeMessages(MSG_REFRESH);
                    fragment.loadStock();
                    this.sendEmptyMessageDelayed(MSG_REFRESH, refreshFreq * 1000);
                    break;
            }
        }
    }

    private final RefreshHandler refreshHandler = new RefreshHandler(this);

    /**
     * Only the topic item and the refresh frequency are stored in the Bundle; readArguments reads
     * both back with the same keys.
     */
    public static Bundle createArguments(BrandFlashSaleTopicModel.TopicDataModel.ListItemModel item, Long time, int refreshFreq) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_ITEM_MODEL, item);
        args.putInt(ARG_REFRESH_FREQ, refreshFreq);
        return args;
    }

    /**
     * 解析上一个页面传递过来的数据
     */
    private void readArguments() {
        // With no arguments, topicItem stays null and refreshFreq keeps whatever value the static
        // field already holds.
        if (getArguments() != null) {
            topicItem = (BrandFlashSaleTopicModel.TopicDataModel.ListItemModel) getArguments().getSerializable(ARG_LIST_ITEM_MODEL);
            refreshFreq = getArguments().getInt(ARG_REFRESH_FREQ);
        }
    }

}
