/*
 * Lists cinemas under four filter tabs: area, group, sort and features. createHeaderView builds
 * the tab bar and starts loading filter data asynchronously; when that data arrives,
 * buildFilterBar draws the tabs. Each selection stores a key used in requests and a label shown on
 * its tab, rebuilds every tab and refreshes the list. loadItems builds a StoreMovieCinemasRequest
 * from the current keys and feature values and executes it directly, returning an empty list when
 * nothing usable comes back. Automatic refresh is turned off, and bound models are ignored.
 */
package com.galvalio.o2o.business.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.model.StoreMovieFilterModel;
import com.galvalio.movie.home.mvc.adapter.CinemaAdapter;
import com.galvalio.movie.home.request.StoreMovieCinemasRequest;
import com.galvalio.movie.home.request.StoreMovieFilterRequest;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.utils.HomeFilterUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FilterLabels;
import com.galvalio.o2o.business.home.widget.HomeTabListView;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreMovieCinemaListView extends HomeTabListView<StoreMovieCinemasModel.CinemaModel> {

	/**
	 * Tab labels for the current area, group, sort and feature choices. They start empty, and each
	 * is replaced by entity.getValue() when a choice is made.
	 */
	private String areaValue2 = "";
	private String groupValue = "";
	private String sortValue2 = "";
	private String featureLabel = "";

	/**
	 * Values sent in the cinema request. They stay null until the user picks from the matching
	 * tab.
	 */
	private String areaKey;
	private String groupKey;
	private String sortKey;
	private String serviceFeature;  //服务
	private String hallFeature;  //影厅

	public StoreMovieCinemaListView(Context context) {
		super(context);
	}

	public StoreMovieCinemaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StoreMovieCinemaListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	protected boolean isAutoRefreshEnabled() {
		// Automatic refresh is disabled; the list reloads when a filter callback calls refresh().
		return false;
	}

	@Override
	protected List<StoreMovieCinemasModel.CinemaModel> loadItems(int pageSize,
																 int offset, Map<String, Object> param) {
		final HttpResponse<StoreMovieCinemasModel> response;

		//已选中的区域id
		String areaId = areaKey;
		//排序
		String orderby = sortKey;

		//组Id
		String groupId = groupKey;

		StoreMovieCinemasRequest request = new StoreMovieCinemasRequest();
		// Offset is treated as a page index and turned into a row offset. For example, offset 2
		// with pageSize 20 sends 40.
		request.setIgnoreMovieId(false).
				setAreaId(areaId).
				setGroupId(groupId).
				setShowDate("").
				setOffset(offset * pageSize).
				setLimit(pageSize).
				setMovieId("").
				setOrderBy(orderby).
				setKeyword("").
				setServiceFeature(serviceFeature).
				setHallFeature(hallFeature);

		// The request is executed directly and its response is used at once, not through a
		// callback.
		response = request.build().execute();

		// An empty list, never null, is returned whenever any level of the response is missing or
		// the cinema list is empty.
		return (response != null &&
				response.getData() != null &&
				response.getData().getCinemaData() != null &&
				!CollectionUtils.isEmpty(response.getData().getCinemaData().getDatas())) ?
				response.getData().getCinemaData().getDatas() : new ArrayList<>();
	}

	/**
	 * 需要设置头部的滚动条和筛选器，可以在这里初始化它们
	 */
	@Override
	protected LinearLayout createHeaderView(Context context) {
		ExpandPopTabView expandTabView = new ExpandPopTabView(context, 15, 15);
		FilterLabels filterLabels = new FilterLabels(context, expandTabView);

		// The header is returned before any tabs exist; they are added when the asynchronous
		// filter request answers.
		loadFilters(filterLabels);
		return expandTabView;

	}


	private void loadFilters(final FilterLabels filterLabels) {
		// 处理 附近、分类、排序 通用的筛选器
		final StoreMovieFilterRequest request = new StoreMovieFilterRequest();
		request.setCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object object) {
				// The result is cast without a type check. A null passes the cast, and
				// buildFilterBar then draws only the sort tab.
				StoreMovieFilterModel filterModel = (StoreMovieFilterModel) object;
				buildFilterBar(filterLabels, filterModel);
			}
		});
		request.build().executeAsync();
	}

	private void buildFilterBar(final FilterLabels filterLabels, final StoreMovieFilterModel filterModel) {
		// The area and group tabs need filter data. When it is missing, the sort tab becomes the
		// first tab, and the tab indices in onTabChanged no longer line up with the tabs.
		if (filterModel != null && filterModel.getData() != null) {
			// 绘制附近数据的筛选器
			filterLabels.showOneLevelPopup(
					filterLabels.buildSortItems(HomeFilterUtils.buildSortList(filterModel.getData().getArea())),
					areaValue2,
					areaValue2,
					R.drawable.home_filter_1,
					new FilterLabels.SingleSelectCallback() {
						@Override
						public void onSelected(String value, KeyValueBean entity) {
							// The key goes into the next request and the label onto the tab. All
							// tabs are cleared and rebuilt from the same filterModel, so the new
							// label appears without fetching the filter data again, and then the
							// list reloads.
							areaKey = value;
							areaValue2 = entity.getValue();
							filterLabels.clearTabs();
							buildFilterBar(filterLabels, filterModel);
							refresh();
						}
					});
			// 绘制分类数据的筛选器
			filterLabels.showOneLevelPopup(
					filterLabels.buildSortItems(HomeFilterUtils.buildSortList(filterModel.getData().getGroup())),
					groupValue,
					groupValue,
					R.drawable.home_filter_2,
					new FilterLabels.SingleSelectCallback() {
						@Override
						public void onSelected(String value, KeyValueBean entity) {
							// Same sequence for the group tab: store the key and label, rebuild
							// all tabs, refresh.
							groupKey = value;
							groupValue = entity.getValue();
							filterLabels.clearTabs();
							buildFilterBar(filterLabels, filterModel);
							refresh();
						}
					});
		}
		// 绘制排序的筛选器
		filterLabels.showOneLevelPopup(
				filterLabels.buildSortItems(HomeFilterUtils.buildDefaultSorts()),
				sortValue2,
				sortValue2,
				R.drawable.home_filter_3,
				new FilterLabels.SingleSelectCallback() {
					@Override
					public void onSelected(String value, KeyValueBean entity) {
						//判断距离
						if(value.equals(ResourceUtils.getStringArray(R.array.store_movie_default_sort_id)[0])){
							//gps关,无当前位置,位置不合法，则toast并不发送请求
							final GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
							// When the check fails, the method returns before sortKey changes, the
							// tabs are not rebuilt and the list is not refreshed, so the previous
							// sort stays in effect.
							if ( !MovieDeviceUtils.isGpsEnabled(AppContextHolder.getContext()) ||
									location == null ||!CoordinateUtils.isValidCoordinate(location.getLatitude(),
									location.getLongitude()) ) {
								ToastUtils2.show(ResourceUtils.getString(R.string.error_location_filter));
								return ;
							}
						}
						sortKey = value ;
						sortValue2 = entity.getValue();
						filterLabels.clearTabs();
						buildFilterBar(filterLabels, filterModel);
						refresh();
					}
				});

		// 绘制特色的筛选器
		if(filterModel != null){
			// Passes selectedFilterItems back in, so the popup opens with the choices that were
			// last confirmed.
			filterLabels.showFilterPopup(
					filterLabels.buildFilterItems(HomeFilterUtils.buildFilterItems(filterModel.getData())),
					featureLabel,
					R.drawable.home_filter_4,
					new FilterLabels.FilterCallback() {
						@Override
						public void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> data) {
							// Stored before the mapping so that the next rebuild of the bar shows
							// the same selection.
							selectedFilterItems = data;
							if(!CollectionUtils.isEmpty(data)){
								// A single item is matched by its title. For example, one item
								// titled with the hall string sets hallFeature to its value and
								// clears serviceFeature; an item with any other title clears both.
								if(data.size() == 1){
									FiltersDataModel.Data.SonsItem sonsItem = data.get(0);
									if (sonsItem.title.equals(ResourceUtils.getString(R.string.store_movie_feature_service))) {
										serviceFeature = sonsItem.value ;
										hallFeature = "";
									} else if (sonsItem.title.equals(ResourceUtils.getString(R.string.store_movie_feature_hall))) {
										serviceFeature = "";
										hallFeature = sonsItem.value;
									} else {
										serviceFeature = "";
										hallFeature = "";
									}
								}else if(data.size() == 2){
									FiltersDataModel.Data.SonsItem sonsItemService = data.get(0);
									FiltersDataModel.Data.SonsItem sonsItemHall = data.get(1);
									serviceFeature = sonsItemService.value ;
									hallFeature = sonsItemHall.value;
								}
							}else{
								serviceFeature = "";
								hallFeature = "";
							}

							// Unlike the other tabs, this one does not rebuild the bar; only the
							// list reloads.
							refresh();
						}

						@Override
						public void onReset() {
							// Reset clears both values but does not refresh, so the list keeps its
							// old results until the next refresh.
							serviceFeature = "";
							hallFeature = "";
						}
					},
					selectedFilterItems,
					true);
		}

	}

	@Override
	protected BaseListAdapter2<StoreMovieCinemasModel.CinemaModel> createAdapter() {
		return new CinemaAdapter();
	}

	@Override
	public void bindModel(AbstractHomeListModel newModel) {
	}

	@Override
	public void onTabChanged(int currentSelTab) {
		// Set here because loadItems never assigns pageSource. Indices 0 to 3 follow the order in
		// which buildFilterBar adds the tabs when filter data is present.
		pageSource = "film";
		if (currentSelTab == 0) {
			//这部分通用的处理没有参数，只传pagesource
			HomeTrackUtils.trackFeedNearClick(pageSource);
		} else if (currentSelTab == 1) {
			//这部分通用的处理没有参数，只传pagesource
			HomeTrackUtils.trackFeedCategoryClick(pageSource);

		} else if (currentSelTab == 2) {
			//这部分通用的处理没有参数，只传pagesource
			HomeTrackUtils.trackFeedSortClick(pageSource);
		} else if (currentSelTab == 3) {
			//这部分通用的处理没有参数，只传pagesource
			HomeTrackUtils.trackFeedFilterClick(pageSource);
		}
	}
}
