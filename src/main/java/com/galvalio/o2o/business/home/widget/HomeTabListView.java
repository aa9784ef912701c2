package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.view.FilterLabels;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页各Tab的列表视图：以ListView承载数据，头部为附近/排序/筛选三个筛选器
 */
public abstract class HomeTabListView<M extends BaseModel> extends GalvalioTabListViewBase<M> {

    private static final String DEFAULT_AREA_LABEL = "附近";
    private static final String DEFAULT_SORT_LABEL = "排序";
    private static final String DEFAULT_FILTER_LABEL = "筛选";

    /**
     * Set by subclasses in createHeaderView, which runs from the base constructor, so these two
     * must have no initializer here (it would run afterwards and clear them).
     */
    protected ExpandPopTabView expandTabView;
    protected FilterLabels filterController;

    /**
     * Filter, sort and location choices; loadItems merges them into the request params.
     */
    protected FindParamsModel findParams = new FindParamsModel();

    protected List<KeyValueBean> areaItems = new ArrayList<>();
    protected List<ArrayList<KeyValueBean>> areaSubItems = new ArrayList<>();
    protected List<KeyValueBean> sortItems = new ArrayList<>();
    protected ArrayList<FiltersDataModel.Data.FilterItem> filterItems = new ArrayList<>();
    protected ArrayList<FiltersDataModel.Data.SonsItem> selectedFilterItems = new ArrayList<>();

    protected String areaGroup = "";
    protected String areaSelected = "";
    protected String areaLabel = DEFAULT_AREA_LABEL;
    protected String sortSelected = "";
    protected String sortLabel = DEFAULT_SORT_LABEL;
    protected String filterLabel = DEFAULT_FILTER_LABEL;

