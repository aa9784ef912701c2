/*
 * Shows a plaza's detail page as stacked sections: header info, flash-buy discounts, activities,
 * coupons, movies, stores and a sign-in strip. Each section is filled from its own asynchronous
 * request. When the network is up, onStartLoading fires four requests at once. Each callback stops
 * the pull-to-refresh spinner and returns if the fragment is detached or the data is null;
 * otherwise it clears its container and adds a freshly inflated section view only when there is
 * something to show. The summary reply also feeds the hosting PlazaDetailActivity, updates plazaId
 * and plazaName, and starts the sign-in request. Pull-to-refresh, onNewIntent and the offline
 * retry button all rerun onStartLoading.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;
import com.galvalio.o2o.business.plaza.request.PlazaToSignRequest;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.view.PlazaActivityView;
import com.galvalio.o2o.business.plaza.view.PlazaCouponView;
import com.galvalio.o2o.business.plaza.view.PlazaDiscountsView;
import com.galvalio.o2o.business.plaza.view.PlazaErrorTipView;
import com.galvalio.o2o.business.plaza.view.PlazaHeadInfoView;
import com.galvalio.o2o.business.plaza.view.PlazaMoviesView;
import com.galvalio.o2o.business.plaza.view.PlazaStoreView;
import com.galvalio.o2o.business.plaza.view.PlazaToSignView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;

import java.util.List;

/**
 * 广场新版详情页
 */
public class PlazaNewDetailFragment extends AsyncLoadFragment {
    private LinearLayout headInfoContainer;
    private LinearLayout discountContainer;
    private LinearLayout couponContainer;
    private LinearLayout activityContainer;
    private LinearLayout movieContainer;
    private LinearLayout storeContainer;
    private PlazaHeadInfoView headInfoView;
    private PlazaDiscountsView discountsView;
    private PlazaCouponView couponView;
    private PlazaActivityView activityView;
    private PlazaMoviesView moviesView;
    private PlazaStoreView storeView;
    /**
     * Found directly in the layout rather than inflated into a container, so sign-in data is drawn
     * in place through showPlazaSign.
     */
    private PlazaToSignView toSignView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * These start from the place PlazaManager holds as current when the fragment is created.
     * onNewIntent replaces all three from intent extras, and showHeadInfo replaces plazaId and
     * plazaName from the summary.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    private String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
    public String plazaName = PlazaManager.getInstance().getCurrentPlazaName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Must run before any onStartLoading callback fires, since the callbacks write into these
     * containers and stopRefresh reads swipeRefreshLayout.
     */
    private void initViews() {
        headInfoContainer = (LinearLayout) mContentView.findViewById(R.id.ll_head_info);
        discountContainer = (LinearLayout) mContentView.findViewById(R.id.ll_discount_info);
        couponContainer = (LinearLayout) mContentView.findViewById(R.id.ll_coupon_info);
        activityContainer = (LinearLayout) mContentView.findViewById(R.id.ll_activity_info);
        movieContainer = (LinearLayout) mContentView.findViewById(R.id.ll_movie_info);
        storeContainer = (LinearLayout) mContentView.findViewById(R.id.ll_store_info);
        toSignView = (PlazaToSignView) mContentView.findViewById(R.id.plaza_to_sign_container);

        swipeRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refash);
        // A pull reloads every section. The spinner ends when a section callback calls
        // stopRefresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onStartLoading();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getStringExtra yields null for a missing extra, so a partial intent leaves the matching
        // field null for the next load.
        cityId = intent.getStringExtra("city_id");
        plazaId = intent.getStringExtra("plaza_id");
        plazaName = intent.getStringExtra("plaza_name");

        // Without a name in the intent, the current title is kept.
        if (!TextUtils.isEmpty(plazaName)) {
            setTitle(plazaName);
        }

