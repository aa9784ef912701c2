/*
 * Shows topic search results for a keyword, with pull-to-refresh, load-more and tracking of the
 * position where each result appeared. The keyword comes from the "keyword" argument or from
 * search(). createDataSource builds the data source and its search helper, then fills the helper
 * with the keyword from "search_data", the cached location and a city id. getRequestParams sends
 * the keyword plus the helper's extra params. The data callbacks report each item's position with
 * the helper's keyword.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.TopicSearchListAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.TopicSeekRequest;
import com.galvalio.o2o.business.home2.feed.TopicList;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.model.TopicListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题搜索结果列表
 *
 */
public class TopicSearchListFragment extends RefreshRecyclerViewFragment<TopicItemModel, TopicListModel> {
    private String keyword;
    private TopicList searchDataSource;
    /**
     * Public and created lazily by createDataSource or search; holds the keyword, coordinates and
     * city id set in this class.
     */
    public TopicSeekRequest searchHelper;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so keyword is already set for anything the
        // base class does in it.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View parentView, Bundle savedInstanceState) {
        super.onInflated(parentView, savedInstanceState);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.topic_search_list_fragment;
    }

    @Override
    protected BaseListPresenter<TopicItemModel, TopicListModel> createDataSource() {
        if (searchDataSource == null) {
            searchDataSource = new TopicList();
        }
        if (searchHelper == null) {
            searchHelper = searchDataSource.hasNoView();
        }
        Bundle args = getArguments();
        if (args != null && !args.isEmpty()) {
            // A non-empty bundle is expected to carry a SearchListParamsModel under "search_data";
            // any other type stored there fails the cast.
            SearchListParamsModel mSearchParams = (SearchListParamsModel) args.getSerializable("search_data");
            if (mSearchParams != null) {
                searchHelper.setKeyword(mSearchParams.getKeyWord());
            }
        }
        String cityId = null;
        // Coordinates come only from the cached location; without one, latitude, longitude and the
        // location's city stay unset.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            final String lng = String.valueOf(location.getLongitude());
            final String lat = String.valueOf(location.getLatitude());
            searchHelper.setLatitude(lat);
            searchHelper.setLongitude(lng);
            String currentCity = location.getCity();
            if (!TextUtils.isEmpty(currentCity)) {
                // The location's city name is mapped to an id through PlazaManager; a missing city
                // or an empty id leaves cityId null.
                CityItemModel city = PlazaManager.getInstance().getCityByName(currentCity);
                if (city != null && !TextUtils.isEmpty(city.getCityId())) {
                    cityId = city.getCityId();
                }
            }

        }
        // Falls back to PlazaManager's current city id when the location gave none, for example
        // when there is no cached location or the city name is unknown.
        if (!TextUtils.isEmpty(cityId)) {
            searchHelper.setExtra(cityId);
        } else {
            searchHelper.setExtra(PlazaManager.getInstance().getCurrentCityId());
        }

        return searchDataSource;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        // With an empty keyword the base class's params are used and the helper's extra params are
        // not added.
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, Object> params = new HashMap<>();
            params.put("keyword", keyword);
            searchDataSource.hasNoView().addExtraParams(params);
            return params;
        }
        return super.getRequestParams();
    }

    protected TopicSearchListAdapter createAdapter() {
        return new TopicSearchListAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());

    }

    /**
     * 搜索关键词
     *
     * @param keyword
     */
    public void search(String keyword) {
        // searchDataSource is set only in createDataSource, so search must be called after it.
        if (searchHelper == null) {
            searchHelper = searchDataSource.hasNoView();
        }
        searchHelper.setKeyword(keyword);
        reload(true);
    }

    // 是否允许下拉刷新
    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    // 加载更多
    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(List<TopicItemModel> list) {
        super.onDataLoaded(list);
        if(list != null && ! list.isEmpty()) {
            // Positions start at 0 for a fresh load; a failure while tracking one item is
            // swallowed and the loop moves on to the next.
            for (int i = 0; i < list.size(); i++) {
                try {
                    SearchStatistics.trackTopicSwitch(list.get(i).getID(), i, searchHelper.getKeyword());
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    public void onDataAppended(List<TopicItemModel> list) {
        super.onDataAppended(list);

        // One try wraps the whole loop, so the first failure stops tracking for the remaining
        // items.
        try {
            // size is read after super.onDataAppended has run; with 20 items in the inner adapter,
            // three appended items are tracked at 20, 21 and 22.
            final int size = recyclerAdapter.getInnerAdapter().getItemCount();
            if(list != null && ! list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    SearchStatistics.trackTopicSwitch(list.get(i).getID(), size + i, searchHelper.getKeyword());
                }
            }
        }catch (Exception e){

        }

    }
}
