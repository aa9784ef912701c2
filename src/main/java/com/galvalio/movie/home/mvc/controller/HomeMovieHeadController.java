/*
 * Binds the cinema home page header: the hot-film title row with its horizontal film list, a
 * banner of commercial ads, and up to three resource images. bind reads the three optional parts
 * of the model and sets visibility for each. It wires banner click and show listeners that send
 * statistics, then calls bindResources, and finally installs the film adapter and the all-films
 * click listener. The adapter and reportEnabled are the only state kept across binds, and
 * reportEnabled decides whether later banner shows reach ad tracking.
 */
package com.galvalio.movie.home.mvc.controller;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.home.model.HomeMovieResourceModel;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.model.StoreMovieHotRecommendAdModel;
import com.galvalio.movie.home.mvc.adapter.HotFilmAdapter;
import com.galvalio.movie.home.mvc.view.HomeMovieHeadContainer;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdBannerNumContainer;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @description 影院首页 热映影片标题
 */
public class HomeMovieHeadController extends BaseBinder<HomeMovieHeadContainer, StoreMovieHotRecommendAdModel> {

    /**
     * Created lazily on the first bind and reused afterwards, so a rebind keeps the same adapter
     * and only replaces its data.
     */
    private HotFilmAdapter adapter;
    /**
     * Read inside the banner show listener when each image is shown, not at bind time. Changing it
     * through setReportEnabled therefore affects listeners already installed. It starts false, so
     * impressions are not tracked until it is enabled.
     */
    private boolean reportEnabled;