    /**
     * Builds the area (nearby / district) filter data from the first page; runs off the main thread.
     */
    protected Action1<AbstractHomeListModel> areaFilterAction = new Action1<AbstractHomeListModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(AbstractHomeListModel model) {
            if (filterController == null || model == null) {
                return;
            }
            Object[] data = filterController.buildAreaData(model);
            areaItems = (List<KeyValueBean>) data[0];
            areaSubItems = (List<ArrayList<KeyValueBean>>) data[1];
        }
    };

    /**
     * Builds the sort and screen filter data from the first page; runs off the main thread.
     */
    protected Action1<AbstractHomeListModel> sortAction = new Action1<AbstractHomeListModel>() {
        @Override
        public void call(AbstractHomeListModel model) {
            if (filterController == null || model == null || model.getData() == null) {
                return;
            }
            sortItems = filterController.buildSortItems(model.getData().getSorts());
            filterAction.call(model);
        }
    };

    /**
     * Builds only the screen filter data from the first page; runs off the main thread.
     */
    protected Action1<AbstractHomeListModel> filterAction = new Action1<AbstractHomeListModel>() {
        @Override
        public void call(AbstractHomeListModel model) {
            if (filterController == null || model == null || model.getData() == null) {
                return;
            }
            AbstractHomeListModel.Data data = model.getData();
            if (data.getFilters() != null && data.getFilters().getData() != null) {
                filterItems = filterController.buildFilterItems(data.getFilters().getData().getList());
            }
        }
    };

    public HomeTabListView(Context context) {
        super(context);
    }

    public HomeTabListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTabListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected AbsListView createListView(Context context, AttributeSet attrs, int defStyle) {
        // Runs from the base constructor, so it must not use fields of this class.
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setDividerHeight(0);
        list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        list.setCacheColorHint(Color.TRANSPARENT);
        list.setVerticalScrollBarEnabled(false);
        return list;
    }

    /**
     * 视图重新显示时，需要的页面恢复上次的滚动位置
     */
    @Override
    public void onViewReady() {
        if (getNeedReStoreScrollState()) {
            restoreScrollState();
        }
    }

    /**
     * 视图缓存中本视图所占的大小：按已加载的条目数计
     */
    @Override
    public int getViewMemSize() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Clears the filter bar and shows it only when there is some filter data. Returns whether it
     * is shown, that is whether the filters should be added.
     */
    protected boolean updateFilterVisibility() {
        if (filterController == null) {
            return false;
        }
        filterController.clearTabs();
        if (CollectionUtils.isEmpty(areaItems) && CollectionUtils.isEmpty(sortItems)
                && CollectionUtils.isEmpty(filterItems)) {
            filterController.setTabVisibility(View.GONE);
            return false;
        }
        filterController.setTabVisibility(View.VISIBLE);
        return true;
    }

    protected static final String FILTER_TYPE_AREA = "area";
    protected static final String FILTER_TYPE_SORT = "sort";
    protected static final String FILTER_TYPE_SCREEN = "filter";

    /**
     * Called after the user picks a filter, before the list reloads; subclasses track it here.
     */
    protected void onFilterChanged(String filterType, String filterData) {
    }

    /**
     * 附近/商圈两级筛选
     */
    protected void showAreaFilter() {
        if (filterController == null || CollectionUtils.isEmpty(areaItems)) {
            return;
        }
        filterController.showTwoLevelPopup(areaItems, areaSubItems, areaGroup, areaSelected, areaLabel,
                R.drawable.home_filter_1, new FilterLabels.TwoLevelSelectCallback() {
                    @Override
                    public void onSelected(String singleId, String singleName, KeyValueBean parent, String singleType) {
                        areaGroup = parent.getFirst();
                        areaSelected = parent.getKey();
                        if (singleType != null) {
                            areaLabel = singleType;
                        }
                        // Only one of the three location parameters is kept non-empty.
                        if ("distance".equals(parent.getId())) {
                            findParams.mDistance = parent.getKey();
                            findParams.mBusinessDis = "";
                            findParams.mCountyId = "";
                        } else if ("businessDis".equals(parent.getId())) {
                            // Region "0" stands for the whole district.
                            if ("0".equals(parent.getKey())) {
                                findParams.mCountyId = parent.getParentId();
                                findParams.mBusinessDis = "";
                            } else {
                                findParams.mBusinessDis = parent.getKey();
                                findParams.mCountyId = "";
                            }
                            findParams.mDistance = "";
                        }
                        onFilterChanged(FILTER_TYPE_AREA, parent.getKey());
                        refresh();
                    }
                });
    }

    /**
     * 排序
     */
    protected void showSortFilter() {
        if (filterController == null || CollectionUtils.isEmpty(sortItems)) {
            return;
        }
        filterController.showOneLevelPopup(sortItems, sortSelected, sortLabel, R.drawable.home_filter_2,
                new FilterLabels.SingleSelectCallback() {
                    @Override
                    public void onSelected(String key, KeyValueBean info) {
                        sortSelected = info.getValue();
                        sortLabel = info.getValue();
                        // The sort field is the key and the sort type the id (see buildSortItems).
                        findParams.mSortField = key;
                        findParams.mSortType = info.getId();
                        onFilterChanged(FILTER_TYPE_SORT, key);
                        refresh();
                    }
                });
    }

    /**
     * 多选筛选
     */
    @SuppressWarnings("unchecked")
    protected void showScreenFilter() {
        if (filterController == null || CollectionUtils.isEmpty(filterItems)) {
            return;
        }
        filterController.showFilterPopup(filterItems, filterLabel, R.drawable.home_filter_3,
                new FilterLabels.FilterCallback() {
                    @Override
                    public void onReset() {
                        selectedFilterItems = new ArrayList<>();
                        findParams.mFilterMap = new HashMap<>();
                        refresh();
                    }

                    @Override
                    public void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> selectedList) {
                        selectedFilterItems = selectedList == null ? new ArrayList<FiltersDataModel.Data.SonsItem>() : selectedList;
                        findParams.mFilterMap = FilterLabels.buildSelectedMap(selectedFilterItems);
                        HomeTabListView.this.onFilterChanged(FILTER_TYPE_SCREEN, String.valueOf(findParams.mFilterMap));
                        refresh();
                    }
                }, selectedFilterItems, false);
    }
}
