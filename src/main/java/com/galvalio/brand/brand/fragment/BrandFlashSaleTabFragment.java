/*
 * Shows a brand's flash-sale promotions as a row of tabs, each paging to a
 * BrandFlashSaleListFragment. After inflation it reads the brand and store ids from its arguments,
 * sets up the tab strip and pager, then requests the topic list. The callback either builds one
 * tab per topic or shows an empty view whose retry repeats the request. The first topic's server
 * time fixes a clock offset, which is later used to format tab status text. Tab lookups by
 * promotion id return early until the list has been bound.
 */
package com.galvalio.brand.brand.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandFlashSaleTopicModel;
import com.galvalio.brand.brand.model.BrandFlashSaleTopicModel.TopicDataModel;
import com.galvalio.brand.brand.request.BrandFlashSaleTopicRequest;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.statistics.DateUtils;
import com.galvalio.brand.food.view.FlashBuyTabView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class BrandFlashSaleTabFragment extends TabHostFragment {

    private Context context;

    private String brandId;
    private String storeId;

    private PullToRefreshDragFullViewLayout refreshLayout;
    private TouchInterceptViewPager viewPager;

    // 秒杀专场分类json
    private TopicDataModel topicData;
    /**
     * Stays null until bindTopic succeeds, so getFragmentDelegates and the lookups below must cope
     * with null.
     */
    private List<TabInfo> fragmentDelegates;

    /**
     * Local clock minus server clock in milliseconds, taken from the first topic; while it is
     * still 0, getCurrentTime uses the local clock.
     */
    private long timeOffset;
    
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int didSelectIndex) {
            // 统计tab切换
            BrandStatHelper.trackPromoGoodsTab(didSelectIndex, getTabId(didSelectIndex));
            
            // Page 0 gets the red indicator and every later page the orange one; initViews sets
            // red up front so the colour matches page 0 before any selection.
            if (didSelectIndex != 0) {
                setIndicatorColor(Color.parseColor("#ff9000"));
            } else {
                setIndicatorColor(Color.parseColor("#fd6154"));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public List<TabInfo> getFragmentDelegates() {
        return this.fragmentDelegates;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_flash_sale_tab_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        super.onInflated(contentView, savedInstanceState);
        context = getActivity();
        // Without arguments both ids stay null, and the request is still sent with them.
        if(getArguments() != null) {
            brandId = getArguments().getString("flash_sale_brand_id", null);
            storeId = getArguments().getString("flash_sale_store_id", null);
        }
        // Order matters: initViews assigns viewPager, which initPullDown uses, and loadTopic's
        // result handling needs refreshLayout for its tips.
        initViews();
        initPullDown();
        loadTopic();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        mTabStrip = getTabStrip();
        setIndicatorColor(Color.parseColor("#fd6154"));
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is switched off; in this class the layout serves as the parent for the
        // empty tip.
        refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshLayout.setStopRefresh();

        // The layout must supply a TouchInterceptViewPager as the base pager, or this cast throws
        // ClassCastException.
        viewPager = (TouchInterceptViewPager) mViewPager;
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    private void initPullDown() {
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                return true;
            }
        });
        DragLayoutHelper.attach(viewPager, viewPager);
    }


    /**
     * 加载专场id列表
     */
    private void loadTopic() {
        // The loading tip hangs on mContentView and the empty tip on refreshLayout; onTopicResult
        // removes each from its own parent.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        BrandFlashSaleTopicRequest brandFlashSaleTopicRequest = new BrandFlashSaleTopicRequest();
        brandFlashSaleTopicRequest.setBrandId(brandId);
        brandFlashSaleTopicRequest.setStoreId(storeId);
        brandFlashSaleTopicRequest.setResponseCallback(topicCallback);
        brandFlashSaleTopicRequest.build().start();
    }

    private DataCallback topicCallback = new DataCallback<BrandFlashSaleTopicModel>() {
        @Override
        public void onDataCallback(final BrandFlashSaleTopicModel topicModel) {
            onTopicResult(topicModel);
        }
    };

    private void onTopicResult(BrandFlashSaleTopicModel topicModel) {
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
        // A null model, or a response that arrives after the fragment is detached, leads to the
        // empty state instead of building tabs.
        if (topicModel != null && isAdded()) {
            TipsViewHelper.removeTips(refreshLayout, TipsType.HOME_EMPTY);
            bindTopic(topicModel);
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // Retry reruns loadTopic, which shows the loading tip again and resends the same ids.
        EmptyTipsHelper.showHomeEmpty(refreshLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadTopic();
            }
        });
    }

    private void bindTopic(BrandFlashSaleTopicModel topicModel) {
        // Also rejects missing data or an empty list, so element 0 below always exists.
        if(topicModel == null || topicModel.getData() == null || CollectionUtils.isEmpty(topicModel.getData().getList())) {
            showEmptyState();
            return;
        }

        this.topicData = topicModel.getData();
        TopicDataModel.ListItemModel firstTopic = this.topicData.getList().get(0);
        // Only the first topic sets the clock offset; each tab fragment receives its own topic's
        // server time and refresh frequency through its arguments.
        setTimeOffset(firstTopic.getServerTime());
        adjustTabStripLayout(this.topicData.getList().size());
        fragmentDelegates = new ArrayList<>();

        // Each topic is stamped with the brand and store ids before it goes into the fragment
        // arguments, and its promotion id becomes the tab id that the lookups below match against.
        for (TopicDataModel.ListItemModel topic : topicData.getList()) {
            topic.setBrandId(brandId);
            topic.setStoreId(storeId);
            TabSpec tab = new TabSpec(topic.getPromotionId(), buildTabView(context, topic));
            fragmentDelegates.add(new TabInfo(tab, BrandFlashSaleListFragment.class, BrandFlashSaleListFragment.createArguments(topic, topic.getServerTime(),topic.getRefreshFreq())));
        }
        setFragments(fragmentDelegates);
    }

    private void setTimeOffset(long serverTime) {
        // Example: a local clock of 1,000,000 and a server time of 998,500 give an offset of
        // 1,500.
        this.timeOffset = System.currentTimeMillis() - serverTime;
    }

    public long getElapsedTime() {
        // Estimates the server's current time; with an offset of 1,500 and a local time of
        // 1,010,000, it returns 1,008,500.
        return System.currentTimeMillis() - this.timeOffset;
    }

    public long getCurrentTime() {
        // An offset from 0 to 3000 inclusive, meaning the local clock leads by at most three
        // seconds, is ignored and the local clock is used; a lagging clock (for example, offset
        // -2000) or a lead over 3000 uses the server estimate.
        return this.timeOffset >= 0 && this.timeOffset <= 3000 ? System.currentTimeMillis() : getElapsedTime();
    }

    /**
     * 根据类型数量动态改变宽度
     *
     * @param size 秒杀専场类型数组大小
     */
    public void adjustTabStripLayout(int size) {
        // Three or more tabs span the full screen width; one tab gets a fixed dp_100 width,
        // centred; any other size, which from bindTopic means exactly two, gets the screen width
        // minus 200 pixels, centred.
        if (size >= 3) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.getScreenWidth(context), (int) context.getResources().getDimension(R.dimen.dp_80));
            getTabStrip().setLayoutParams(lp);
        } else if (size == 1) {
            //只有一个时居中显示
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_100),
                    (int) context.getResources().getDimension(R.dimen.dp_80));
            lp.gravity = Gravity.CENTER;
            getTabStrip().setLayoutParams(lp);
        } else {
            //少于3个，宽度比屏幕少200像素并居中
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.getScreenWidth(context) - 200, (int) context.getResources().getDimension(R.dimen.dp_80));
            lp.gravity = Gravity.CENTER;
            getTabStrip().setLayoutParams(lp);
        }
    }

    private String buildStatusText(int status, long startTime) {
        String statu = "";
        String date = "";
        try {
            // Starts on the same day as getCurrentTime show the today label plus hours and
            // minutes; other days show month, day and time.
            date = DateUtils.isSameDay(getCurrentTime(), startTime) ?
                    (getResources().getString(R.string.promotion_time_today) + DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_hhmm)))
                    : DateUtils.formatTimestamp(
                    startTime, getResources().getString(R.string.date_format_mmddhhmm));
        } catch (Exception e) {
            // A formatting failure leaves date empty, so the result then begins with the newline.
            e.printStackTrace();
        }
        // Unknown statuses leave the status text empty; for example, status 1 on a later day
        // yields the formatted date, a newline and the has-started string.
        switch (status) {
            case 0:
                statu = getResources().getString(R.string.promotion_status_not_start);
                break;
            case 1:
                statu = getResources().getString(R.string.promotion_status_has_start);
                break;
            case 2:
                statu = getResources().getString(R.string.promotion_status_is_over);
                break;
        }
        return date + "\n" + statu;
    }

    private View buildTabView(Context context, TopicDataModel.ListItemModel item) {
        FlashBuyTabView customTextView = new FlashBuyTabView(context);
        long startTime = item.getStartTime();
        String timeStamp = DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_mmddhhmm));
        // Keeps only the text after the first space of the month-day-time format, so that format
        // must contain a space or the index access throws.
        customTextView.getTimeView().setText(timeStamp.split(" ")[1]);
        String dateStamp = DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_mmdd));
        customTextView.getDateView().setText(dateStamp);
        String statsu = "";
        // Status 0 colours the tab orange and status 1 red, matching the indicator colours; status
        // 2 and unknown values keep the view's default colour.
        switch (item.getStatus()) {
            case 0:
                statsu = getResources().getString(R.string.promotion_status_not_start);
                customTextView.setViewColor(Color.parseColor("#ff9000"));
                break;
            case 1:
                statsu = getResources().getString(R.string.promotion_status_has_start);
                customTextView.setViewColor(Color.parseColor("#fd6154"));
                break;
            case 2:
                statsu = getResources().getString(R.string.promotion_status_is_over);
                break;
        }
        customTextView.getStatusView().setText(statsu);
        return customTextView;
    }

    private void setIndicatorColor(int color) {
        mTabStrip.setIndicatorColor(color);
    }

    public void updateTabStatus(TopicDataModel.ListItemModel item) {
        // Does nothing until tabs are bound; otherwise only the first tab whose id equals the
        // item's promotion id gets a new title.
        if(this.getFragmentDelegates() == null) {
            return;
        }

        for(TabInfo tabInfo: this.getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if(item.getPromotionId().equals(tab.getId())) {
                tab.setTitle(buildStatusText(item.getStatus(), item.getStartTime()));
                return;
            }
        }
    }

    /**
     * Returns the matching tab's position, or -1 when tabs are unbound, the id is null, or no tab
     * matches.
     */
    public int indexOfPromotion(String promotionId) {
        if(this.getFragmentDelegates() == null || promotionId == null) {
            return -1;
        }

        for(TabInfo tabInfo: this.getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if(promotionId.equals(tab.getId())) {
                return tab.getPosition();
            }
        }

        return -1;
    }
    
    /**
     * Finds the tab by promotion id, but only records a tab-click statistic with its position; the
     * pager's current page is left unchanged.
     */
    public void selectPromotion(String promotionId) {
        if(this.getFragmentDelegates() == null || promotionId == null) {
            return;
        }

        for(TabInfo tabInfo: this.getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if(promotionId.equals(tab.getId())) {
                // 统计分类点击事件
                BrandStatHelper.trackTabClick(tab.getPosition());
                return;
            }
        }
    }
}
