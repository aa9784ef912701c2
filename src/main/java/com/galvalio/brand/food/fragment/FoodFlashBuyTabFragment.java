/*
 * Hosts a pager of flash-sale promotion tabs for one store, brand and business type read from the
 * fragment arguments. After inflation it sets up the pager and tab strip, then requests topic
 * data, and its callback either shows a retryable empty view or builds one tab per promotion item,
 * each backed by a FoodFlashBuyListFragment with that item's arguments. The server clock offset is
 * taken from the first item and used to decide which tabs are labelled as today. The public lookup
 * helpers match tabs by promotion id and return early until the tabs have been built.
 */
package com.galvalio.brand.food.fragment;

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
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.statistics.DateUtils;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.brand.food.request.FlashBuyTopicRequest;
import com.galvalio.brand.food.view.FlashBuyTabView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FoodFlashBuyTabFragment extends TabHostFragment {

    /**
     * Context captured in onInflated; createTabView and updateTabLayoutParams read resources and
     * screen width through it.
     */
    private Context activity;

    /**
     * Null until bindTopicData succeeds, which is why the public tab helpers check it first.
     */
    private List<TabInfo> fragmentDelegates;
    private PullToRefreshDragFullViewLayout refreshLayout;
    private PagerSlidingTabStrip tabStrip;
    private TouchInterceptViewPager viewPager;

    private String storeId;
    /**
     * A value of 0, which is also the default when no arguments arrive, leaves bizTypeEnabled
     * false; this flag picks between brand and catering statistics.
     */
    private int bizType;
    private boolean bizTypeEnabled = false;
    private String brandId;

    /**
     * Holds the last successfully bound topic payload; it is replaced on each successful load.
     */
    private FoodFlashBuyTopicModel.TopicDataModel topicData;
    //本地时间与服务器时间的差值
    private long serverTimeOffset;

    @Override
    public List<TabInfo> getFragmentDelegates() {
        return fragmentDelegates;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.food_flash_buy_tab_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Must be set before initViews and the request callback, since tab building and layout
        // sizing read resources through it.
        activity = getActivity();

        Bundle bundle = getArguments();
        // Without arguments, storeId and brandId stay null and bizType stays 0, and the request is
        // still sent with those values.
        if (bundle != null){
            storeId = bundle.getString("store_id");
            bizType = bundle.getInt("bizType");
            brandId = bundle.getString("brand_id");
        }
        if (bizType == 0) {
            bizTypeEnabled = false;
        }else {
            bizTypeEnabled = true;
        }

        // Order matters: initPullDown uses the viewPager field that initViews assigns, and the
        // request goes last so its callback finds the views ready.
        initViews();
        initPullDown();
        requestTopicData();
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
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // Pulling is disabled; the layout serves as the container the empty view is shown in.
        refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshLayout.setStopRefresh();

        tabStrip = getTabStrip();
        // Same colour that pageChangeListener applies for position 0, so the first tab starts with
        // a matching indicator.
        setIndicatorColor(Color.parseColor("#fd6154"));
        
        // The cast requires the base class's pager to be a TouchInterceptViewPager in this layout.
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

    private void requestTopicData() {
        // Shown on every call, including retries from the empty view, and cleared in
        // onTopicLoaded.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        FlashBuyTopicRequest topicRequest = new FlashBuyTopicRequest();
        topicRequest.setStoreId(storeId);
        topicRequest.setBizType(bizType);
        topicRequest.setBrandId(brandId);
        topicRequest.setResponseCallback(topicCallback);
        topicRequest.build().start();
    }

    private void onTopicLoaded(FoodFlashBuyTopicModel topic) {
        // Cleared before the isAdded check so the spinner goes away even if the fragment has been
        // detached meanwhile.
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
        if (!isAdded()) {
            return;
        }
        // A null response goes straight to the empty view; an empty list is caught later in
        // bindTopicData.
        if (topic == null) {
            showEmptyView();
        } else {
            bindTopicData(topic);
        }
    }

    private void showEmptyView() {
        // Retry reissues the same request using the unchanged storeId, bizType and brandId fields.
        EmptyTipsHelper.showHomeEmpty(refreshLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestTopicData();
            }
        });
    }

    private void bindTopicData(FoodFlashBuyTopicModel topic) {
        // The list must be non-empty because the next step reads the first item's server time.
        if (topic != null && topic.getData() != null && !CollectionUtils.isEmpty(topic.getData().getList())) {
            this.topicData = topic.getData();
            // Only the first item sets the offset; for example, a local time of 1,000,000 ms and a
            // server time of 995,000 ms gives an offset of 5,000.
            setServerTime(topicData.getList().get(0).getServerTime());
            //修改tab的填充方式，居中，和平分
            updateTabLayoutParams(topicData.getList().size());
            fragmentDelegates = new ArrayList<TabInfo>();
            for (FoodFlashBuyTopicModel.TopicDataModel.ListItemModel item : topicData.getList()) {
                // The promotion id becomes the tab id, which updateTabTitle,
                // getTabIndexByPromotionId and trackTabSelected match against.
                TabSpec tabSpec = new TabSpec(item.getPromotionId(), createTabView(activity, item));
                fragmentDelegates.add(new TabInfo(tabSpec, FoodFlashBuyListFragment.class,
                                                  FoodFlashBuyListFragment.newArguments(item, item.getServerTime(),
                                                          item.getRefreshFreq(), storeId, brandId, bizType)));
            }
            setFragments(fragmentDelegates);
        } else {
            showEmptyView();
        }
    }

    private View createTabView(Context context, FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topicList) {
        FlashBuyTabView listItemView = new FlashBuyTabView(context);
        long startTime = topicList.getStartTime();
        // The time view gets the text after the first space of this formatted value; for example,
        // "05-12 10:30" gives "10:30".
        String strinTime = DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_mmddhhmm));
        listItemView.getTimeView().setText(strinTime.split(" ")[1]);
        String strinDate = DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_mmdd));
        try {
            // Compared with server-corrected time, so the today label follows the server's date;
            // if this throws, the date view keeps its default text.
            if (DateUtils.isSameDay(getCurrentServerTime(), startTime)) {
                listItemView.getDateView().setText("今日");
            } else {
                listItemView.getDateView().setText(strinDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String statusString = "";
        // Status 0 is colored orange and 1 red; 2 keeps the view's default colour, and any other
        // value leaves the status text empty.
        switch (topicList.getStatus()) {
            case 0:
                statusString = getResources().getString(R.string.promotion_status_not_start);
                listItemView.setViewColor(Color.parseColor("#ff9000"));
                break;
            case 1:
                statusString = getResources().getString(R.string.promotion_status_has_start);
                listItemView.setViewColor(Color.parseColor("#fd6154"));
                break;
            case 2:
                statusString = getResources().getString(R.string.promotion_status_is_over);
                break;
            default:
                break;
        }
        listItemView.getStatusView().setText(statusString);
        return listItemView;
    }

    private void setIndicatorColor(int color) {
        tabStrip.setIndicatorColor(color);
    }

    private void setServerTime(long serverTime) {
        // Positive when the local clock runs ahead of the server, negative when it runs behind.
        serverTimeOffset = System.currentTimeMillis() - serverTime;
    }

    public long getElapsedServerTime() {
        // Continuing the example, an offset of 5,000 and a local time of 1,010,000 give a server
        // estimate of 1,005,000.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    public long getCurrentServerTime() {
        // Only an offset of 0 to 3000 ms inclusive uses the raw local clock; a local clock that is
        // behind, even by 1 ms, always takes the corrected path.
        if (serverTimeOffset >= 0 && serverTimeOffset <= 3000) {
            //与服务器时间相差不超过3秒时直接使用本地时间
            return System.currentTimeMillis();
        } else {
            return getElapsedServerTime();
        }
    }

    public void updateTabLayoutParams(int centerCount) {
        // Three or more tabs span the full screen width; one tab gets a centred 100dp strip;
        // otherwise the strip is centred and 200 raw pixels narrower than the screen. Every branch
        // uses an 80dp height.
        if (centerCount >= 3) {
            PagerSlidingTabStrip p = getTabStrip();
            int width = Utils.getScreenWidth(activity);
            int height = (int) activity.getResources().getDimension(R.dimen.dp_80);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            p.setLayoutParams(lp);
        } else if (centerCount == 1) {
            PagerSlidingTabStrip p = getTabStrip();
            int width = (int) activity.getResources().getDimension(R.dimen.dp_100);
            int height = (int) activity.getResources().getDimension(R.dimen.dp_80);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.gravity = Gravity.CENTER;
            p.setLayoutParams(lp);
        } else {
            PagerSlidingTabStrip p = getTabStrip();
            int width = Utils.getScreenWidth(activity) - 200;
            int height = (int) activity.getResources().getDimension(R.dimen.dp_80);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.gravity = Gravity.CENTER;
            p.setLayoutParams(lp);
        }
    }

    //生成tab标题
    private String buildTabTitle(int mStatus, long startTime) {
        // Stays empty if the date check throws, leaving only the newline and the status in the
        // title.
        String time = "";
        try {
            if (DateUtils.isSameDay(getCurrentServerTime(), startTime)) {
                time = getResources().getString(R.string.promotion_time_today)
                        + DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_hhmm));
            } else {
                time = DateUtils.formatTimestamp(startTime, getResources().getString(R.string.date_format_mmddhhmm));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        String status = "";
        switch (mStatus) {
            case 0:
                status = getResources().getString(R.string.promotion_status_not_start);
                break;
            case 1:
                status = getResources().getString(R.string.promotion_status_has_start);
                break;
            case 2:
                status = getResources().getString(R.string.promotion_status_is_over);
                break;
            default:
                break;
        }
        //时间与状态以换行隔开
        return time + "\n" + status;
    }

    /**
     * Updates only the first tab whose id equals the item's promotion id, and does nothing when
     * tabs are not built or no id matches.
     */
    public void updateTabTitle(FoodFlashBuyTopicModel.TopicDataModel.ListItemModel listItemModel) {
        if (getFragmentDelegates() == null)
            return;
        for (TabInfo tabInfo : getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if (listItemModel.getPromotionId().equals(tab.getId())) {
                tab.setTitle(buildTabTitle(listItemModel.getStatus(), listItemModel.getStartTime()));
                return;
            }
        }
    }

    /**
     * Returns the matching tab's strip position, or -1 when the id is null, tabs are not built, or
     * nothing matches.
     */
    public int getTabIndexByPromotionId(String datOid) {
        if (getFragmentDelegates() == null || datOid == null)
            return -1;
        for (TabInfo tabInfo : getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if (datOid.equals(tab.getId())) {
                return tab.getPosition();
            }
        }
        return -1;
    }

    public void trackTabSelected(String datOid) {
        if (getFragmentDelegates() == null || datOid == null)
            return;
        for (TabInfo tabInfo : getFragmentDelegates()) {
            PagerSlidingTabStrip.Tab tab = tabInfo.getTab();
            if (datOid.equals(tab.getId())) {
                // Exactly one statistics call is made per matching tab: brand statistics when a
                // nonzero bizType was given, catering statistics otherwise.
                if (bizTypeEnabled) {
                    BrandStatHelper.trackPromoGoodsListSwitch(tab.getPosition());
                }else {
                    CaterStats.trackPromoGoodsListSw(tab.getPosition());
                }
                return;
            }
        }
    }

    private DataCallback<FoodFlashBuyTopicModel> topicCallback = new DataCallback<FoodFlashBuyTopicModel>() {

        @Override
        public void onDataCallback(FoodFlashBuyTopicModel result) {
            // Routes every response, including null, into onTopicLoaded, which decides between the
            // empty view and binding.
            handleTopic(result);
        }

        public void handleTopic(FoodFlashBuyTopicModel topic) {
            onTopicLoaded(topic);
        }

    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The enter and exit trace calls bracket the whole handler body.
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if (bizTypeEnabled) {
                // Brand tab tracking is added only when bizTypeEnabled is true; the catering call
                // below runs on every selection.
                BrandStatHelper.trackPromoGoodsTab(position, getTabId(position));
            }
            CaterStats.trackPromoGoodsListTab(position, getTabId(position));

            // The first tab uses the red indicator set in initViews, and every later tab uses
            // orange.
            if (position != 0) {
                setIndicatorColor(Color.parseColor("#ff9000"));
            } else {
                setIndicatorColor(Color.parseColor("#fd6154"));
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }
    };
}
