/*
 * Shows a paged list of discounted flash-sale goods, fetched through ApiClient for the currently
 * selected category id. Each page load runs off the main thread and merges its items into
 * discountModels. It also refreshes the categories, title and activity info, which Rx
 * subscriptions hand to the main thread to start the countdown and bind the category dropdown. A
 * Handler repeats stock requests every refreshFreq seconds, and stock and remind results from
 * worker threads are matched back to items by goods sn or goods id before the adapter is notified.
 * A login sends the pending remind requests for items flagged as needing one.
 */
package com.galvalio.o2o.business.brandpreferen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleRemindStatusModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleStockModel;
import com.galvalio.o2o.business.brand.view.BrandFlashSaleTipsContainer;
import com.galvalio.o2o.business.brandpreferen.adapter.BrandDiscountAdapter;
import com.galvalio.o2o.business.brandpreferen.activity.BrandDiscountActivity;
import com.galvalio.o2o.business.brandpreferen.model.BrandDiscountListModel;
import com.galvalio.o2o.business.brandpreferen.model.BrandDiscountListModel.ActivityInfo;
import com.galvalio.o2o.business.brandpreferen.model.BrandDiscountListModel.BrandDiscountCategory;
import com.galvalio.o2o.business.brandpreferen.model.BrandDiscountListModel.BrandDiscountModel;
import com.galvalio.o2o.business.brandpreferen.mvc.controller.DropdownController;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper;
import com.galvalio.o2o.ffcommon.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BrandDiscountFragment extends AsyncLoadListFragment<BrandDiscountModel> {
    private long timeOffset;
    private Context context;
    private static String LIST_ITEM_MODEL_KEY = "list_item_model";
    private static String REFRESH_FREQ_KEY = "refresh_freq";
    private String activityTitle;
    private DropdownController dropdownController;
    private List<MultipleHeadersDropdownListViewModel> dropdownModels;
    private MultipleHeadersDropdownListViewModel dropdownModel;
    private MultipleHeadersDropdownListView dropdownListView;
    private BrandDiscountAdapter discountAdapter;
    private BrandFlashSaleTipsContainer headerTipsContainer;
    private BrandFlashSaleTipsContainer suspensionTipsContainer;
    /**
     * Interval in seconds between scheduled stock refreshes, taken from the activity info; while
     * it is 0 or less, no refresh is scheduled.
     */
    private int refreshFreq;
    private final int typeFirst = 0;
    private final int typeSecond = 1;

    private CountDownHelper countDownHelper;
    private CountDownHelper.CountDownListener countDownListener;

    /**
     * Every item loaded so far across pages. loadPage replaces this reference with a new list
     * instead of adding to the old one, and the stock, remind and timer updates walk it.
     */
    private List<BrandDiscountModel> discountModels = new ArrayList<BrandDiscountModel>();
    /**
     * Starts at Integer.MIN_VALUE so the first page of any number counts as above the last one and
     * is merged into the empty list.
     */
    private int lastLoadedPage = Integer.MIN_VALUE;
    private List<String> categoryNames = new ArrayList<String>();
    /**
     * Category id sent with every list request until a dropdown selection replaces it.
     */
    private String categoryId = "999";
    private String promotionId;
    private List<BrandDiscountCategory> categories = new ArrayList<BrandDiscountCategory>();
    private int categoryLoadState = -1; // -1:未加载 1:已加载

    /**
     * Registered in onInflated. On login, each loaded item flagged as needing a notification gets
     * its remind request sent now.
     */
    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onLogin(WandaAccountModel model) {
            if (!CollectionUtils.isEmpty(discountModels)) {
                for (BrandDiscountModel goodsItem : discountModels) {
                    if (goodsItem != null) {
                        if (goodsItem.isNeedSetNotify()) {
                            // The flag is cleared before the request starts, so a later login does
                            // not send the same request again.
                            goodsItem.setNeedSetNotify(false);
                            requestFlashBuyNotify(context, goodsItem);
                        }
                    }
                }
            }
        }

        @Override
        public void onLoginError(String errorMessage) {
        }

        @Override
        public void onLogout() {
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_discount;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedState) {
        super.onInflated(contentView, savedState);
        context = getActivity();
        // Only pull-down refresh is enabled on the list.
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        headerTipsContainer = (BrandFlashSaleTipsContainer) ViewUtils.newInstance(context,
                R.layout.brand_flash_sale_tips_container);
        suspensionTipsContainer = (BrandFlashSaleTipsContainer) contentView.findViewById(R.id.suspension_tips_container);
        ((RefreshableListView) mRefreshView).getRefreshableView().addHeaderView(headerTipsContainer);
        dropdownListView = (MultipleHeadersDropdownListView) mContentView
                .findViewById(R.id.multiple_headers_dropdown_listview);
        dropdownListView.setHeaderColor(R.color.white);
        dropdownListView.setShowHeaderDivider(true);
        dropdownListView.setContentListDivider(true);

        dropdownController = new DropdownController();
        dropdownModels = new ArrayList<MultipleHeadersDropdownListViewModel>(1);
        dropdownModel = new MultipleHeadersDropdownListViewModel();
        // Set so the first onResume skips the remind request and only later resumes send one.
        firstLoadPending = true;
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
    }

    /**
     * Both posts happen only while categoryLoadState is still -1. showCategories sets it to 1
     * after binding, so the title and dropdown are set once. If the categories are empty,
     * showCategories returns early and the state stays -1, so a later page load tries again.
     * Observable.just takes the value at call time, and observeOn delivers it on the main thread
     * even though loadPage calls this off it.
     */
    private void loadCategories() {
        if (categoryLoadState == -1) {
            Observable.just(activityTitle).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(titleAction);
        }
        if (categoryLoadState == -1) {
            // The same categories list object is passed, which loadPage clears and refills on
            // later loads.
            Observable.just(categories).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(categoriesAction);
        }

    }

    /**
     * Posts the activityInfo held at call time to the main thread, so each successful page load
     * that carries activity info restarts the countdown with it.
     */
    private void subscribeActivityInfo() {
        Observable.just(activityInfo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityInfoAction);
    }

    private boolean firstLoadPending;

    /**
     * Sets the title only when the host is a BrandDiscountActivity; under any other host the title
     * is left alone.
     */
    private Action1<String> titleAction = new Action1<String>() {

        @Override
        public void call(String title) {
            setActivityTitle(title);
        }

        public void setActivityTitle(String activityTitle) {
            if ((getActivity() instanceof BrandDiscountActivity)){
                ((BrandDiscountActivity) getActivity()).setTitle(activityTitle);
                setTitle(activityTitle);
            }
        }
    };

    private Action1<List<BrandDiscountCategory>> categoriesAction = new Action1<List<BrandDiscountCategory>>() {

        @Override
        public void call(List<BrandDiscountCategory> categories) {
            onCategories(categories);
        }

        public void onCategories(List<BrandDiscountCategory> categories) {
            showCategories(categories);
        }
    };

    /**
     * Runs startCountDown on the main thread, where the tips containers are updated.
     */
    private Action1<ActivityInfo> activityInfoAction = new Action1<ActivityInfo>() {

        @Override
        public void call(ActivityInfo activityInfo) {
            onActivityInfo(activityInfo);
        }

        public void onActivityInfo(ActivityInfo activityInfo) {
            startCountDown(activityInfo);
        }
    };

    /**
     * Copies the helper's current status into every loaded item. Before startCountDown has created
     * the helper, this does nothing. It is called from loadPage and from the countdown's onFinish.
     */
    private void applyTimerStatus() {
        if (countDownHelper != null && !CollectionUtils.isEmpty(discountModels)) {
            for (BrandDiscountModel goodsItem : discountModels) {
                goodsItem.setTimerStatus(countDownHelper.getStatus());
            }
        }
    }

    /**
     * Collects the goods sn of every loaded item on a new thread and requests their stock for the
     * current promotionId. The result is applied on the UI thread. With no items loaded, the
     * request still goes out with an empty list.
     */
    private void requestStockInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                final BrandFlashSaleStockModel stockModel;
                List<String> goodsSnList = new ArrayList<String>();
                for (BrandDiscountModel goodsItem : BrandDiscountFragment.this.discountModels) {
                    goodsSnList.add(goodsItem.getGoodsSn());
                }
                stockModel = ApiClient.getFlashSaleStock(promotionId, goodsSnList);

                ToastUtils2.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        applyStockInfo(stockModel);
                    }
                });
            }
        }).start();
    }

    /**
     * For each stock entry, finds the first loaded item with the same goods sn and parses its
     * stock and total stock into it. For example, an entry for sn "A" with "5" and "20" makes item
     * A show 5 of 20. If only the total fails to parse, the stock is still set. A failed parse is
     * printed and leaves the item's old values.
     */
    private void applyStockInfo(BrandFlashSaleStockModel stockModel) {
        if (stockModel != null && stockModel.getData() != null && stockModel.getData().getList() != null) {
            List<BrandFlashSaleStockModel.StockModel.ListItemModel> stockItemList = stockModel.getData().getList();
            for (BrandFlashSaleStockModel.StockModel.ListItemModel stockItem : stockItemList) {
                if (stockItem != null) {
                    for (int index = 0; index < discountModels.size(); index++) {
                        if (discountModels.get(index) != null) {
                            String goodsId = discountModels.get(index).getGoodsSn();
                            if (goodsId != null && goodsId.equals(stockItem.getGoodsSn())) {
                                try {
                                    discountModels.get(index).setStockNum(Integer.parseInt(stockItem.getStockNum()));
                                    discountModels.get(index)
                                            .setTotalStockNum(Integer.parseInt(stockItem.getTotalStockNum()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Stops at the first match, so if two loaded items share a goods
                                // sn, only the earlier one is updated.
                                break;
                            }
                        }
                    }
                }
            }

            // One adapter refresh after all entries are applied, instead of one per match.
            notifyAdapterChanged();

        }
    }

    private void notifyAdapterChanged() {
        if (discountAdapter != null) {
            discountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the reminder request for one item with its promotion id, goods id, the logged-in user
     * id and the fixed value 1. The response is shown on the UI thread.
     */
    private void requestFlashBuyNotify(final Context context, final BrandDiscountModel goodsItem) {
        new Thread(new Runnable() {

            @Override
            public void run() {

                // 请求后台设置闪购提醒
                final BrandFlashBuyNotificationResponseModel responseModel = ApiClient.setFlashBuyNotification(goodsItem
                        .getPromotionId(), goodsItem.getGoodsId(), GalvalioAccountManager.getInstance().getUserId(),
                        1);

                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNotifyResult(context, responseModel);
                    }
                });
            }
        }).start();
    }

    /**
     * A response counts as successful only when it has data and info. Then its description is
     * shown, and the remind status of all items is fetched again so the notified flags refresh.
     * Anything else, including a null response, shows the failure string.
     */
    private void showNotifyResult(Context context, BrandFlashBuyNotificationResponseModel responseModel) {
        if (responseModel != null && responseModel.getData() != null && responseModel.getData().getInfo() != null) {
            showToast(context, responseModel.getData().getInfo().getDesc());
            requestRemindStatus();
        } else {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        }
    }

    private void showToast(Context context, String name) {
        Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
    }

    /**
     * Skips the request when no items are loaded. Unlike the stock request, it sends goods ids
     * rather than goods sn, together with the fragment's promotionId.
     */
    private void requestRemindStatus() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (!CollectionUtils.isEmpty(discountModels)) {
                    final BrandFlashSaleRemindStatusModel remindModel;
                    List<String> goodsIdList = new ArrayList<String>();
                    for (BrandDiscountModel goodsItem : BrandDiscountFragment.this.discountModels) {
                        goodsIdList.add(goodsItem.getGoodsId());
                    }
                    remindModel = ApiClient.getFlashSaleRemindStatus(promotionId, goodsIdList);

                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyRemindStatus(remindModel);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Matches each remind entry to the first loaded item with the same goods id and copies its
     * notified value. The adapter is refreshed once when the response has a list.
     */
    private void applyRemindStatus(BrandFlashSaleRemindStatusModel remindModel) {
        if (remindModel != null) {
            if (remindModel != null && remindModel.getData() != null && remindModel.getData().getList() != null) {
                List<BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel> remindItemList =
                        remindModel.getData().getList();
                for (BrandFlashSaleRemindStatusModel.RemindStatusModel.ListItemModel remindItem : remindItemList) {
                    if (remindItem != null) {
                        for (int index = 0; index < discountModels.size(); index++) {
                            if (discountModels.get(index) != null) {
                                String goodsId = discountModels.get(index).getGoodsId();
                                if (goodsId != null && goodsId.equals(remindItem.getGoodsId())) {
                                    try {
                                        discountModels.get(index).setIsnotified(remindItem.getIsnotified());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                notifyAdapterChanged();
            }
        }
    }

    /**
     * Keeps the adapter so notifyAdapterChanged can reach it; until this runs,
     * notifyAdapterChanged does nothing.
     */
    @Override
    protected BaseListAdapter<BrandDiscountModel> createAdapter() {
        discountAdapter = new BrandDiscountAdapter();
        return discountAdapter;
    }

    /**
     * The exposure is recorded on every resume. The remind status is fetched again on later
     * resumes while logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        // undergo the statistics all of exposing brand discount
        BrandDetailsStatistics.recordBrandDiscountExposure();
        if (!firstLoadPending && GalvalioAccountManager.getInstance().isLogin()) {
            requestRemindStatus();
        }
        firstLoadPending = false;
    }

    /**
     * Written by loadPage on its worker thread and read when subscribeActivityInfo posts it.
     */
    private BrandDiscountListModel.ActivityInfo activityInfo;

    /**
     * loadPage returns only the items of the requested page, while discountModels keeps all of
     * them. A null payload or null data gives an empty list and leaves the fragment's state
     * unchanged.
     */
    @Override
    protected DataLoader<BrandDiscountListModel.BrandDiscountModel> createDataSource() {
        return new DataLoader<BrandDiscountListModel.BrandDiscountModel>() {
            @Override
            protected List<BrandDiscountListModel.BrandDiscountModel> loadPage(int page, int count) {
                BrandDiscountListModel.BrandDiscountData brandDiscountData = null;
                BrandDiscountListModel.BrandDiscountInfo brandDiscountInfo = null;
                // categoryId is read at call time, so a load after a dropdown selection uses the
                // new id.
                BrandDiscountListModel payLoad = ApiClient.getBrandDiscountList(page, count, categoryId);
                if (payLoad != null && payLoad.getData() != null) {
                    brandDiscountData = payLoad.getData();
                    // Items accumulate across pages, so stock, remind and timer updates reach every
                    // loaded page. A page not above the last loaded one starts the list over.
                    List<BrandDiscountModel> pageModels = brandDiscountData.getList();
                    List<BrandDiscountModel> allModels = page > lastLoadedPage
                            ? new ArrayList<BrandDiscountModel>(discountModels) : new ArrayList<BrandDiscountModel>();
                    if (pageModels != null) {
                        allModels.addAll(pageModels);
                    }
                    discountModels = allModels;
                    lastLoadedPage = page;
                    brandDiscountInfo = brandDiscountData.getInfo();
                    // The list is cleared and refilled in place, because this same object is what
                    // categoriesAction receives.
                    if (categories.size() > 0) {
                        categories.clear();
                    }
                    // A response with data but no info leaves the categories empty and
                    // activityInfo null.
                    if (brandDiscountInfo != null && brandDiscountInfo.getCategories() != null) {
                        categories.addAll(brandDiscountInfo.getCategories());
                    }
                    activityInfo = brandDiscountInfo != null ? brandDiscountInfo.getActivityInfo() : null;

                    // Falls back to a fixed title when the info or its title is missing.
                    activityTitle = brandDiscountInfo == null || brandDiscountInfo.getActivityTitle() == null ? "\u771f5\u6298" : brandDiscountInfo.getActivityTitle();

                    // promotionId and refreshFreq change only when activity info is present;
                    // otherwise the stock and remind requests keep using the previous values.
                    if (activityInfo != null) {
                        promotionId = activityInfo.getPromotionId();
                        refreshFreq = activityInfo.getRefreshFreq();
                        subscribeActivityInfo();
                        loadCategories();
                    }
                    applyTimerStatus();
                    // loadPage runs off the main thread, but the Handler was created on the
                    // fragment's thread, so the stock refresh messages are handled there. Each
                    // successful page load queues one more message 100, and handleMessage clears
                    // pending ones before it reschedules, so the refresh stays a single chain. If
                    // refreshFreq is still 0, no refresh is scheduled.
                    if (refreshFreq > 0) {
                        refreshHandler.sendEmptyMessageDelayed(100, refreshFreq * 1000);
                    }
                    // Returns this page's items, not the accumulated list.
                    return pageModels;
                }
                return new ArrayList<>();
            }
        };
    }

    // 按刷新频率定时刷新库存
    private Handler refreshHandler = new Handler() {
        // Message 100 requests stock now and queues the next request. For example, with
        // refreshFreq 30 the next one runs in 30000 ms.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    refreshHandler.removeMessages(100);

                    requestStockInfo();

                    if (refreshFreq > 0) {
                        refreshHandler.sendEmptyMessageDelayed(100, refreshFreq * 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delegates to the base fragment's requestLoad, which is called after a category is selected.
     */
    private void reloadList() {
        requestLoad();
    }

    /**
     * A helper that already exists is cancelled and given the new times. The first call creates
     * one using getCurrentTime as the current time. Unless the helper reports status 2, a fresh
     * listener is attached and the helper ticks every 1000 ms. With status 2, both containers get
     * the started label and 0 ms right away.
     */
    private void startCountDown(ActivityInfo activityInfo) {
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper.setTime(activityInfo.getStartTime(), activityInfo.getEndTime());
        } else {
            long currentTime = getCurrentTime();
            countDownHelper = new CountDownHelper(activityInfo.getStartTime(), activityInfo.getEndTime(), currentTime);
        }

        if (countDownHelper.getStatus() != 2) {

            // A new listener replaces the previous one on each call, and it reads the activityInfo
            // passed to this call.
            countDownListener = new CountDownHelper.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The isAdded check comes before getResources, which needs the fragment to be
                    // attached.
                    if (BrandDiscountFragment.this.isAdded() && headerTipsContainer != null
                            && suspensionTipsContainer != null) {
                        // 0: 活动未开始
                        if (countDownHelper.getStatus() == 0) {
                            // With status 0, the time left runs to the start; for example, a start
                            // of 10000 and a now time of 4000 give 6000 ms with the not-started
                            // label. Any other status counts down to the end time instead.
                            Long countDownSpend = activityInfo.getStartTime() - countDownHelper.getNowTime();
                            headerTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_not_start_label), countDownSpend);
                            suspensionTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_not_start_label), countDownSpend);
                        } else {
                            Long countDownSpend = activityInfo.getEndTime() - countDownHelper.getNowTime();
                            headerTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_has_start_label), countDownSpend);
                            suspensionTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_has_start_label), countDownSpend);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (BrandDiscountFragment.this.isAdded() && headerTipsContainer != null
                            && suspensionTipsContainer != null) {
                        countDownHelper.cancel();
                        if (countDownHelper.getStatus() != 2) {
                            countDownHelper.start();
                        } else {
                            headerTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_has_start_label), 0L);
                            suspensionTipsContainer.a(BrandDiscountFragment.this.getResources().getString(
                                    R.string.promotion_has_start_label), 0L);
                        }
                        applyTimerStatus();
                        notifyAdapterChanged();
                    }
                }
            };
            countDownHelper.setCountDownListener(countDownListener);
            countDownHelper.setInterval(1000L);
            countDownHelper.start();
        } else if (headerTipsContainer != null && suspensionTipsContainer != null) {
            headerTipsContainer.a(getResources().getString(R.string.promotion_has_start_label), 0L);
            suspensionTipsContainer.a(getResources().getString(R.string.promotion_has_start_label), 0L);
        }
    }

    @Override
    protected void showLoadingTips(View container) {
        TipsHelper.showTips(container, TipsType.HOME_LOADING_MORE);
    }

    /**
     * Reports false when there is no list view.
     */
    @Override
    public boolean canChildScrollUp() {
        return getContentListView() != null ? DragLayoutUtils.canScrollUp(getContentListView()) : false;
    }

    /**
     * Pending refresh messages are removed so that no stock request is scheduled after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        if (refreshHandler != null) {
            refreshHandler.removeMessages(100);
        }
        super.onDestroyView();
    }

    /**
     * Uses the raw clock when timeOffset is from 0 to 3000 ms, including its default of 0;
     * otherwise the offset is subtracted. For example, an offset of 5000 gives the clock minus
     * 5000, while 2000 gives the clock as is.
     */
    public long getCurrentTime() {
        if (timeOffset < 0 || timeOffset > 3000) {
            return getTimeElapsed();
        } else {
            return System.currentTimeMillis();
        }
    }

    public long getTimeElapsed() {
        return System.currentTimeMillis() - timeOffset;
    }

    /**
     * Builds a single dropdown model. Its key is the first non-empty category name, and its values
     * are all non-empty names, with categoryIds kept in the same order. For example, categories
     * ("", id1), ("Food", id2), ("Toys", id3) give key Food, values [Food, Toys] and ids [id2,
     * id3], so index 1 selects id3. If every name is empty, no model is added, but the dropdown is
     * still bound.
     */
    private void showCategories(List<BrandDiscountCategory> categories) {
        if (!isAdded() || CollectionUtils.isEmpty(categories)) {
            return;
        }
        List<MultipleHeadersDropdownListViewModel> modelList = new ArrayList<MultipleHeadersDropdownListViewModel>();
        final List<String> categoryIds = new ArrayList<String>();
        if (!CollectionUtils.isEmpty(categories)) {
            MultipleHeadersDropdownListViewModel model = new MultipleHeadersDropdownListViewModel();
            List<String> valueList = new ArrayList<String>();
            String keyName = null;
            for (BrandDiscountCategory category : categories) {
                if (StringUtils.isNotEmpty(category.getCategoryName())) {
                    if (StringUtils.isEmpty(keyName)) {
                        keyName = category.getCategoryName();
                        model.setKey(keyName);
                    }
                    valueList.add(category.getCategoryName());
                    categoryIds.add(category.getCategoryId());
                }
            }

            if (StringUtils.isNotEmpty(keyName)) {
                model.setValues(valueList);
                modelList.add(model);
            }
        }

        // The listener is attached after binding, and it holds this call's categoryIds list.
        dropdownController.bind(dropdownListView, modelList);

        dropdownController.setOnSelectListener(new DropdownController.OnSelectListener() {

            @Override
            public void onSelected(int index, String item) {
                // The index refers to the dropdown values, which leave out categories with empty
                // names. The ids were collected alongside those values when the dropdown was bound.
                String selectedCategoryId = categoryIds.get(index);
                categoryId = selectedCategoryId;
                reloadList();
            }
        });
        // Set only after a non-empty category list has been bound, which stops loadCategories from
        // posting the title and categories on later page loads.
        categoryLoadState = 1;
    }

}