    @Override
    public void bind(HomeMovieHeadContainer view, StoreMovieHotRecommendAdModel model) {
        // A null view aborts the whole bind. Otherwise the header is made visible, even when the
        // model is null.
        if (view == null) {
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }

        StoreMovieHotFilmModel.MovieList movieList = null;
        AdCommercialResultModel adCommercialResultModel = null;
        HomeMovieResourceModel resourceModel = null;
        // With a null model all three locals stay null. The ad container and both resource areas
        // are then hidden below, while the hot-film title row keeps whatever visibility it had.
        if (model != null) {

            // The title row shows only when the film list exists and has items. For example, data
            // present with an empty list hides it.
            if (model.getHotFilmModel() != null && model.getHotFilmModel().getData() != null) {
                movieList = model.getHotFilmModel().getData();
                if (CollectionUtils.isEmpty(movieList.getData())) {
                    view.getHotMovieTitleRl().setVisibility(View.GONE);
                } else {
                    view.getHotMovieTitleRl().setVisibility(View.VISIBLE);
                }
            } else {
                view.getHotMovieTitleRl().setVisibility(View.GONE);
            }
            // The container is shown as soon as the ad model exists, but the check below hides it
            // again when its data or impression list is null or empty.
            if (model.getAdCommercialModel() != null) {
                adCommercialResultModel = model.getAdCommercialModel().getData();
                view.getAdContainer().setVisibility(View.VISIBLE);
            } else {
                view.getAdContainer().setVisibility(View.GONE);
            }
            if (model.getResourceModel() != null) {
                resourceModel = model.getResourceModel();
            }
        }

        // This check decides the ad container's final state: it stays visible only with a
        // non-empty impression list.
        if (null != adCommercialResultModel && !CollectionUtils.isEmpty(adCommercialResultModel.getImpressionList())) {
            view.getAdContainer().setVisibility(View.VISIBLE);
            view.getAdContainer().setData(adCommercialResultModel.getImpressionList());
            // Click statistics map: city id, frame index, impression id, the first creation's name
            // when there is one, and a fixed alias. The map is sent under the top-banner event,
            // then AdTrackingManager records the click. A null item is ignored.
            view.getAdContainer().setOnImageClickListener(new AdBannerNumContainer.OnImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel adCommercialImpressionModel) {
                    if (adCommercialImpressionModel != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
                        map.put("lbcx", String.valueOf(adCommercialImpressionModel.getFrameIndex()));
                        map.put("serialName", adCommercialImpressionModel.getImpressionId());
                        if (!CollectionUtils.isEmpty(adCommercialImpressionModel.getCreations())) {
                            map.put("businessName", adCommercialImpressionModel.getCreations().get(0).getCreationName());
                        }
                        map.put("aliasName", "80635F598BE94BA1C7DC59C160847BE8");
                        StatHelper.trackDefaultWithParams("HOMEPAGE_MOVIE_TOPBANNER", map);
                        AdTrackingManager.trackClicks(adCommercialImpressionModel);
                    }
                }
            });
            // Show statistics build the same map as the click listener but send it under the _SW
            // event. The impression itself goes to AdTrackingManager only while reportEnabled is
            // true at show time.
            view.getAdContainer().setOnImageShowListener(new AdBannerNumContainer.OnImageShowListener() {
                @Override
                public void onImageShow(int position, AdCommercialImpressionModel adCommercialImpressionModel) {
                    if (adCommercialImpressionModel != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
                        map.put("lbcx", String.valueOf(adCommercialImpressionModel.getFrameIndex()));
                        map.put("serialName", adCommercialImpressionModel.getImpressionId());
                        if (!CollectionUtils.isEmpty(adCommercialImpressionModel.getCreations())) {
                            map.put("businessName", adCommercialImpressionModel.getCreations().get(0).getCreationName());
                        }
                        map.put("aliasName", "80635F598BE94BA1C7DC59C160847BE8");
                        StatHelper.trackDefaultWithParams("HOMEPAGE_MOVIE_TOPBANNER_SW", map);
                        if (reportEnabled) {
                            AdTrackingManager.trackImpressions(adCommercialImpressionModel);
                        }
                    }
                }
            });
        } else {
            view.getAdContainer().setVisibility(View.GONE);
        }

        // Runs even when the model is null; bindResources then hides both resource areas.
        bindResources(view, resourceModel);

        if (adapter == null) {
            adapter = new HotFilmAdapter();
        }
        // A new horizontal LinearLayoutManager is set on every bind, while the adapter instance is
        // reused.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        view.getHotFilmRv().setLayoutManager(layoutManager);
        view.getHotFilmRv().setAdapter(adapter);
        // Without a film list the adapter keeps the data from the previous bind.
        if (movieList != null) {
            adapter.setData(movieList.getData());
        }
        // A fresh listener is attached on every bind.
        view.getRecommendAllfilmTv().setOnClickListener(new HomeMovieHeadRecommendClickListener(this));
    }

    /**
     * Lays out the left/right pair from leftRes and the single ad image from rightRes. The pair
     * needs at least two impressions: index 0 feeds the left image and index 1 the right one. Each
     * image is set and made clickable only when its creation list is non-empty, and only creation
     * 0 is used.
     */
    private void bindResources(HomeMovieHeadContainer view, HomeMovieResourceModel resourceModel) {
        if (resourceModel != null && resourceModel.getData() != null) {
            if (resourceModel.getData().getLeftRes() != null
                    && !CollectionUtils.isEmpty(resourceModel.getData().getLeftRes().getImpressionList())) {
                final List<AdCommercialImpressionModel> impressionList = resourceModel.getData().getLeftRes().getImpressionList();

                // With exactly one impression this branch leaves the pair area's visibility
                // unchanged, so it keeps its previous state. Two or more impressions make it
                // visible.
                if (impressionList.size() >= 2) {
                    view.getHomeResourceLl().setVisibility(View.VISIBLE);

                    final List<AdCommercialImpressionModel.Creation> creations = impressionList.get(0).getCreations();
                    if (!CollectionUtils.isEmpty(creations)) {
                        view.getLeftResource().setImageUrl(creations.get(0).getCreationPicUrl());
                        view.getLeftResource().setOnClickListener(new HomeMovieHeadLeftResourceClickListener(this, creations, impressionList));
                    }

                    final List<AdCommercialImpressionModel.Creation> rightCreations = impressionList.get(1).getCreations();
                    if (!CollectionUtils.isEmpty(rightCreations)) {
                        view.getRightResource().setImageUrl(rightCreations.get(0).getCreationPicUrl());
                        String creationLinkContent = rightCreations.get(0).getCreationLinkContent();
                        // The right listener receives the whole impression list and reads index 1
                        // for the commercial flag, which is the impression drawn here.
                        view.getRightResource().setOnClickListener(new HomeMovieHeadRightResourceClickListener(this,creationLinkContent,rightCreations,impressionList));
                    }
                }
            } else {
                // A missing leftRes or an empty impression list hides the pair area.
                view.getHomeResourceLl().setVisibility(View.GONE);
            }

            // The single ad image needs only one impression. Its listener uses creation 0 and
            // impression 0.
            if (resourceModel.getData().getRightRes() != null
                    && !CollectionUtils.isEmpty(resourceModel.getData().getRightRes().getImpressionList())) {
                view.getAdResource().setVisibility(View.VISIBLE);
                final List<AdCommercialImpressionModel> impressionList = resourceModel.getData().getRightRes().getImpressionList();
                final List<AdCommercialImpressionModel.Creation> creations = impressionList.get(0).getCreations();
                if (!CollectionUtils.isEmpty(creations)) {
                    view.getAdResource().setImageUrl(creations.get(0).getCreationPicUrl());
                    String creationLinkContent = creations.get(0).getCreationLinkContent();
                    view.getAdResource().setOnClickListener(new HomeMovieHeadAdResourceClickListener(this,creationLinkContent,creations,impressionList));
                }
            } else {
                view.getAdResource().setVisibility(View.GONE);
            }
        } else {
            // With no resource data at all, both resource areas are hidden.
            view.getHomeResourceLl().setVisibility(View.GONE);
            view.getAdResource().setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect at the next banner show event, including for listeners from earlier binds.
     */
    public void setReportEnabled(boolean enable) {
        this.reportEnabled = enable;
    }

}