        onStartLoading();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_plaza_new_detail;
    }

    @Override
    protected void onStartLoading() {
        // When offline, no request is sent and the error tip view takes over. Its retry button
        // re-enters this method.
        if (NetworkUtils.isNetworkAvailable()) {
            PlazaApi.requestPlazaDetailSummaryAlt(cityId, plazaId,true, new com.mirero.rpc.http.callback.DataCallback() {
                @Override
                public void onDataCallback(Object data) {
                    handleSummary((PlazaDetailSummaryDataModel)data);
                }

                public void handleSummary(PlazaDetailSummaryDataModel model) {
                    // Runs before the detached/null check, so the spinner stops even when the
                    // reply is dropped.
                    stopRefresh();
                    if (!isAdded() || model == null) {
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    // The hosting activity receives the summary too, but only when it is a
                    // PlazaDetailActivity.
                    if (activity instanceof PlazaDetailActivity) {
                        ((PlazaDetailActivity)activity).showSummary(model);
                    }
                    // showHeadInfo goes first because it may overwrite plazaId and plazaName. The
                    // discount and activity sections then pass on the updated values.
                    showHeadInfo(model);
                    showDiscounts(model);
                    showActivities(model);

                    // A null anywhere along the getData().getPlazaInfo() chain throws here. The
                    // catch keeps that inside the callback after the three sections are already
                    // shown; in that case the sign-in strip is not loaded.
                    try {
                        loadToSignInfo(model.getData().getPlazaInfo().getPlazaId(), model
                                .getData().getPlazaInfo().getPlazaName(), model.getData().getPlazaInfo().getCityId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The coupon request targets the plazaId held when the request is built.
            PlazaParamsModel paramsModel = new PlazaParamsModel();
            paramsModel.mType = "coupon";
            paramsModel.mPlazaId = plazaId;
            PlazaApi.requestCoupons(paramsModel, 0, 4, new com.mirero.rpc.http.callback.DataCallback() {
                @Override
                public void onDataCallback(Object data) {
                    handleCoupons((PlazaCouponsModel)data);
                }

                public void handleCoupons(PlazaCouponsModel model) {
                    stopRefresh();
                    if (!isAdded() || model == null || model.getData() == null) {
                        return;
                    }
                    PlazaCouponsModel.PlazaCouponsData couponsData = model.getData();

                    // Clearing before the emptiness check means a reload with no coupons removes
                    // the ones shown before instead of keeping stale entries.
                    couponContainer.removeAllViews();
                    if (!CollectionUtils.isEmpty(couponsData.getList())) {
                        couponView = PlazaCouponView.inflate(getContext());
                        // plazaId and plazaName are read when the reply arrives, so if the summary
                        // came first they hold the values it set.
                        couponView.bindCoupons(couponsData.getList(), plazaId, plazaName);
                        couponView.setFragment(PlazaNewDetailFragment.this);
                        couponContainer.addView(couponView);
                    }
                }
            });

            PlazaApi.requestHotMovieDetail(plazaId, new com.mirero.rpc.http.callback.DataCallback() {
                @Override
                public void onDataCallback(Object data) {
                    handleHotMovies((PlazaDetailHotMovieModel)data);
                }

                public void handleHotMovies(PlazaDetailHotMovieModel hotMovieModel) {
                    stopRefresh();
                    if (!isAdded() || hotMovieModel == null) {
                        return;
                    }
                    List<PlazaDetailHotMovieModel.Movie> movies = hotMovieModel.getData();

                    // Same clear-then-fill pattern: a null or empty movie list leaves the section
                    // blank.
                    movieContainer.removeAllViews();
                    if (!CollectionUtils.isEmpty(movies)) {
                        moviesView = PlazaMoviesView.inflate(getContext());
                        moviesView.setData(movies);
                        movieContainer.addView(moviesView);
                    }
                }
            });

            PlazaApi.requestStoreData(cityId, plazaId, new com.mirero.rpc.http.callback.DataCallback() {
                @Override
                public void onDataCallback(Object data) {
                    handleStores((PlazaStoreDataModel)data);
                }

                public void handleStores(PlazaStoreDataModel storeModel) {
                    stopRefresh();
                    if (!isAdded() || storeModel == null) {
                        return;
                    }
                    List<PlazaStoreDataModel.DataBean> storeList = storeModel.getData();
                    // Same clear-then-fill pattern for stores. This request is keyed by cityId as
                    // well as plazaId.
                    storeContainer.removeAllViews();
                    if (!CollectionUtils.isEmpty(storeList)) {
                        storeView = PlazaStoreView.inflate(getContext());
                        storeView.bindStores(storeList, plazaId, plazaName);
                        storeContainer.addView(storeView);
                    }
                }
            });
        } else {
            showNetworkError();
        }
    }

    public void showNetworkError() {
        // Looked up on each call rather than cached. The view is made visible, given the offline
        // icon and message, and wired to retry.
        final PlazaErrorTipView errorTipView = (PlazaErrorTipView) getContentView().findViewById(R.id.error_tip_view);
        errorTipView.setVisibility(View.VISIBLE);
        errorTipView.show(R.drawable.palza_no_network, "\u8fd8\u6ca1\u6709\u94fe\u63a5\u7f51\u7edc\u54e6\uff5e", new PlazaErrorTipView.OnRetryListener() {
            @Override
            public void onRetry() {
                errorTipView.hide();
                onStartLoading();
            }
        });
    }

    /**
     * The parameters come from the summary, not from the fields, so the sign-in lookup uses
     * exactly the place the summary described.
     */
    private void loadToSignInfo(final String plazaId,final String plazaName,final String cityId) {
        PlazaToSignRequest toSignRequest = new PlazaToSignRequest();
        toSignRequest.setCommonId(plazaId);
        toSignRequest.setType("2");
        toSignRequest.setDataCallback(new com.mirero.rpc.http.callback.DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleToSign((PlazaToSignModel)data);
            }

            // Null data leaves the sign-in strip as it was. The spinner is not touched here
            // because the summary callback stopped it already.
            public void handleToSign(PlazaToSignModel plazaSignModel) {
                if (plazaSignModel == null || plazaSignModel.getData() == null) {
                    return;
                }
                toSignView.showPlazaSign(plazaSignModel.getData(),plazaId,plazaName,cityId);
            }
        });
        // This request is sent only after the summary arrives, so it runs behind that reply
        // instead of alongside the other four requests.
        toSignRequest.build().execute();
    }

    private void stopRefresh() {
        // The guard lets all four callbacks call this. Only the first one to arrive while
        // refreshing actually ends the spinner.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showHeadInfo(PlazaDetailSummaryDataModel model) {
        PlazaDetailSummaryDataModel.PlazaDetailSummaryModel summaryModel = model.getData();

        // Cleared first, so a summary without plaza info removes the old header rather than
        // leaving it on screen.
        headInfoContainer.removeAllViews();
        if (summaryModel != null && summaryModel.getPlazaInfo() != null) {
            // Adopts the ids the server returned. Later sections and later callbacks read these
            // fields.
            plazaId = summaryModel.getPlazaInfo().getPlazaId();
            plazaName = summaryModel.getPlazaInfo().getPlazaName();
            headInfoView = PlazaHeadInfoView.create(getContext());
            // The header view receives the whole summary model, not just the plaza info.
            headInfoView.setData(model);
            headInfoContainer.addView(headInfoView);
        }
    }

    private void showDiscounts(PlazaDetailSummaryDataModel model) {
        discountContainer.removeAllViews();
        // Missing or empty flash-buy data leaves the section empty after the clear above.
        if (model == null || model.getData() == null
                || CollectionUtils.isEmpty(model.getData().getFashbuy())) {
            return;
        }
        discountsView = PlazaDiscountsView.inflate(getContext());
        // Uses plazaId and plazaName as just set by showHeadInfo in the same callback.
        discountsView.setFlashBuyData(model.getData().getFashbuy(), plazaId, plazaName);
        discountContainer.addView(discountsView);
    }

    private void showActivities(PlazaDetailSummaryDataModel model) {
        activityContainer.removeAllViews();
        // Missing or empty activity data leaves the section empty after the clear above.
        if (model == null || model.getData() == null
                || CollectionUtils.isEmpty(model.getData().getActivity())) {
            return;
        }
        List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> activities = model.getData().getActivity();
        activityView = PlazaActivityView.inflate(getContext());
        // As with discounts, the ids passed here come from showHeadInfo earlier in the same
        // callback.
        activityView.bindActivities(activities, plazaId, plazaName);
        activityContainer.addView(activityView);
    }
}
