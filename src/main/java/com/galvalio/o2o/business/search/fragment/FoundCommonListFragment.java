/*
 * Shows one category of "found" items as a paged list, loads them from the remote found-list API
 * and, for categories 0 and 1, works out and formats each item's distance from the user's
 * location. The data source's fetchPage requests a page, onDataLoaded passes the adapter's items
 * to updateDistances, and the location listener repeats that work when a new location fix arrives.
 * The scroll listener records the furthest position reached and chooses which bottom tip to show.
 * reportBrowseStats reads that position on refresh and on destroy. onInflated must read the
 * arguments before location updates start and before the base class inflates.
 */
package com.galvalio.o2o.business.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;

import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.FoundListConverter;
import com.galvalio.o2o.business.search.click.SearchStatistics2;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.model.FoundListResponseModel;
import com.galvalio.o2o.business.search.mvc.adapter.FoundListAdapter;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemView;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 发现列表
 */
public class FoundCommonListFragment extends AsyncLoadListFragment<FoundItemDataModel> {
    /**
     * Picks the category. Values 0 and 1 get distance handling, the API receives categoryType + 1,
     * values 0 to 3 choose the statistics log, and the value indexes the parent's page-loaded
     * array.
     */
    private int categoryType = 0;
    private String categoryName = "抢优惠";
    /**
     * Highest last-visible position seen when scrolling stopped. It only grows, and
     * getLastLoadedPosition turns it into the count of browsed items.
     */
    private int lastVisiblePosition = 0;
    /**
     * Zero means "not measured yet". refreshData sets it back to 0 so the next scroll measures it
     * again.
     */
    private int visibleItemCount = 0;//同屏ITEM数量
    private SourceType sourceType;

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);

            //判断同屏item数量
            if (FoundCommonListFragment.this.visibleItemCount == 0) {
                int headerCount = getListView().getHeaderViewsCount();
                View child = getListView().getChildAt(headerCount);

                if (child != null && child instanceof FoundListItemView) {
                    int childHeight = child.getMeasuredHeight();
                    int listViewHeight = getListView().getHeight();
                    FoundCommonListFragment.this.visibleItemCount = (int) Math.ceil((double) listViewHeight / childHeight);
                }

                // Applies only while fewer than one page (10) of items is loaded. If those items
                // fill a screen and nothing more is coming, the "no more data" tip appears; if
                // they don't fill a screen, the bottom view is hidden.
                if (null != mAdapter.getItems() && mAdapter.getItems().size() < getPageSize()
                        && FoundCommonListFragment.this.visibleItemCount > 0) {
                    if (mAdapter.getItems().size() >= FoundCommonListFragment.this.visibleItemCount) {
                        if (!hasMoreData()) {
                            showLoadMoreTips();
                        }
                    } else {
                        hideTips();
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            handleScrollState(scrollState == SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL == scrollState);

            // The recorded position is updated only when scrolling comes to rest, and only if it
            // is higher than before.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                int lastPos = getListView().getLastVisiblePosition();
                if (lastPos > lastVisiblePosition) {
                    lastVisiblePosition = lastPos;
                }
            }
        }
    };

    /**
     * 位置信息处理
     */
    private boolean shouldSortByDistance = false;
    private GalvalioLocation location;
    /**
     * Stores every non-null fix. It redraws distances only for categories 0 and 1, and only when
     * items are already loaded.
     */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation location) {
            if (location != null) {
                FoundCommonListFragment.this.location = location;
                //获取位置成功，刷新距离
                if ((categoryType == 0 || categoryType == 1)
                        && null != mAdapter.getItems() && mAdapter.getItems().size() > 0) {
                    refreshListWithDistance();
                }
            }
        }
    };

    /**
     * Set to false when a loaded page is null or empty; hasMoreData reads it.
     */
    private boolean hasContent = true;

    /**
     * 获取最后展现的item位置
     */
    private int getLastLoadedPosition() {
        // Worked example: with a last visible position of 8, index 7 is stored if it beats the old
        // maximum, and the method returns 8. A stored value of 0 or less returns 0.
        int index = getListView().getLastVisiblePosition() - 1;
        if (index > lastVisiblePosition) {
            lastVisiblePosition = index;
        }

        return lastVisiblePosition <= 0 ? 0 : lastVisiblePosition + 1;
    }

    private void startLocationUpdates() {
        // Seeds the location from the cache so a request can send coordinates before the first
        // fix, then registers the listener.
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    /**
     * 刷新距离信息
     */
    private void refreshListWithDistance() {
        // Changes the existing models in place and then tells the adapter to redraw.
        updateDistances(mAdapter.getItems());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新距离信息
     * @param itemList
     */
    private void updateDistances(List<FoundItemDataModel> itemList) {
        if (null == itemList || itemList.size() < 1) {
            return;
        }

        if (categoryType == 0 || categoryType == 1) {
            // Without a valid location this returns at once, so the sort-index loop below is
            // skipped as well.
            if (location == null || !CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
                return;
            }

            for (int i = 0; i < itemList.size(); i++) {
                FoundItemDataModel model = itemList.get(i);

                try {
                    // Items with invalid coordinates come back as 0 km, which ends up as empty
                    // distance text.
                    double disKm = computeDistance(model);
                    model.setActualDistance(disKm);

                    String diff;
                    // Worked example: 0.35 km is formatted with the meter string as 350, 12.5 km
                    // with the kilometer string, and anything above 999 km uses the large-distance
                    // label.
                    if (disKm < 1) {
                        diff = AppContextHolder.getContext().getResources().getString(R.string.format_distance_meter, disKm * 1000);
                    } else if (disKm <= 999) {
                        diff = AppContextHolder.getContext().getResources().getString(R.string.format_distance_kilometer, disKm);
                    } else {
                        diff = AppContextHolder.getContext().getResources().getString(R.string.label_txt_large_distance);
                    }

                    if (disKm == 0) { //距离为0时不显示距离
                        diff = "";
                    }

                    setDistanceText(model, diff);
                } catch (Exception e) {
                    model.setActualDistance(0);
                    model.setDistance("");
                    e.printStackTrace();
                }
            }

            // This sorts the list passed in, in place, so the adapter's own list order changes.
            if (shouldSortByDistance) {
                sortListByDistance(itemList);
            }
        }

        // Removes null entries in place, stepping i back so the next element is not skipped. Each
        // remaining item's sortIndex is its position after any sort.
        for (int i = 0; i < itemList.size(); i++) {
            FoundItemDataModel model = itemList.get(i);

            if (null == model) {
                itemList.remove(i);
                i--;
                continue;
            }

            model.setSortIndex(i);
        }
    }

    private void setDistanceText(FoundItemDataModel model, String distance) {
        // Only "discount" and "goodstore" items receive the text; other types keep whatever
        // distance they had.
        if (model.getType().equals("discount")) {
            model.setDistance(distance);
        } else if (model.getType().equals("goodstore")) {
            model.setDistance(distance);
        }
    }

    private double computeDistance(FoundItemDataModel model) {
        // Uses the current location field, so callers must have checked that it is non-null and
        // valid, as updateDistances does.
        return !CoordinateUtils.isValidCoordinate(model.getPoiLat(), model.getPoiLong()) ?
                0 :
                CoordinateUtils.distanceKm(model.getPoiLat(), model.getPoiLong(), location.getLatitude(), location.getLongitude());
    }

    /**
     * 根据距离排序
     * @param itemList
     */
    private void sortListByDistance(List<FoundItemDataModel> itemList) {
        if (null == itemList || itemList.size() < 1) {
            return;
        }

        // Ascending by distance. Each comparison computes the distance again instead of reading
        // the stored actualDistance, and items without valid coordinates count as 0, so they sort
        // first.
        Collections.sort(itemList, new Comparator<FoundItemDataModel>() {
            @Override
            public int compare(FoundItemDataModel lhs, FoundItemDataModel rhs) {
                return compareByDistance(lhs, rhs);
            }

            public int compareByDistance(FoundItemDataModel item1, FoundItemDataModel item2) {
                double distance1 = computeDistance(item1);
                double distance2 = computeDistance(item2);
                if (distance1 < distance2) {
                    return -1;
                } else if (distance1 > distance2) {
                    return 1;
                }

                return 0;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_found_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If there are no arguments, the defaults stay in place and sourceType stays null.
            categoryType = arguments.getInt("category type", categoryType);
            categoryName = arguments.getString("category name");
            sourceType = (SourceType) arguments.getSerializable("search_source_type");
        }

        // Starts location here so a cached location is available to the first request.
        if (categoryType == 0 || categoryType == 1) {
            startLocationUpdates();
        }

        super.onInflated(contentView, savedInstanceState);
        // The scroll listener is attached only after the base class has done its inflation.
        getListView().setOnScrollListener(scrollListener);
    }

    @Override
    protected void onDataLoaded(int pageNo, int pageSize, List<FoundItemDataModel> pageData) {
        // The base method runs first. updateDistances then works on all adapter items rather than
        // only pageData, so earlier pages are recomputed and sorted again too.
        super.onDataLoaded(pageNo, pageSize, pageData);

        if (null != pageData && pageData.size() >= 1) {
            hasContent = true;
            updateDistances(mAdapter.getItems());
        } else {
            hasContent = false;
        }
    }

    @Override
    protected boolean hasMoreData() {
        // More data is reported while the last page had items, or whenever the footer is set to
        // always show.
        return hasContent || isFooterAlwaysShown();
    }

    @Override
    protected int getEmptyTipsResId() {
        return R.string.label_no_content_tip;
    }

    @Override
    protected int getPageSize() {
        // The request asks for pageSize + 1, that is 11 items.
        return 10;
    }

    private void showLoadMoreTips() {
        // Removes the loading tip before adding the no-more-data tip, so the two never show
        // together.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    protected void hideTips() {
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected void hideBottomView() {
        // Instead of hiding the bottom view, this shows the no-more-data tip.
        showLoadMoreTips();
    }

    @Override
    protected void refreshData() {
        // Stats are reported before the reset so that browsing done before the refresh is counted.
        reportBrowseStats();
        visibleItemCount = 0;
        super.refreshData();
    }

    @Override
    public void onDestroy() {
        reportBrowseStats();
        super.onDestroy();
    }

    @Override
    protected DataSource<FoundItemDataModel> createDataSource() {
        return new DataSource<FoundItemDataModel>() {

            @Override
            protected List<FoundItemDataModel> fetchPage(int page, int pageSize) {
                // Reads the cached location again before each request. Without a location, the
                // request sends 0 for both coordinates.
                if (categoryType == 0 || categoryType == 1) {
                    startLocationUpdates();
                }

                FoundListResponseModel response = ApiRequestHelper.fetchFoundList(categoryType + 1, pageSize + 1,
                        null != location ? location.getLongitude() : 0,
                        null != location ? location.getLatitude() : 0);
                if (null != response && ResponseUtils.isSuccess(response.getStatus())) {
                    // If the fragment was detached during the request, null is returned, the same
                    // as for a failed response.
                    if (isDetached()) {
                        return null;
                    }

                    return FoundListConverter.toFoundItems(response.getData());
                } else {
                    return null;
                }
            }
        };
    }

    @Override
    protected BaseListAdapter2<FoundItemDataModel> createAdapter() {
        return new FoundListAdapter(sourceType);
    }

    /**
     * 上报浏览数到发现推荐
     */
    private void reportBrowseStats() {
        // Reports only when at least one item was browsed and the parent marks this tab as loaded.
        // Categories outside 0 to 3 log nothing.
        int recommendItemCount = getLastLoadedPosition();
        if (recommendItemCount > 0 && isCurrentTabEnabled()) {
            if (categoryType == 0) {
                SearchStatistics2.logDiscountRecResult(sourceType, PlazaManager.getInstance().getCurrentCityId(), null, String.valueOf(recommendItemCount));
            } else if (categoryType == 1) {
                SearchStatistics2.logStoreRecResult(sourceType, PlazaManager.getInstance().getCurrentCityId(), null, String.valueOf(recommendItemCount));
            } else if (categoryType == 2) {
                SearchStatistics2.logLiveRecResult(sourceType, PlazaManager.getInstance().getCurrentCityId(), null, String.valueOf(recommendItemCount));
            } else if (categoryType == 3) {
                SearchStatistics2.logFilmRecResult(sourceType, PlazaManager.getInstance().getCurrentCityId(), null, String.valueOf(recommendItemCount));
            }
        }
    }

    /**
     * 判断当前TAB是否已加载
     */
    private boolean isCurrentTabEnabled() {
        Fragment parent = getParentFragment();
        // Returns false when there is no parent or the parent is not a FoundHomeFragment. The
        // length check keeps categoryType inside the array.
        if (null == parent
                || !(parent instanceof FoundHomeFragment)) {
            return false;
        }

        boolean[] pageLoadedState = ((FoundHomeFragment)parent).getPageLoaded();
        return pageLoadedState.length > categoryType
                && pageLoadedState[categoryType];
    }
}
