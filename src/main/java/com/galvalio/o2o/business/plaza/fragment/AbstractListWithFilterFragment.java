/*
 * Base list fragment for plaza screens that puts a tab bar of category, sort, floor and filter
 * popups above an async paged list, and reloads the list from page one whenever an option is
 * picked. The four Func1 mappers pass a response through unchanged while copying its option lists
 * into fields. The show* methods open a popup through PlazaFilterViewHelper, and each selection
 * writes into params and then calls applyFilterAndReload. Option lists are snapshotted into
 * cached* copies, so that depending on the static filterType and on loadFailed a later popup can
 * show the earlier options again. The popup open and dismiss callbacks raise and drop a dark mask
 * behind the tab bar.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.AbstractPlazaUniversalModel;
import com.galvalio.o2o.business.plaza.model.AbstractPlazaUniversalModel.AbstractData;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.view.PlazaFilterViewHelper;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.FilterItem;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.SonsItem;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Acts as the tab view's own popup and dismiss listener; M is the row type of the list.
 */
public abstract class AbstractListWithFilterFragment<M extends BaseModel> extends AsyncLoadListFragment<M> implements ExpandPopTabView.OnDismissCallback, ExpandPopTabView.OnPopupListener {

    /**
     * Vertical list header holding the top spacer, created in onInflated.
     */
    private LinearLayout headerContainer;
    /**
     * Hosts tabView; its mask background is transparent while no popup is open and fully opaque
     * while one is.
     */
    private LinearLayout filterContainer;
    protected ExpandPopTabView tabView;
    protected PlazaFilterViewHelper filterHelper;

    /**
     * subCategories is read in step with categories: subCategories.get(i) holds the sub-entries of
     * categories.get(i), as showCategoryFilter indexes them.
     */
    protected ArrayList<KeyValueBean> categories;//一级种类
    protected ArrayList<ArrayList<KeyValueBean>> subCategories;//二级种类
    protected ArrayList<KeyValueBean> sortItems;
    protected ArrayList<KeyValueBean> floorItems;
    protected ArrayList<FilterItem> filterItems;

    // last used filter: 2 floor, 3 category, 4 sort, 5 filter panel
    protected static int filterType = 1;
    /**
     * Both statics are shared by every instance of every subclass. When restoreFilters is true,
     * showFilterPanel falls back to cachedFilters if no filter items were loaded.
     */
    protected static boolean restoreFilters = false;

    protected String selectedCategory = "全部";
    protected String subCategory;
    /**
     * sortValue starts null while sortLabel holds the default caption, so the first non-empty sort
     * list seen by sortMapper replaces both with its first item.
     */
    protected String sortValue;
    protected String sortLabel = "智能排序";
    protected String floorValue;
    protected String categoryLabel = "分类";
    protected String floorLabel = "全部楼层";
    protected String filterLabel = "筛选";
    /**
     * Set by showNetworkErrorTips and cleared after a successful load. While it is true, every show*
     * method reuses its cached option lists.
     */
    protected boolean loadFailed = false;
    /**
     * Last confirmed filter-panel choices, passed back into showFilterPopup on every open.
     */
    protected ArrayList<SonsItem> selectedFilterSons;
    /**
     * Snapshots are taken each time a popup opens. ArrayList.clone is shallow, so items and inner
     * sub-category lists are shared with the live lists.
     */
    protected ArrayList<KeyValueBean> cachedCategories;
    protected ArrayList<ArrayList<KeyValueBean>> cachedSubCategories;
    protected ArrayList<KeyValueBean> cachedSorts;
    protected ArrayList<KeyValueBean> cachedFloors;
    protected ArrayList<FilterItem> cachedFilters;

    /**
     * Request parameters updated by the selection callbacks before each reload.
     */
    protected PlazaParamsModel params = new PlazaParamsModel();

