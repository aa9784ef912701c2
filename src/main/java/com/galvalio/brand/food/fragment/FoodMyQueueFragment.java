/*
 * Shows the user's own queue entries in a pull-to-refresh list, with an ad banner along the
 * bottom. onStartLoading sets pageIndex to 1 and calls loadQueueData. Its callback fills or
 * extends FoodMyQueueAdapter, advances pageIndex and, after each non-empty page, requests ad data.
 * showAdData then reveals the banner and lifts the list by the banner's height. pageIndex is the
 * shared paging state: pull-down resets it to 1, while pull-up and the empty-view retry reuse its
 * current value. An empty first page swaps the list for the empty view, but an empty later page
 * only shows a toast.
 */
package com.galvalio.brand.food.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.food.adapter.FoodMyQueueAdapter;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodMyQueueDataModel;
import com.galvalio.brand.food.request.MyQueueRequest;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.stat.StatHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FoodMyQueueFragment extends AsyncLoadFragment {

    private PullToRefreshBase<ListView> refreshList;
    private FoodMyQueueAdapter queueAdapter;
    /**
     * Next page to request. It keeps its value after an empty or failed response, so a later
     * pull-up or retry asks for the same page again.
     */
    private int pageIndex;

    private AdCommercialListContainer adWrapper;
    private AdCommercialListContainer adContainer;
    private RelativeLayout adLayout;
    private DataCallback<AdCommercialResponseModel> adCallback;
    /**
     * Ad positions already reported as impressions. The set is never cleared, so each position is
     * reported at most once per fragment instance, even after new ad data is bound.
     */
    private Set<Integer> shownAdIds = new HashSet<>();

    private GalvalioEmptyView emptyView;
    private GalvalioLoadingView loadingView;//页面loading
    @Override
    protected void onInflated(final View contentView, Bundle savedInstanceState) {
        CaterStats.trackMyQueueSw(PlazaManager.getInstance().getCurrentCityId());
        // Order matters: initViews finds emptyView and initListView creates adContainer, and
        // setAdListeners dereferences both.
        initViews();
        initListView();
        setAdListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_food_my_queue_fragment;
    }

    private void initViews() {
        refreshList = (PullToRefreshBase<ListView>) mContentView.findViewById(R.id.list_my_line);
        emptyView = (GalvalioEmptyView)mContentView.findViewById(R.id.my_queue_empty_view);
    }

    private void initListView() {
        // The loading overlay is attached to the activity's decor view rather than to this
        // fragment's layout, so it covers the whole window.
        loadingView = GalvalioLoadingView.attachTo((ViewGroup) this.getActivity().getWindow().getDecorView());
        // BOTH enables pull-down, which restarts at page 1, and pull-up, which loads the page held
        // in pageIndex.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                loadQueueData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadQueueData();
            }
        });

        // The cast requires mContentView to be a FrameLayout. The ad wrapper is added with BOTTOM
        // gravity, so it overlays the list's lower edge; showAdData offsets the list with a bottom
        // margin.
        FrameLayout contentView = ((FrameLayout)mContentView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.addView(createAdView(), layoutParams);

    }

    private AdCommercialListContainer createAdView() {
        adWrapper = (AdCommercialListContainer) ViewUtils.newInstance(getActivity(), R.layout.advertise_commercial_list_container);
        // The listeners and the data go on this inner container, while visibility is toggled on
        // the outer wrapper.
        adContainer = (AdCommercialListContainer) adWrapper.findViewById(R.id.advertise_container);
        adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        adLayout = (RelativeLayout) adWrapper.findViewById(R.id.advertise_layout);

        // 广告区高度为屏幕宽度的7/18
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
        // Example: on a 1080 px wide screen the banner is 1080 × 7/18 = 420 px tall.
        layoutParams.height = (int)(ScreenUtils.getScreenWidth(getActivity()) * 0.3888888888888889);
        adLayout.setLayoutParams(layoutParams);
        // The banner stays hidden until showAdData receives a non-empty impression list.
        adWrapper.setVisibility(View.GONE);
        return adWrapper;
    }

    private void setAdListeners() {
        adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel impression) {
                // Keyed by position, so swiping back to a banner already seen does not report it
                // again.
                if (!shownAdIds.contains(position)) {
                    shownAdIds.add(position);
                    AdTrackingManager.trackImpressions(impression);
                }
            }
        });
        adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel impression) {
                // The click is counted by CaterStats with the current city and the same literal
                // key passed to loadAdCommercial, then forwarded to the ad tracker.
                CaterStats.trackHomeBannerResource(PlazaManager.getInstance().getCurrentCityId(), "4C7466741AB09FB90FC7A874F3CCFA25");
                AdTrackingManager.trackClicks(impression);
            }
        });
        //数据空点击刷新
        emptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Reloads with the current pageIndex, which is still 1 after an empty first page.
                loadQueueData();
            }
        });
    }

    private void requestAdData() {
        // The callback is built once and reused for every ad request.
        if (adCallback == null) {
            adCallback = new DataCallback<AdCommercialResponseModel>() {
                @Override
                public void onDataCallback(AdCommercialResponseModel response) {
                    showAdData(response);
                }
            };
        }
        // This runs after each successful queue page, so paging also re-requests the ad data.
        BrandApi.loadAdCommercial("4C7466741AB09FB90FC7A874F3CCFA25", adCallback);
    }

    private void showAdData(AdCommercialResponseModel model) {
        // The response can arrive after the fragment is detached; in that case no views are
        // touched.
        if (!isAdded()) {
            return;
        }
        boolean show = false;
        if (model != null && model.getData() != null) {
            List<AdCommercialImpressionModel> impressionList = model.getData().getImpressionList();
            if (!CollectionUtils.isEmpty(impressionList)) {
                adContainer.setData(impressionList);
                adWrapper.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshList.getLayoutParams();
                // The bottom margin equals the banner height set in createAdView, so the last rows
                // are not hidden under the overlaid banner.
                params.bottomMargin = adLayout.getLayoutParams().height;
                refreshList.setLayoutParams(params);
                show = true;
            }
        }
        // A null response, missing data or an empty impression list all leave the banner hidden.
        if (!show) {
            adWrapper.setVisibility(View.GONE);
        }
    }

    private void completeRefresh() {
        if (refreshList.getVisibility() == View.VISIBLE) {
            // onRefreshComplete is posted to the view's queue, so it runs after the current
            // callback returns. A hidden list skips it.
            refreshList.post(new Runnable() {
                @Override
                public void run() {
                    refreshList.onRefreshComplete();
                }
            });
        }
    }
    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyText(ResourceUtils.getString(R.string.my_queue_no_data));
        emptyView.setEmptyImage(R.drawable.empty_icon_queue);
        refreshList.setVisibility(View.GONE);
    }

    private void showListState() {
        emptyView.setVisibility(View.GONE);
        refreshList.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onStartLoading() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "CATERING_QUEUING_MINE");
        // Resets paging so the first request asks for page 1.
        pageIndex = 1;
        loadQueueData();
    }

    private void loadQueueData() {
        MyQueueRequest queueRequest = new MyQueueRequest();
        // The overlay is shown for every request, including pull-to-refresh, and the callback
        // hides it first.
        loadingView.showDefault();
        queueRequest.setPageIndex(pageIndex)
                .setResponseCallback(new DataCallback<FoodMyQueueDataModel>() {
                    @Override
                    public void onDataCallback(FoodMyQueueDataModel queueModel) {
                        loadingView.hide();
                        completeRefresh();
                        // Success needs a non-null model, a success status and a non-empty data
                        // list. Anything else falls to the empty or no-more branch.
                        if (queueModel != null && ResponseUtils.isSuccess(queueModel.getStatus())
                                && queueModel.getData() != null && queueModel.getData().size() != 0) {
                            showListState();
                            requestAdData();

                            // The first success creates and attaches the adapter. Later pages
                            // append, except that a page-1 reload clears the old items first.
                            if (queueAdapter == null) {
                                queueAdapter = new FoodMyQueueAdapter();
                                queueAdapter.setItems(queueModel.getData());
                                refreshList.getRefreshableView().setAdapter(queueAdapter);
                            } else {
                                if (pageIndex == 1) {
                                    queueAdapter.clearItems();
                                }
                                queueAdapter.addItems(queueModel.getData());
                            }
                            // Example: page 1 succeeds, so pageIndex becomes 2; a pull-up then
                            // requests page 2; if that page is empty, a toast shows and pageIndex
                            // stays 2.
                            pageIndex++;
                        } else {
                            // Only page 1 decides that the queue is empty; an empty later page
                            // just means the end was reached.
                            if (pageIndex == 1) {
                                showEmptyState();
                            } else {
                                ToastUtils2.show(R.string.no_more_data);
                            }
                        }
                    }

                });
        queueRequest.build().start();
    }
}
