/*
 * Shows original posts in a list under an ad-banner header. Reload requests fetch banner data and
 * post the red-dot event instead of running the base reload handling, and list data comes from
 * OriginalDataSource with every page loaded. Banner clicks and shows always go to statistics,
 * while ad tracking for clicks and impressions is sent only when the tab is visible; impressions
 * also require BlogTabFragment.userVisible. Time on page is measured from a start timestamp stored
 * in preferences when both this tab and BlogTabFragment are visible. It is reported on pause or
 * when the tab is hidden, if it falls within the allowed bounds, and then cleared. Ad exposure
 * URLs fire when scrolling stops, on resume and when the tab becomes visible.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdBannerNumContainer;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter.TrackingListener;
import com.galvalio.o2o.business.home2.feed.OriginalDataSource;
import com.galvalio.o2o.business.home2.model.BlogOriginalDataModel_V2;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.topic.BlogHomeOriginalHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;

/**
 * 博主原创
 *
 */
public class BlogOriginalFragment extends BaseFeedsWithLoginFragment<HomeFeedsItemModel, BlogOriginalDataModel_V2> {

    /**
     * Static so the static remain-time methods can read it; it is shared by all instances of this
     * fragment.
     */
    private static boolean isFragmentVisible = false;
    // 停留时长埋点的上下限
    public static final  Long MIN_REMAIN_TIME = 1500l;
    /**
     * 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; MIN_REMAIN_TIME above is 1.5 seconds.
     */
    public static final Long MAX_REMAIN_TIME = 1 * 24 * 60 * 60 * 1000l;
    private BlogHomeOriginalHeaderView headerView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        headerView = BlogHomeOriginalHeaderView.inflate(getContext());
        recyclerAdapter.addHeaderView(headerView);
        bindBannerListeners();
        // Exposure is checked only once scrolling settles, not on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });
    }


    @Override
    protected BaseListPresenter<HomeFeedsItemModel, BlogOriginalDataModel_V2> createDataSource() {
        // A new data source is returned on each call; nothing else in this class keeps a reference
        // to it.
        return new OriginalDataSource();
    }

    @Override
    protected void refreshLoginState() {
        super.refreshLoginState();
        if (recyclerView != null) {
            // Nested scrolling is turned back on after the base class refreshes the login state.
            recyclerView.setNestedScrollingEnabled(true);
        }
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.home2_c12));
    }

    @Override
    protected void onReloadRequested() {
        // The base implementation is not called here; a reload only refreshes the banner and posts
        // the red-dot event.
        loadAdBanner();
        EventBus.getInstance().post("blog_request_red_dot_remind_event", "");
    }

    @Override
    public void onResultReceived(BlogOriginalDataModel_V2 result, boolean append) {
        // Delegates unchanged to the base class.
        super.onResultReceived(result, append);
    }

    private void loadAdBanner() {
        BannerAllocationRequest request = new BannerAllocationRequest();
        request.setResourceAlias("3B44D4EE0307162C6037B1553495F012");
        request.setCallback(new DataCallback<AdCommercialResponseModel>() {
            @Override
            public void onDataCallback(AdCommercialResponseModel response) {
                // Only a non-empty impression list replaces the banner data; an empty or failed
                // response leaves the current banner as it is.
                if (response != null
                        && response.getData() != null
                        && response.getData().getImpressionList() != null
                        && !response.getData().getImpressionList().isEmpty()) {
                    headerView.setBannerData(response.getData().getImpressionList());
                }
            }
        });
        // The request is built and started here; the callback above handles the response.
        request.build().start();
    }

    private void bindBannerListeners() {
        AdBannerNumContainer banner = headerView.getBanner();
        if (banner != null) {
            banner.setOnImageClickListener(new AdBannerNumContainer.OnImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel bannerItem) {
                    if (bannerItem != null) {
                        HashMap<String, String> extra = new HashMap<>();
                        // material_id is added only when the item has creations, taken from the
                        // first one.
                        extra.put("impressionId", bannerItem.getImpressionId());
                        extra.put("frameIndex", bannerItem.getFrameIndex());
                        if(!CollectionUtils.isEmpty(bannerItem.getCreations())) {
                            extra.put("material_id", bannerItem.getCreations().get(0).getCreationName());
                        }
                        // Statistics are sent for every click, whether or not the tab is visible.
                        HomeStatTracker.trackFeedAdSwitch(extra);
                        // Ad click tracking is sent only while this tab is marked visible.
                        if (isFragmentVisible) {
                            AdTrackingManager.trackClicks(bannerItem);
                        }
                    }
                }
            });

            banner.setOnImageShowListener(new AdBannerNumContainer.OnImageShowListener() {
                @Override
                public void onImageShow(int index, AdCommercialImpressionModel bannerItem) {
                    if (bannerItem != null) {
                        HashMap<String, String> extra = new HashMap<>();
                        extra.put("impressionId", bannerItem.getImpressionId());
                        extra.put("frameIndex", bannerItem.getFrameIndex());
                        if(!CollectionUtils.isEmpty(bannerItem.getCreations())) {
                            extra.put("material_id", bannerItem.getCreations().get(0).getCreationName());
                        }
                        // Shows are always logged to statistics, but ad impressions need both the
                        // outer tab and this tab to be visible.
                        HomeStatTracker.trackFeedAd(extra);
                        if (BlogTabFragment.userVisible && isFragmentVisible) {
                            AdTrackingManager.trackImpressions(bannerItem);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected boolean loadAllData() {
        // Tells the base class to load all data for this tab.
        return true;
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }


    @Override
    protected TrackingListener createItemListener() {
        return new TrackingListener() {

            @Override
            public void onLikeClick(HashMap<String, String> map) {
                HomeStatTracker.trackPublishOriginalTabArticleLike(map);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> map) {
                HomeStatTracker.trackPublishOriginalTabArticleAuthor(map);
            }


            @Override
            public void onExposure(HashMap<String, String> map) {
                HomeStatTracker.trackPublishOriginalTabArticleSwitch(map);
            }

            @Override
            public void onDetailClick(HashMap<String, String> map) {
                HomeStatTracker.trackPublishOriginalTabArticle(map);
            }

        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set before handleVisibilityChange because markRemainTimeStart reads this flag.
        isFragmentVisible = isVisibleToUser;
        if(isVisibleToUser){
            HomeStatTracker.trackPublishOriginalTabSwitch();
        }
        handleVisibilityChange(isVisibleToUser);
        if(isVisibleToUser){
            // Runs after the timing update so ads already on screen are counted when the tab is
            // shown.
            trackExposure();
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume starts a timing window and onPause closes it; exposure is also checked for items
        // already on screen.
        markRemainTimeStart();
        trackExposure();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportRemainTime();
    }

    public static void markRemainTimeStart() {
        // Nothing is stored unless both this tab and the outer tab are visible, so hidden time is
        // not counted.
        if (BlogTabFragment.userVisible && isFragmentVisible) {
            PreferenceUtils.putLong("remain_time_start", System.currentTimeMillis());
        }
    }

    public static void reportRemainTime() {
        // A start of 0 means no window is open. Example: start 10,000 and end 13,500 give 3,500
        // ms, reported as 3 seconds through integer division; 1,200 ms is dropped.
        Long start = PreferenceUtils.getLong("remain_time_start", 0L);
        Long end = System.currentTimeMillis();
        Long remain = end - start;
        if (start > 0 && remain >= MIN_REMAIN_TIME && remain <= MAX_REMAIN_TIME) {
            HomeStatTracker.trackFeedTimeOnPage(remain/1000);
        }
        // Cleared every time, even when nothing is reported, so a stale start is never reused.
        PreferenceUtils.putLong("remain_time_start", 0L);
    }

    private void handleVisibilityChange(boolean isVisibleToUser) {
        // When the outer tab is not visible, switching this tab neither starts nor ends a window.
        if (BlogTabFragment.userVisible) {
            if (isVisibleToUser) {
                markRemainTimeStart();
            } else {
                reportRemainTime();
            }
        }
    }

    private void trackExposure() {
        if (recyclerView != null) {
            int startExposurePosition = 0;
            try {

                // A layout manager that is not a StaggeredGridLayoutManager makes this cast throw,
                // which the catch below logs.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int spanCount = manager.getSpanCount();
                // Only a two-span layout is scanned; any other span count sends nothing.
                if(spanCount == 2) {
                    int[] startPosition = manager.findFirstVisibleItemPositions(null);
                    int[] endPosition = manager.findLastVisibleItemPositions(null);
                    if (startPosition != null && endPosition != null) {
                        // The range covers both spans. Example: first positions [4, 3] and last
                        // positions [8, 9] give 3 to 9, widened to 2 through 10, with the upper
                        // end capped at the item count.
                        int first = Math.min(startPosition[0], startPosition[1]);
                        int last = Math.max(endPosition[0], endPosition[1]);
                        if (first != -1 && last != -1 && contentAdapter != null) {
                            startExposurePosition = first >= 1 ? first - 1 : first;
                            last = last + 1 <= contentAdapter.getItems().size() ? last + 1 : contentAdapter.getItems().size();
                            for (int i = startExposurePosition; i < last; i++) {
                                Object item = contentAdapter.getItem(i);
                                // A non-feed item ends the whole scan, not just this step.
                                if (!(item instanceof HomeFeedsItemModel)) {
                                    return;
                                }
                                HomeFeedsItemModel itemModel = (HomeFeedsItemModel) item;
                                // Only the first ad in the range fires, using the URLs from its
                                // first impression, and the loop then breaks.
                                if (TextUtils.equals(itemModel.getUnionType(), "ad")) {
                                    if(itemModel.getImpressionList().get(0).getExposureTracking()!= null
                                            && !itemModel.getImpressionList().get(0).getExposureTracking().isEmpty()) {
                                        for (int j = 0; j < itemModel.getImpressionList().get(0).getExposureTracking().size(); j++) {
                                            //检测到ad曝光
                                            String exposureUrl = itemModel.getImpressionList().get(0).getExposureTracking().get(j);
                                            if (!TextUtils.isEmpty(exposureUrl)) {
                                                Log.e("BlogOriginalFragment", "expose ad " + exposureUrl);
                                                // Each non-empty exposure URL starts its own
                                                // tracking request.
                                                new TrackingRequestBuilder().setUrl(exposureUrl).build().start();
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during the scan is logged, and no exposure is sent for the rest of
                // the range.
                Log.e("BlogOriginalFragment", "exposure advertise error: " + e.getMessage());
            }

        }

    }

}
