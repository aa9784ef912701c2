/*
 * Builds the brand flash-sale tab host. On inflation it reads the brand and store ids from its
 * arguments, sets up the pager and pull layout, and requests the flash-sale topic list. When the
 * response arrives, each topic item becomes one tab: its header shows the start time and status,
 * and its page is a BrandFlashSaleListFragment built from that item. The first item's server time
 * fixes a clock offset, which later tab titles use to decide whether a topic starts today. The
 * public lookups by tab id only find a tab after a response has built the delegates list.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView.OnRetryListener;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleTopicModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleTopicModel.TopicDataModel;
import com.galvalio.o2o.business.brand.model.BrandFlashSaleTopicModel.TopicDataModel.ListItemModel;
import com.galvalio.o2o.business.brand.request.FlashSaleTopicRequest;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.util.BrandTimeUtils;
import com.galvalio.o2o.business.safari.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.o2o.business.safari.widget.TouchInterceptViewPager;
import com.galvalio.o2o.business.safari.widget.TouchInterceptViewPager.ChildPullListener;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.widget.draglayout.DragLayoutUtils;
import com.mirero.widget.tab.PagerSlidingTabStrip.TabStripItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌闪购tab页
 */
public class BrandFlashSaleTabFragment extends TabHostFragment {

    /**
     * Static descriptions of the onResume and onDestroy executions. The static initializer fills
     * them once, and they are passed to StatTracker with each lifecycle call.
     */
    private static JoinPoint.StaticPart onResumePointcut;
    private static JoinPoint.StaticPart onDestroyPointcut;