    @SuppressWarnings("unchecked")
    protected Func1 categoryMapper = new Func1<AbstractPlazaUniversalModel, AbstractPlazaUniversalModel>() {

        @Override
        public AbstractPlazaUniversalModel call(AbstractPlazaUniversalModel data) {
            if (data != null && data.getData() != null && data.getData().getFilters() != null
                    && data.getData().getFilters().getData() != null) {
                AbstractData abdata = data.getData();
                Object[] results = filterHelper.buildCategoryLists(abdata.getFilters().getData().getCategorys());
                if (results != null && results.length > 0) {
                    if (!CollectionUtils.isEmpty((List<?>) results[0])) {
                        categories = (ArrayList<KeyValueBean>) results[0];
                    }
                    if (!CollectionUtils.isEmpty((List<?>) results[1])) {
                        subCategories = (ArrayList<ArrayList<KeyValueBean>>) results[1];
                    }
                }
            }
            return data;
        }
    };
    @SuppressWarnings("unchecked")
    protected Func1 sortMapper = new Func1<AbstractPlazaUniversalModel, AbstractPlazaUniversalModel>() {

        @Override
        public AbstractPlazaUniversalModel call(AbstractPlazaUniversalModel data) {
            if (data.getData() != null) {
                AbstractData abdata = data.getData();
                sortItems = filterHelper.buildSortItems(abdata.getSorts());
                // Null-safe equality. On the first pass sortValue is null and sortLabel is the
                // default caption, so a first item with value X gives sortValue = sortLabel = X.
                // After that the two match, and later responses leave the current choice alone.
                if (!CollectionUtils.isEmpty(sortItems) && !org.apache.commons.lang3.StringUtils.equals(sortValue, sortLabel)) {
                    sortValue = sortItems.get(0).getValue();
                    sortLabel = sortItems.get(0).getValue();
                }
            }
            return data;

        }
    };
    @SuppressWarnings("unchecked")
    protected Func1 floorMapper = new Func1<AbstractPlazaUniversalModel, AbstractPlazaUniversalModel>() {
        @Override
        public AbstractPlazaUniversalModel call(AbstractPlazaUniversalModel data) {
            if (data.getData() != null) {
                AbstractData abdata = data.getData();
                floorItems = filterHelper.buildFloorItems(abdata.getFloor());
                // Same rule as the sort mapper: floorValue starts null against floorLabel's
                // default, so the first floor list sets both to its first item, and later lists
                // don't override once the two match.
                if (!CollectionUtils.isEmpty(floorItems) && !org.apache.commons.lang3.StringUtils.equals(floorValue, floorLabel)) {
                    floorValue = floorItems.get(0).getValue();
                    floorLabel = floorItems.get(0).getValue();
                }
            }
            return data;
        }
    };
    @SuppressWarnings("unchecked")
    protected Func1 filterMapper = new Func1<AbstractPlazaUniversalModel, AbstractPlazaUniversalModel>() {
        
        @Override
        public AbstractPlazaUniversalModel call(AbstractPlazaUniversalModel data) {
            if (data.getData() != null) {
                AbstractData abdata = data.getData();
                // Filter items are replaced only when the nested filters data exists; otherwise
                // the previous list stays.
                if (abdata.getFilters() != null && abdata.getFilters().getData() != null) {
                    filterItems = filterHelper.buildFilterItems(abdata.getFilters().getData().getList());
                }
            }
            return data;
        }
    };

