/*
 * Shows a goods feed on top of BaseFeedsFragment, with HomeGoodsList as the data source and a
 * banner header (ResourseView) above the items. The base class drives loading. On each refresh
 * response this class decides whether the header stays. A missing model, data, banners or
 * impression list removes it. Otherwise the header is attached on the main thread and filled
 * through a new ResAdapter. Likes, author taps, exposures and detail taps on feed items are
 * reported to HomeStatTracker, and so are banner clicks and bindings.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.ResAdapter;
import com.galvalio.o2o.business.home2.feed.HomeGoodsList;
import com.galvalio.o2o.business.home2.model.HomeBannerResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeGoodsResponseModel;
import com.galvalio.o2o.business.home2.model.HomeResModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.ResourseView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class HomeGoodsFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeGoodsResponseModel> {


    /**
     * Banner header, created on the first inflate and kept for the fragment's lifetime, so later
     * refreshes remove and re-add this same instance.
     */
    private ResourseView resourseView;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        // The null check keeps one header across view re-inflation. The application context is the
        // fallback when getContext() returns null, so the view can still be built.
        if (resourseView == null) {
            Context activity = getContext();
            if (activity == null) {
                activity = AppContextHolder.getAppContext();
            }
            resourseView = new ResourseView(activity);
        }
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeGoodsResponseModel> createDataSource() {
        return new HomeGoodsList();
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Each callback passes its key/value map unchanged to the matching tracker method.
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> map) {
                HomeStatTracker.trackTopgradeArticleLike(map);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> map) {
                HomeStatTracker.trackTopgradeArticleAuthor(map);
            }

            @Override
            public void onExposure(HashMap<String, String> map) {
                HomeStatTracker.trackTopgradeArticleSwitch(map);
            }

            @Override
            public void onDetailClick(HashMap<String, String> map) {
                HomeStatTracker.trackTopgradeArticle(map);
            }
        };
    }


    @Override
    public void onDataLoaded(List<HomeFeedsItemModel> models) {
        super.onDataLoaded(models);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Skips the removal when the header was never created.
     */
    private void removeResourseView() {
        if (null != resourseView) {
            removeHeaderView(resourseView);
        }
    }

    @Override
    public void onResponseLoaded(HomeGoodsResponseModel model, boolean isRefresh) {
        // Only refresh responses touch the header. Load-more pages leave it as it is.
        if (isRefresh) {
            // Each missing level (model, data, banners, empty impression list) takes the header
            // out, so a refresh that returns no banners clears the ones shown earlier.
            if (null == model) {
                removeResourseView();
            } else if (null == model.getData()) {
                removeResourseView();
            } else {
                HomeBannerResponseModel banners = model.getData().getBanners();
                if (null == banners) {
                    removeResourseView();
                }else if(CollectionUtils.isEmpty(banners.getImpressionList())) {
                        removeResourseView();
                } else {

                    final List<HomeResModel> impressions = banners.getImpressionList();
                    if (CollectionUtils.isEmpty(impressions)) {
                        removeResourseView();
                    } else {
                        // View and adapter changes go through ThreadUtils.runOnMainThread, so they
                        // run on the UI thread whichever thread delivered the response. The
                        // impressions list is final so the Runnable can capture it.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                resourseView.setVisibility(View.VISIBLE);
                                // The contains check stops a second refresh from adding the same
                                // header twice.
                                if (!recyclerAdapter.getHeaderViews().contains(resourseView)) {
                                    recyclerAdapter.addHeaderView(resourseView);
                                }
                                // Each refresh builds a new adapter and sets it on the view,
                                // replacing the previous one instead of updating it.
                                ResAdapter adapter = new ResAdapter();
                                adapter.setListener(new ResAdapter.ResItemListener() {
                                    @Override
                                    public void onResClicked(HomeResModel data) {
                                        // Banner clicks and bindings are reported by impression id
                                        // only.
                                        HomeStatTracker.trackTopgradeAd(data.getImpressionId());

                                    }

                                    @Override
                                    public void onResBound(HomeResModel data) {
                                        HomeStatTracker.trackTopgradeAdSwitch(data.getImpressionId());

                                    }
                                });
                                adapter.setItems(impressions);
                                resourseView.setAdapter(adapter);

                            }
                        });

                    }

                }
            }
        }
    }
}
