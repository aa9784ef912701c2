/*
 * Lists shared content items for a search keyword in a vertical recycler backed by MyShareList.
 * createDataSource fills that list's SearchRequest with the keyword from the "search_data"
 * argument, the cached location and a region city id, and searchShares later changes the keyword
 * on the same request and reloads. Every loaded or appended page reports each item to
 * SearchStatistics with its position in the list and the current keyword.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MyShareAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SearchRequest;
import com.galvalio.o2o.business.home2.feed.MyShareList;
import com.galvalio.o2o.business.home2.model.MyShareModel;
import com.galvalio.o2o.business.home2.model.ShareItem;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;

import java.util.List;

public class Home2MyShareFragment extends RefreshRecyclerViewFragment<ShareItem, MyShareModel>{
    /**
     * One request object, created once from shareRepository.createRequest and changed in place
     * afterwards. searchShares needs shareRepository, so createDataSource must have run before it
     * is called.
     */
    private SearchRequest requestParams;
    private MyShareList shareRepository;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2_my_share;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MyShareAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(activityRef.get(), LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    @Override
    protected BaseListPresenter<ShareItem, MyShareModel> createDataSource() {
        shareRepository = new MyShareList();
        if (requestParams == null) {
            requestParams = (SearchRequest) shareRepository.createRequest();
        }

        Bundle args = getArguments();
        if(null != args && !args.isEmpty()){
            // The argument is cast to SearchListParamsModel, and the keyword is set only when that
            // object is present.
            SearchListParamsModel params = (SearchListParamsModel) args.getSerializable("search_data");
            if(null != params){
                requestParams.setKeyword(params.getKeyWord());
            }
        }

        String locationCityId = null;
        GalvalioLocation loc = LocationManager2.getInstance().readCachedLocation();
        if (loc != null) {
            String lng = String.valueOf(loc.getLongitude());
            String lat = String.valueOf(loc.getLatitude());
            // The request carries the latitude in its sort field and the longitude in its scope
            // field.
            requestParams.setSort(lat);
            requestParams.setScope(lng);
            String cityName = loc.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                // The located city name is turned into a city id through PlazaManager; a blank
                // name or an unknown city leaves locationCityId null.
                CityItemModel cityItemModel = PlazaManager.getInstance().getCityByName(cityName);
                if (cityItemModel != null && !TextUtils.isEmpty(cityItemModel.getCityId())) {
                    locationCityId = cityItemModel.getCityId();
                }
            }
        }

        // The region falls back to PlazaManager's current city id when there is no cached location
        // or the city could not be resolved.
        if(!TextUtils.isEmpty(locationCityId)){
            requestParams.setRegion(locationCityId);
        }else{
            requestParams.setRegion(PlazaManager.getInstance().getCurrentCityId());
        }
        return shareRepository;
    }

    public void searchShares(String keyword){
        if(requestParams == null){
            requestParams = (SearchRequest) shareRepository.createRequest();
        }
        // Only the keyword changes; location and region set in createDataSource stay, and the list
        // then reloads with the updated request.
        requestParams.setKeyword(keyword);
        reload(true);
    }

    @Override
    public void onDataLoaded(List<ShareItem> items) {
        super.onDataLoaded(items);
        // 统计搜索发现有结果
        if (null != items && !items.isEmpty()) {
            // Each item is reported with its index as its position, and a failure for one item is
            // caught so that the remaining items are still tracked.
            for(int i = 0;i < items.size();i++){
                try{
                    SearchStatistics.trackBlogSwitch(items.get(i).getContentId(), i, requestParams.getKeyword());
                }catch(Exception e){
                }
            }
        }
    }

    @Override
    public void onDataAppended(List<ShareItem> items) {
        super.onDataAppended(items);
        try{
            // The position of the first appended item is the adapter count after the append minus
            // the appended size; for example, 20 items after appending 10 gives 10, so the new
            // items are reported as 10 to 19. Any failure in this tracking is caught so the append
            // itself is unaffected.
            int startIndex = recyclerAdapter.getWrappedAdapter().getItemCount() - (items == null ? 0 : items.size());

            // 统计搜索发现有结果
            if (null != items && !items.isEmpty()) {
                for(int i = 0;i < items.size();i++){
                    SearchStatistics.trackBlogSwitch(items.get(i).getContentId(), startIndex + i, requestParams.getKeyword());
                }
            }
        }catch(Exception e){
        }
    }
}