    /**
     * Builds the tab bar in code, places it in the layout's filter container, then creates the
     * filter helper around it and the list header. The helper must exist before any mapper or
     * show* method runs, since they all call it.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        filterContainer = (LinearLayout) mContentView.findViewById(R.id.filter_container);
        filterContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
        // Alpha 0 keeps the mask invisible until a popup opens; onPopupClick raises it to 255.
        filterContainer.getBackground().setAlpha(0);
        tabView = new ExpandPopTabView(getContext(), 15, 15);
        tabView.setToggleButtonTextSize(ScreenUtils.dip2px(13.0f));
        tabView.setOnPopupListener(this);
        tabView.setOnDismissListener(this);
        tabView.setBackgroundResource(R.drawable.home_filter_bg);
        tabView.setMinimumHeight(ScreenUtils.dip2px(32.0f));
        // Clears whatever the layout placed in the container so tabView is its only child.
        filterContainer.removeAllViews();
        filterContainer.setOnClickListener(new AbstractListWithFilterFragment$5(this));
        filterContainer.addView(tabView, createFilterLayoutParams());
        filterHelper = new PlazaFilterViewHelper(getContext(), tabView);
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        addHeaderSpacer();
    }

    /**
     * With 5dp spacing this yields 15dp side margins and a 10dp top margin, converted to pixels
     * for the current screen.
     */
    protected LinearLayout.LayoutParams createFilterLayoutParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int spacing = ScreenUtils.dip2px(5.0f);
        lp.leftMargin = spacing * 3;
        lp.rightMargin = spacing * 3;
        lp.topMargin = spacing * 2;
        return lp;
    }

    /**
     * Puts a 47dp spacer with the background colour into headerContainer and attaches that
     * container as the list's header view, so the first row starts 47dp down the list.
     */
    protected void addHeaderSpacer() {
        View spacer = new View(getContext());
        spacer.setBackground(getResources().getDrawable(R.color.home_feature_background));
        spacer.setMinimumHeight(ScreenUtils.dip2px(47.0f));
        headerContainer.addView(spacer);
        getListView().addHeaderView(headerContainer);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plaza_list_with_filter;
    }

    /**
     * A non-empty defaultCategory is applied only while no sub-category is chosen. It becomes the
     * selected and displayed category, and subCategory takes the first sub-entry of the matching
     * top-level entry (the last match if several share the value). An empty subCategory then falls
     * back to '全部'.
     */
    protected void showCategoryFilter(String defaultCategory) {
        if (TextUtils.isEmpty(subCategory) && !TextUtils.isEmpty(defaultCategory)) {
            selectedCategory = defaultCategory;
            for (int index = 0; index < categories.size(); index++) {
                if (selectedCategory.equals(categories.get(index).getValue())) {
                    subCategory = subCategories.get(index).get(0).getValue();
                }
            }
            categoryLabel = selectedCategory;
        }
        if (TextUtils.isEmpty(subCategory)) {
            subCategory = "全部";
        }
        // && binds tighter than ||, and both caches must be non-empty. The cache is restored when
        // the last pick was a specific (non-'全部') category, when the last load failed, or when the
        // last pick was a sort. This shows the earlier options rather than what the mapper last
        // stored.
        if ((filterType == 3 && !"全部".equals(subCategory) || loadFailed || filterType == 4) && !CollectionUtils.isEmpty(cachedCategories)
                && !CollectionUtils.isEmpty(cachedSubCategories)) {
            categories = (ArrayList<KeyValueBean>) cachedCategories.clone();
            subCategories = (ArrayList<ArrayList<KeyValueBean>>) cachedSubCategories.clone();
        }
        // Null or empty lists become fresh empty lists so the clones below and the popup never get
        // null.
        if (CollectionUtils.isEmpty(categories)) {
            categories = new ArrayList<KeyValueBean>();
        }
        if (CollectionUtils.isEmpty(subCategories)) {
            subCategories = new ArrayList<ArrayList<KeyValueBean>>();
        }
        // Snapshot is taken on every open, so the next restore returns these options.
        cachedCategories = (ArrayList<KeyValueBean>) categories.clone();
        cachedSubCategories = (ArrayList<ArrayList<KeyValueBean>>) subCategories.clone();
        filterHelper.showTwoLevelPopup(categories,
                subCategories,
                selectedCategory,
                subCategory,
                categoryLabel,
                R.drawable.plaza_filter_category,
                new PlazaFilterViewHelper.TwoListSelectListener() {

                    @Override
                    public void onSelect(String root, String mCategoryId, KeyValueBean bean, String defaultLabel) {
                        // Recorded in the shared static so the next show* call knows a category
                        // was the last pick.
                        filterType = 3;
                        // The tab keeps its caption when the '全部' entry is picked; any other
                        // value, null included, replaces it.
                        if (bean.getValue() == null || !"全部".equals(bean.getValue())) {
                            filterHelper.getTabView().setToggleButtonText(bean.getValue());
                        }
                        params.mCategoryId = mCategoryId;
                        selectedCategory = bean.getFirst();
                        if (defaultLabel != null) {
                            // A label of '全部' followed by a name keeps the full label as
                            // subCategory but displays only the name: a 4-character label starting
                            // with '全部' gives a 2-character categoryLabel. A bare '全部' (length 2)
                            // is used as is.
                            if (defaultLabel.startsWith("全部") && defaultLabel.length() > 2) {
                                subCategory = defaultLabel;
                                categoryLabel = defaultLabel.substring(2);
                            } else {
                                subCategory = defaultLabel;
                                categoryLabel = defaultLabel;
                            }
                        }
                        params.mainFilter = "category";
                        applyFilterAndReload();
                    }
                });

    }

    /**
     * Same cache-then-snapshot pattern as the category popup, restoring when the last pick was a
     * sort or the last load failed. A selection writes the sort field and the item id into params.
     */
    protected void showSortFilter() {
        if ((filterType == 4 || loadFailed) && !CollectionUtils.isEmpty(cachedSorts)) {
            sortItems = (ArrayList<KeyValueBean>) cachedSorts.clone();
        }
        if (CollectionUtils.isEmpty(sortItems)) {
            sortItems = new ArrayList<KeyValueBean>();
        }
        cachedSorts = (ArrayList<KeyValueBean>) sortItems.clone();
        filterHelper.showOneLevelPopup(sortItems, sortValue, sortLabel, R.drawable.plaza_filter_sort, new PlazaFilterViewHelper.OneListSelectListener() {

            @Override
            public void onSelect(String sortField, KeyValueBean bean) {
                filterType = 4;
                params.mSortField = sortField;
                params.mSortType = bean.getId();
                String value = bean.getValue();
                // The '全部' entry is shown as the generic '排序' caption.
                if (value != null && "全部".equals(value)) {
                    value = "排序";
                }
                sortValue = value;
                sortLabel = value;
                applyFilterAndReload();
            }
        });
    }

    /**
     * Restores floors from cache when the last pick was a floor or the last load failed, then
     * snapshots them. A selection stores the item id as params.mFloor and marks floor as the main
     * filter.
     */
    protected void showFloorFilter() {
        
        if ((filterType == 2 || loadFailed) && !CollectionUtils.isEmpty(cachedFloors)) {
            floorItems = (ArrayList<KeyValueBean>) cachedFloors.clone();
        }
        if (CollectionUtils.isEmpty(floorItems)) {
            floorItems = new ArrayList<KeyValueBean>();
        }
        cachedFloors = (ArrayList<KeyValueBean>) floorItems.clone();
        filterHelper.showOneLevelPopup(floorItems, floorValue, floorLabel, R.drawable.plaza_filter_floor, new PlazaFilterViewHelper.OneListSelectListener() {
            
            @Override
            public void onSelect(String root, KeyValueBean bean) {
                params.mFloor = bean.getId();
                filterType = 2;
                String value = bean.getValue();
                // '全部' is shown as the all-floors caption, the same text as floorLabel's default.
                if (value != null && "全部".equals(value)) {
                    value = "全部楼层";
                }
                floorValue = value;
                floorLabel = value;
                params.mainFilter = "floor";
                applyFilterAndReload();
            }
        });
    }

    /**
     * Restores from cache after a filter-panel pick, a sort pick or a failed load.
     */
    protected void showFilterPanel() {
        if ((filterType == 5 || loadFailed || filterType == 4) && !CollectionUtils.isEmpty(cachedFilters)) {
            filterItems = (ArrayList<FilterItem>) cachedFilters.clone();
        }
        // With restoreFilters set, an empty list falls back to the cache object itself rather than
        // a copy, so the two then share one list.
        if (CollectionUtils.isEmpty(filterItems) && restoreFilters) {
            filterItems = cachedFilters;
        }
        // Only a non-empty list is snapshotted, so an empty response never erases the last good
        // cache.
        if (!CollectionUtils.isEmpty(filterItems)) {
            cachedFilters = (ArrayList<FilterItem>) filterItems.clone();
        }
        filterHelper.showFilterPopup(filterItems, "筛选", R.drawable.plaza_filter_filters, new PlazaFilterViewHelper.FilterActionListener() {
            
            @Override
            public void onConfirm(ArrayList<SonsItem> filterSonItems) {
                filterType = 5;
                // The confirmed choices become a value map for the request and are also kept so
                // the next open gets them back.
                params.mFilterMap = PlazaFilterViewHelper.buildSelectedValueMap(filterSonItems);
                selectedFilterSons = filterSonItems;
                params.mainFilter = "filter";
                applyFilterAndReload();
            }
            
            @Override
            public void onReset() {
                
            }
        }, selectedFilterSons, false);
        
    }

    /**
     * Resets the tab bar, then shows it only when sort items or filter items exist; categories and
     * floors don't count. Returns whether the bar ended visible.
     */
    protected boolean updateFilterVisibility() {
        boolean visible = false;
        filterHelper.resetTabView();
        if (CollectionUtils.isEmpty(sortItems) && CollectionUtils.isEmpty(filterItems)) {
            filterHelper.setTabVisibility(View.GONE);
        } else {
            filterHelper.setTabVisibility(View.VISIBLE);
            visible = true;
        }
        return visible;
    }

    /**
     * Order matters: paging returns to the first page and old rows are dropped before the new
     * request, so results for the new filter aren't appended to the old ones.
     */
    public void applyFilterAndReload() {
        resetPaging();
        getAdapter().clear();
        requestLoad();
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.base_default_no_content;
    }

    @Override
    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(getEmptyTextResId()), null);
    }

    @Override
    protected void onDataLoaded(int start, int size, List<M> data) {
        super.onDataLoaded(start, size, data);
        loadFailed = false;
    }

    @Override
    protected void showNetworkErrorTips() {
        loadFailed = true;
        showErrorView();
    }

    /**
     * Shows the load-failed tips; subclasses with their own tips container override it.
     */
    protected void showErrorView() {
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(getEmptyTextResId()), null);
    }

    /**
     * Swaps the footer's loading-more tip for a no-more-data tip. showBottomView swaps them the
     * other way, so each removes the other's tip and the two don't stack.
     */
    private void showLoadingFooter() {
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected void showBottomView() {
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.COMMON_NO_MORE_DATA});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.LOADING_MORE);
    }

    @Override
    protected void hideBottomView() {
        // Hiding the bottom view therefore leaves the footer visible with the no-more-data tip.
        showLoadingFooter();
    }

    /**
     * When a tab opens its popup, the bar switches to its rounded-corner background and the mask
     * becomes fully opaque. tabView is re-added with fresh margins before the tapped tab is
     * selected.
     */
    @Override
    public void onPopupClick(View target) {
        tabView.setBackgroundResource(R.drawable.home_filter_corner_bg);
        filterContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
        filterContainer.getBackground().setAlpha(255);
        LinearLayout.LayoutParams lp = createFilterLayoutParams();
        filterContainer.removeAllViews();
        filterContainer.addView(tabView, lp);
        tabView.selectTab(target);
    }

    /**
     * Undoes onPopupClick: plain bar background, transparent mask, and tabView re-added with the
     * default margins.
     */
    @Override
    public void onPopupDismissed() {
        tabView.setBackgroundResource(R.drawable.home_filter_bg);
        filterContainer.getBackground().setAlpha(0);
        filterContainer.removeAllViews();
        filterContainer.addView(tabView, createFilterLayoutParams());
    }

}