    private String brandId;
    private String storeId;
    private TouchInterceptViewPager viewPager;
    private PullToRefreshDragFullViewLayout refreshLayout;
    private Context activity;
    private TopicDataModel topicData;
    /**
     * Null until showTopics builds it from a non-empty response. Until then, getFragmentDelegates
     * returns null, getTabIndex returns -1, and updateTabTitle and selectTabById do nothing.
     */
    private List<TabDelegate> fragmentDelegates;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Reports the selected position together with the tab id the superclass resolves for it.
        // For these tabs that id is the promotion id given to each TabHeaderInfo.
        @Override
        public void onPageSelected(int position) {
            // 闪购的埋点应与tabtitle的id一致
            BrandDetailsStatistics.trackPageSelected(position, getTabId(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Callback for FlashSaleTopicRequest. Only onResponse is overridden here, and it hands the
     * model to onTopicLoaded.
     */
    private ResponseCallback<BrandFlashSaleTopicModel> topicCallback = new ResponseCallback<BrandFlashSaleTopicModel>() {
        @Override
        public void onResponse(BrandFlashSaleTopicModel model) {
            onTopicLoaded(model);
        }
    };

    /*
     * 服务器返回后计算出客户端时间与服务器时间的偏差值
     */
    private long serverTimeOffset;

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        return fragmentDelegates;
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

        // Kept as a Context for building the tab TextViews and for reading screen width and
        // dimensions in updateTabStripWidth.
        activity = getActivity();
        // 获取品牌ID与门店ID
        Bundle args = getArguments();
        if (args != null) {
            // Both ids default to null when absent, and are passed as they are to the request and
            // to every topic item.
            brandId = args.getString("flash_sale_brand_id", null);
            storeId = args.getString("flash_sale_store_id", null);
        }
        // Order matters: initViews assigns viewPager, which setupPullDown uses. The request goes
        // out last, so the loading tip is shown on content that is already set up.
        initViews();
        setupPullDown();
        requestTopicData();
    }

    @Override
    public void onResume() {
        // The join point is built before super.onResume and tracked in finally, so the resume is
        // recorded even if the superclass throws.
        JoinPoint joinPoint = Factory.makeJP(onResumePointcut, this, this);
        try {
            super.onResume();
        } finally {
            StatTracker.getInstance().trackResume(joinPoint);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandFlashSaleTabFragment.java", BrandFlashSaleTabFragment.class);
        onResumePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume",
                "com.galvalio.o2o.business.brand.fragment.BrandFlashSaleTabFragment", "", "", "", "void"),
                99);
        onDestroyPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy",
                "com.galvalio.o2o.business.brand.fragment.BrandFlashSaleTabFragment", "", "", "", "void"),
                109);
    }

    @Override
    public void onDestroy() {
        // Unlike onResume, the destroy is tracked before super.onDestroy runs.
        JoinPoint joinPoint = Factory.makeJP(onDestroyPointcut, this, this);
        StatTracker.getInstance().trackDestroy(joinPoint);
        super.onDestroy();
    }

    private void initViews() {
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // Pull-to-refresh is disabled and any refresh state is stopped. The layout still serves as
        // the anchor for the empty view.
        refreshLayout.setMode(Mode.DISABLED);
        refreshLayout.setStopRefresh();
        viewPager = (TouchInterceptViewPager) mViewPager;
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    private void setupPullDown() {
        viewPager.setOnChildNeedPullDownOrUpListener(new ChildPullListener() {
            @Override
            public boolean needPullDownOrUp() {
                return true;
            }
        });
        DragLayoutUtils.attach(viewPager, viewPager);
    }

    private void requestTopicData() {
        // Also used as the empty view's retry action. Each retry shows the loading tip again and
        // sends a fresh request with the same ids.
        TipsHelper.showTips(mContentView, TipsType.LOADING);
        FlashSaleTopicRequest request = new FlashSaleTopicRequest();
        request.setBrandId(brandId);
        request.setStoreId(storeId);
        request.setCallback(topicCallback);
        request.build().execute();
    }

    private void onTopicLoaded(BrandFlashSaleTopicModel result) {
        // Guards against a response that arrives after the fragment has been detached, when its
        // resources and views can no longer be used.
        if (!isAdded()) {
            return;
        }

        TipsHelper.showTips(mContentView);
        // A null model here and an empty list in showTopics both end in the same empty view with
        // retry.
        if (result == null) {
            showEmptyView();
        } else {
            showTopics(result);
        }
    }

    private void showEmptyView() {
        EmptyTipsHelper.showEmptyView(refreshLayout, new OnRetryListener() {

            @Override
            public void onRetry() {
                requestTopicData();
            }
        });
    }

    private void showTopics(BrandFlashSaleTopicModel result) {
        if (result == null || result.getData() == null || CollectionUtils.isEmpty(result.getData().getList())) {
            showEmptyView();
            return;
        }

        topicData = result.getData();

        // The offset comes from the first item only. It must be set before the loop, because
        // buildTabTitle reads it through getCorrectedServerTime. Each item still passes its own
        // server time to its list fragment.
        setServerTime(topicData.getList().get(0).getServerTime());
        updateTabStripWidth(topicData.getList().size());
        fragmentDelegates = new ArrayList<TabDelegate>();
        TextView title = null;
        for(ListItemModel item: topicData.getList()){
            // Each item is given the fragment's brand and store ids so that createArguments passes
            // them on to its list page.
            item.setBrandId(brandId);
            item.setStoreId(storeId);
            
            title = new TextView(activity);
            title.setText(buildTabTitle(item.getStatus(), item.getStartTime()));
            title.setGravity(Gravity.CENTER);
            // The promotion id becomes the tab id. updateTabTitle, getTabIndex and selectTabById
            // later match against it.
            TabHeaderInfo headerInfo = new TabHeaderInfo(item.getPromotionId(), title);
            fragmentDelegates.add(new TabDelegate(headerInfo, BrandFlashSaleListFragment.class, BrandFlashSaleListFragment.createArguments(item, item.getServerTime(), item.getRefreshFreq())));
        }
        
        setFragments(fragmentDelegates);
    }

    private void setServerTime(long serverTime) {
        // Offset is the client clock minus the server clock. For example, a local time of 10000
        // with a server time of 8000 stores 2000, meaning the device runs 2 s ahead.
        this.serverTimeOffset = System.currentTimeMillis() - serverTime;
    }

    /**
     * @return 获得根据从服务器获取并计算得到了时间差模拟出的服务器时间
     */
    public long getSimulatedServerTime() {
        // With that offset of 2000, a later local reading of 15000 gives a simulated server time
        // of 13000.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    private static final long FIX_ERROR_OFFSET = 3 * 1000;

    /**
     * @return 时间差在0到3秒之间时忽略不计，直接返回本地时间，否则返回按时间差校正后的服务器时间
     */
    public long getCorrectedServerTime() {
        // Offsets from 0 to 3000 ms inclusive are ignored and local time is used. A negative
        // offset, such as -500 for a device running behind, or one above 3000 goes through the
        // simulated time.
        if (serverTimeOffset >= 0 && serverTimeOffset <= FIX_ERROR_OFFSET)
            return System.currentTimeMillis();
        return getSimulatedServerTime();
    }

    public void updateTabStripWidth(int size) {
        // Three or more tabs take the full screen width. Fewer tabs take a third of it each: 2
        // tabs on a 1080 px screen give 1080*2/3 = 720 px. The height is the dp_60 dimension in
        // both cases.
        if (size >= 3) {
            getTabStrip().setLayoutParams(
                    new LinearLayout.LayoutParams(Utils.getScreenWidth(activity), (int) activity.getResources()
                            .getDimension(R.dimen.dp_60)));
        } else {
            getTabStrip().setLayoutParams(
                    new LinearLayout.LayoutParams((Utils.getScreenWidth(activity) * size) / 3, (int) activity
                            .getResources().getDimension(R.dimen.dp_60)));
        }
    }

    private String buildTabTitle(int status, long startTime) {
        String title = "";
        String time = "";

        try {
            // Today is judged against the corrected server time rather than the raw device clock.
            // Any exception in formatting is printed and leaves time empty, so the title still
            // carries the status line.
            boolean isToday = BrandTimeUtils.isSameDay(getCorrectedServerTime(), startTime);
            time = isToday ? getResources().getString(R.string.promotion_time_today)
                    + BrandTimeUtils.formatTime(startTime, getResources().getString(R.string.date_format_hhmm))
                    : BrandTimeUtils.formatTime(startTime, getResources().getString(R.string.date_format_mmddhhmm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 0, 1 and 2 pick the not-started, started and over strings. Any other value leaves
        // the status line empty.
        switch (status) {
        case 0:
            title = getResources().getString(R.string.promotion_status_not_start);
            break;
        case 1:
            title = getResources().getString(R.string.promotion_status_has_start);
            break;
        case 2:
            title = getResources().getString(R.string.promotion_status_is_over);
            break;
        }
        // Time and status are joined on two lines, e.g. the today label plus HH:mm, a newline,
        // then the status text.
        return time + "\n" + title;
    }

    /**
     * 切换tab状态时更新tabtitle
     */
    public void updateTabTitle(ListItemModel model) {
        // Matches on promotion id and rewrites only the first matching header. The model and its
        // promotion id must be non-null, since equals is called on that id.
        if (getFragmentDelegates() != null) {
            for (TabDelegate td : getFragmentDelegates()) {
                TabStripItem headerInfo = td.getTabInfo();
                if (model.getPromotionId().equals(headerInfo.getTabId())) {
                    headerInfo.setTitle(buildTabTitle(model.getStatus(), model.getStartTime()));
                    return;
                }
            }
        }
    }

    /**
     * 根据tabId获取tab索引，找不到时返回-1
     */
    public int getTabIndex(String tabId) {
        if (getFragmentDelegates() != null && tabId != null) {
            for (TabDelegate td : getFragmentDelegates()) {
                TabStripItem headerInfo = td.getTabInfo();
                if (tabId.equals(headerInfo.getTabId())) {
                    // Returns the position stored in the header, not the loop counter.
                    return headerInfo.getPosition();
                }
            }
        }

        return -1;
    }

    /**
     * 根据tabId查找对应tab
     */
    public void selectTabById(String tabId) {
        // Stops at the first matching tab. This method itself only reports that tab's position to
        // BrandDetailsStatistics.
        if (getFragmentDelegates() != null && tabId != null) {
            for (TabDelegate td : getFragmentDelegates()) {
                TabStripItem headerInfo = td.getTabInfo();
                if (tabId.equals(headerInfo.getTabId())) {
                    BrandDetailsStatistics.trackTabSelected(headerInfo.getPosition());
                    return;
                }
            }
        }
    }
}
