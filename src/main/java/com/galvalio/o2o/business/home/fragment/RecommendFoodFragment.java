/*
 * Lists recommended food near the user, with load-more paging. The data source reads the latest
 * known location, requests a page from ApiRequestHelper, and turns any failure into an empty page.
 * A page that reports fewer than 10 goods sets noMoreData. That stops further requests, keeps the
 * footer from always showing and lets hideBottomView show a no-more tip. The location starts from
 * the cache and is updated by a GPS listener registered at inflate time.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.adapter.RecommendFoodAdapter;
import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel.Data.RecommendItemModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendFoodFragment extends AsyncLoadListFragment<RecommendItemModel>{

    /**
     * Shared by fetchPage, isFooterAlwaysShown and the footer. Once it is true, every later
     * fetchPage returns an empty list without making a request.
     */
    private boolean noMoreData = false;
    private GalvalioLocation location;


    private void initLocation() {
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation newLocation) {
            // Null fixes are ignored, so the last known location stays in use.
            if (newLocation != null) {
                location = newLocation;
            }
        }
    };


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        initLocation();
        if(mRefreshView != null) {
            // The null check is there because the refresh view comes from the base class.
            // Pull-to-refresh is turned off, so pages load only through load-more.
            mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    protected DataSource<RecommendItemModel> createDataSource() {
        return new DataSource<RecommendItemModel>() {
            @Override
            protected List<RecommendItemModel> fetchPage(int pageSize, int pageIndex) {
                List<RecommendItemModel> models;
                if(noMoreData){
                    return new ArrayList<>();
                }
                // Without a location, both coordinates are sent as "-1.0", the String.valueOf form
                // of -1.
                double lat = -1, lng = -1;
                if(location != null){
                    //拿到经纬度
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                }
                // Only pageIndex goes to the server; the page size of 200 is not part of the
                // request.
                RecommendFoodResponseModel responseModel = ApiRequestHelper.fetchRecommendFood(pageIndex,
                        String.valueOf(lat), String.valueOf(lng));
                if(responseModel == null || !ResponseUtils.isSuccess(responseModel.getStatus())) {
                        return new ArrayList<RecommendItemModel>();
                }

                RecommendFoodResponseModel.Data data = responseModel.getData();
                if(data != null) {
                    // A count below 10 is taken as the last page. For example, a count of 7 marks
                    // the end while those 7 items are still returned.
                    if(data.getGoodsCnt() < 10) {
                        noMoreData = true;
                    }

                    models = data.getList();
                    if(!CollectionUtils.isEmpty(models)) {
                        return models;
                    }
                }

                return new ArrayList<RecommendItemModel>();
            }
        };
    }

    @Override
    protected int getPageSize() {
        return 200;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected BaseListAdapter2<RecommendItemModel> createAdapter() {
        return new RecommendFoodAdapter(getContext());
    }

    @Override
    protected boolean isFooterAlwaysShown() {
        return !noMoreData;
    }


    @Override
    protected void hideBottomView() {
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        View view = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Replaces the loading-more tip with a no-more tip that is 80dp tall and has 60dp of
        // bottom padding.
        params.height = ScreenUtils.dpToPx(80, getContext());
        view.setPadding(0, 0,0, ScreenUtils.dpToPx(60, getContext()));
        view.setLayoutParams(params);
        view.requestLayout();
    }
}
