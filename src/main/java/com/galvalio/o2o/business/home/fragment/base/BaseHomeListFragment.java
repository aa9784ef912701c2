/*
 * Builds and drives the five filter tabs (distance, plaza brand, category, sort, filter) shown
 * above a home list, on top of the abstract list fragment. A response model passes through the
 * Func1 mappers, which copy its filter options into protected fields and pick default selections.
 * The setup methods then hand those fields to the FilterDataBuilder created in createFilterView.
 * Each tab's listener writes the user's choice into findParams, updates labels and calls
 * reloadData. Each tab keeps a saved copy of its options that replaces the freshly mapped ones
 * after certain changes, and the static filterType, shared by every instance, records which tab
 * last changed the query.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.galvalio.o2o.business.home.dialog.CheckGPSDialog;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.utils.LocationUtils;
import com.galvalio.o2o.business.home.view.FilterLabels;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.builder.FilterDataBuilder;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Subclasses supply processModel and may override onTabSelected and trackEvent. createFilterView
 * must run before any mapper or setup method, since all of them use expandTabHelper.
 */
public abstract class BaseHomeListFragment<M extends BaseModel> extends AbstractHomeListFragment<M> {
    
    private final String className = getClass().getSimpleName();
    
    // 当前筛选类型：1 附近，2 广场品牌，3 分类，4 智能排序，5 筛选
    protected static int filterType = 0;
    
    // ExpandTab帮助类
    protected FilterDataBuilder expandTabHelper;
    
    // 筛选数据源
    protected ArrayList<KeyValueBean> distanceItems;                                    // 附近Tab: 一级数据
    protected ArrayList<ArrayList<KeyValueBean>> distanceSubItems;                      // 附近Tab: 二级数据
    protected ArrayList<KeyValueBean> plazaItems;                                       // 广场品牌Tab： 一级数据
    protected ArrayList<KeyValueBean> categoryItems;                                    // 分类Tab: 一级数据
    protected ArrayList<ArrayList<KeyValueBean>> categorySubItems;                      // 分类Tab：二级数据(分类中暂时不用)
    /**
     * Each saved field mirrors the live field it is named after: a setup method copies the live
     * list into it before showing the tab, and copies it back over the live list when its restore
     * condition holds. The copies are shallow ArrayList clones, so for two-level data the inner
     * lists and the beans are shared between live and saved fields.
     */
    protected ArrayList<KeyValueBean> savedDistanceItems;                               // 附近Tab: 一级数据, 筛选过程中保存的数据（已选条件的映射数据）
    protected ArrayList<ArrayList<KeyValueBean>> savedDistanceSubItems;                 // 附近Tab: 二级数据, 筛选过程中保存的数据（已选条件的映射数据）
    protected ArrayList<KeyValueBean> savedPlazaItems;                                  // 广场品牌Tab： 一级数据, 筛选过程中保存的数据（已选条件的映射数据）
    protected ArrayList<KeyValueBean> savedCategoryItems;                               // 分类Tab: 一级数据, 筛选过程中保存的数据（已选条件的映射数据）
    protected ArrayList<ArrayList<KeyValueBean>> categoryGroups;                        // 分类Tab：二级数据(不启用)
    protected ArrayList<KeyValueBean> sortItems;                                        // 智能排序Tab: 一级数据
    protected ArrayList<KeyValueBean> savedSortItems;                                   // 智能排序Tab：一级数据, 筛选过程中保存的数据（已选条件的映射数据）
    protected ArrayList<FiltersDataModel.Data.FilterItem> filterItems;                  // 筛选Tab: 一级数据
    protected ArrayList<FiltersDataModel.Data.FilterItem> savedFilterItems;             // 筛选Tab: 一级数据, 筛选过程中保存的数据 （已选条件的映射数据）
    /**
     * Holds the options chosen in the filter panel. It is passed back into showFilterUnion so the
     * panel shows earlier choices, and resetAllFilters empties it in place.
     */
    protected ArrayList<FiltersDataModel.Data.SonsItem> filterSons;                     // 筛选Tab：筛选条件的映射数据（已选条件的映射数据）
    
    // Tab标签文本
    protected String distanceLabel = "附近";                                                // 一级标题显示内容
    protected String distanceSubLabel = "附近";                                             // 二级标题显示内容
    protected String categorySubLabel = "分类";                                             // 分类一级标题显示内容
    protected String defaultValue = "";
    protected String sortLabel = "智能排序";                                                // 智能排序一级标题显示内容
    protected String filterLabel = "筛选";                                                 // 筛选（Filter模块）显示内容

    // 已选条件模块的显示内容
    protected String selectedDistance = "附近";
    protected String selectedSort = "智能排序";
    /**
     * These start equal to the default tab titles, and the mappers read those literals as nothing
     * chosen yet. While selectedDistance is still "附近" or selectedCategory still "分类", the next
     * mapped response replaces it with its first option.
     */
    protected String selectedCategory = "分类";

    @Override
    protected LinearLayout createFilterView() {
        // The tab view serves both as the returned filter header and as the target of
        // expandTabHelper, which every setup method draws into.
        ExpandPopTabView tabView = new ExpandPopTabView(getContext(),15,15);
        expandTabHelper = new FilterDataBuilder(getContext(), tabView);
        return tabView;
    }

    @Override
    public void onPopupClick(View v) {
        super.onPopupClick(v);
        // The clicked view's tag must be an Integer tab index. Any other tag fails the cast, and a
        // null tag fails when unboxed.
        int tag = (int) ((ToggleButton) v).getTag();
        onTabSelected(tag);

        // Runs once on the main thread 100 ms after the click. It switches the header to the popup
        // styling: corner background, a fully opaque black mask, and a container holding only
        // filterTab.
        Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        filterTab.setBackgroundResource(R.drawable.home_filter_corner_bg);
                        filterContainer.setBackgroundDrawable(getResources().getDrawable(
                                R.drawable.bg_black_mask));
                        filterContainer.getBackground().setAlpha(255);
                        LinearLayout.LayoutParams params = createFilterLayoutParams();
                        filterContainer.removeAllViews();
                        filterContainer.addView(filterTab,params);
                    }
                });
    }

    /**
     * Receives the clicked tab's tag before the delayed restyling runs; the default does nothing.
     */
    protected void onTabSelected(int index) {
        /* 默认无动作 */
    }
    
    @Override
    public void onPopupDismissed() {
        // Reverses the click styling by making the container's current background fully
        // transparent rather than removing it, then re-adds filterTab alone.
        filterTab.setBackgroundResource(R.drawable.home_filter_bg);
        filterContainer.getBackground().setAlpha(0);

        filterContainer.removeAllViews();
        filterContainer.addView(filterTab,createFilterLayoutParams());
    }
    
    @Override
    protected void handleModel(AbstractHomeListModel model) {
        // 子类首先需要实现的业务实现方法
        processModel(model);
        // Subclass processing runs first. A null model then hides both the filter container and
        // the header spacer; any other model shows them.
        filterContainer.setVisibility(model == null ? View.GONE : View.VISIBLE);
        headerSpacer.setVisibility(model == null ? View.GONE : View.VISIBLE);
    }
    
    /**
     * 由子类处理返回的列表数据
     * @param model 返回的数据
     */
    protected abstract void processModel(AbstractHomeListModel model);
    
    // ======================
    // 筛选相关方法
    // ======================
    
    /** rx链映射：提取附近筛选数据 **/
    private class DistanceMapper implements Func1<AbstractHomeListModel, AbstractHomeListModel> {
        /**
         * Returns the model unchanged; the work is the side effect on distanceItems,
         * distanceSubItems and selectedDistance. Index 0 of the built array is read as the
         * first-level list and index 1 as the second-level lists. When no choice has been made,
         * the first item of the first group becomes the selection; sub-lists [[a, b], [c]] give
         * selectedDistance = a's value.
         */
        @Override
        public AbstractHomeListModel call(AbstractHomeListModel homeListModel) {
            // 构造附近筛选
            Object[] distanceMap = expandTabHelper.buildAreaFilter(homeListModel);
            if (distanceMap != null && distanceMap.length > 0) {
                distanceItems = (ArrayList<KeyValueBean>) distanceMap[0];
                distanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) distanceMap[1];
                boolean hasDistanceItem = !CollectionUtils.isEmpty(distanceSubItems)
                        && !CollectionUtils.isEmpty(distanceSubItems.get(0));
                // 如果未选中一光按钮则设置默认值
                if ( hasDistanceItem && StringUtils.equals(selectedDistance, "附近") ) {
                    selectedDistance = distanceSubItems.get(0).get(0).getValue();
                }
            }
            return homeListModel;
        }
    };
    
    /** rx链映射：提取广场品牌数据 **/
    private class PlazaMapper implements Func1<AbstractHomeListModel, AbstractHomeListModel> {

        /**
         * Changes state only when the model has data. PlazaMapper and CategoryMapper both write
         * selectedCategory only while it equals "分类", so whichever of them runs first in a chain
         * sets the default and the other leaves it.
         */
        @Override
        public AbstractHomeListModel call(AbstractHomeListModel homeListModel) {
            if(homeListModel.getData() != null) {
                // 广场品牌
                AbstractHomeListModel.Data data = homeListModel.getData();
                plazaItems = expandTabHelper.buildPlazaTypes(data.getPlazaType());
                // 如果未选中一光按钮则设置默认值
                if ( !CollectionUtils.isEmpty(plazaItems) && StringUtils.equals(selectedCategory, "分类") ) {
                    selectedCategory = plazaItems.get(0).getValue();
                }
            }
            return homeListModel;
        }
    };
    
    /** rx链映射：提取分类数据 **/
    private class CategoryMapper implements Func1<AbstractHomeListModel, AbstractHomeListModel> {

        /**
         * Unlike the other mappers, it passes a null model, or one without data, straight through.
         * When it sets the default and the first value starts with "全部", the tab label drops that
         * two-character prefix. For example, "全部美食" gives categorySubLabel "美食", while
         * selectedCategory keeps the full text.
         */
        @Override
        public AbstractHomeListModel call(AbstractHomeListModel homeListModel) {
            // 构造分类筛选（通用分类）
            if (null == homeListModel || null == homeListModel.getData()) {
                return homeListModel;
            }
            AbstractHomeListModel.Data data = homeListModel.getData();
            Object[] categoryMap = expandTabHelper.buildCategories(data.getFilters().getData().getCategorys());
            categoryItems = (ArrayList<KeyValueBean>) categoryMap[0];
            categorySubItems = (ArrayList<ArrayList<KeyValueBean>>) categoryMap[1];
            // 如果未选中一光按钮则设置默认值
            if ( !CollectionUtils.isEmpty(categoryItems) && StringUtils.equals(selectedCategory, "分类") ) {
                // 默认显示第一项
                selectedCategory = categoryItems.get(0).getValue();
                if (selectedCategory.startsWith("全部")) {
                    categorySubLabel = selectedCategory.substring(2);
                }
            }
            return homeListModel;
        }
    };
    
    /** rx链映射：提取排序数据 **/
    private class SortMapper implements Func1<AbstractHomeListModel, AbstractHomeListModel> {
        /**
         * The first sort option replaces selectedSort and sortLabel only when those two currently
         * differ. With both at their initial "智能排序", or after a selection that set both to the
         * same value, the current choice is kept.
         */
        @Override
        public AbstractHomeListModel call(AbstractHomeListModel homeListModel) {
            if(homeListModel.getData() != null) {
                // 排序数据
                AbstractHomeListModel.Data data = homeListModel.getData();
                
                sortItems = expandTabHelper.buildSorts(data.getSorts());
                if ( !CollectionUtils.isEmpty(sortItems) && !StringUtils.equals(selectedSort, BaseHomeListFragment.this.sortLabel) ) {
                    selectedSort = sortItems.get(0).getValue();
                    sortLabel = selectedSort;
                }
            }
            return homeListModel;
        }
    };
    
    /** rx链映射：提取筛选数据 **/
    private class FilterMapper implements Func1<AbstractHomeListModel, AbstractHomeListModel> {
        /**
         * filterItems is overwritten only when the response carries filters data, so a response
         * without it leaves the previous list in place.
         */
        @Override
        public AbstractHomeListModel call(AbstractHomeListModel homeListModel) {
            if(homeListModel.getData() != null) {
                // 筛选数据
                AbstractHomeListModel.Data data = homeListModel.getData();
                if (null != data.getFilters() && null != data.getFilters().getData()) {
                    filterItems = expandTabHelper.buildFilterItems(data.getFilters()
                            .getData().getList());
                }
            }
            return homeListModel;
        }
    };
    
    /**
     * Protected instances of the mappers, usable in an Observable map chain. Each returns its
     * input unchanged, so their order only decides which mapper sets a shared default such as
     * selectedCategory.
     */
    protected Func1<AbstractHomeListModel, AbstractHomeListModel> distanceMapper = new DistanceMapper();
    protected Func1<AbstractHomeListModel, AbstractHomeListModel> plazaMapper = new PlazaMapper();
    protected Func1<AbstractHomeListModel, AbstractHomeListModel> categoryMapper = new CategoryMapper();
    protected Func1<AbstractHomeListModel, AbstractHomeListModel> sortMapper = new SortMapper();
    protected Func1<AbstractHomeListModel, AbstractHomeListModel> filterMapper = new FilterMapper();
    
    /**
     * 检查是否有筛选数据，并据此显示或隐藏筛选头
     * @return true, 有筛选数据; false, 没有筛选数据
     */
    protected boolean hasFilterData() {
        // The header's existing tabs are cleared on every call, so the setup methods must run
        // afterwards to fill it again. Only the six live lists are checked, not the saved copies,
        // and any one of them being non-empty keeps the header visible.
        expandTabHelper.clearViews();
        if (CollectionUtils.isEmpty(distanceItems)
                && CollectionUtils.isEmpty(distanceSubItems)
                && CollectionUtils.isEmpty(categoryItems)
                && CollectionUtils.isEmpty(plazaItems)
                && CollectionUtils.isEmpty(sortItems)
                && CollectionUtils.isEmpty(filterItems)) {
            expandTabHelper.setVisibility(View.GONE);
            return false;
        } else {
            expandTabHelper.setVisibility(View.VISIBLE);
            return true;
        }
    }
    /**
     * 设置"附近"标签页
     */
    protected void setupDistanceTab() {
        // 筛选条件变化、数据为空 ,从保存的数据中取出上次用的数据
        if (((filterType == 1 && !"全部".equals(selectedDistance)) || noContent 
                || (filterType == 4)) && (!CollectionUtils.isEmpty(savedDistanceItems) && !CollectionUtils.isEmpty(savedDistanceSubItems)) ) {
            // The saved lists replace the freshly mapped ones when the last change came from this
            // tab with a value other than "全部", when the list has no content, or when the sort tab
            // made the last change. This happens only if both saved lists are non-empty.
            distanceItems = (ArrayList<KeyValueBean>) savedDistanceItems.clone();
            distanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) savedDistanceSubItems.clone();
        }
        // Null or empty lists become new empty lists, so the clones below and the tab builder
        // never receive null.
        if (CollectionUtils.isEmpty(distanceItems)) {
            distanceItems = new ArrayList<KeyValueBean>();
        }
        if (CollectionUtils.isEmpty(distanceSubItems)) {
            distanceSubItems = new ArrayList<ArrayList<KeyValueBean>>();
        }
        // The lists about to be shown become the saved copy for the next restore check.
        savedDistanceItems = (ArrayList<KeyValueBean>) distanceItems.clone();
        savedDistanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) distanceSubItems.clone();
        expandTabHelper.showTwoLevelList(distanceItems, distanceSubItems,
                distanceLabel, selectedDistance, distanceSubLabel, R.drawable.home_filter_1, new FilterDataBuilder.TwoLevelSelectListener() {

                    @Override
                    public void onSelected(String first, String second,
                            KeyValueBean levelOneBean, String show) {
                        // Marks this tab as the last one changed, which steers the restore checks
                        // in every setup method on the next pass.
                        filterType = 1;
                            if( show != null ) {
                                // An exact "全部" resets the sub label to the default "附近". A value
                                // with that prefix loses its two characters, and anything else is
                                // shown as is. A null show leaves both fields unchanged.
                                if ("全部".equals(show)) {
                                    selectedDistance = show;
                                    distanceSubLabel = "附近";
                                } else if(show.startsWith("全部")) {
                                    selectedDistance = show;
                                    distanceSubLabel = show.substring(2);
                                } else {
                                    selectedDistance = show;
                                    distanceSubLabel = show;
                                }
                            }
                        distanceLabel = levelOneBean.getFirst();
                        String id = levelOneBean.getId();

                        // A distance choice clears district and county, leaving mDistance as the
                        // only location parameter set. It also prompts for location services when
                        // they are off.
                        if ("distance".equals(id)) {
                            findParams.mDistance = second;
                            findParams.mBusinessDis = "";
                            findParams.mCountyId = "";

                            showLocationDialogIfNeeded(getContext());
                        } else if ("businessDis".equals(id)) {
                            // When second is "0", the first-level bean's parent id is sent as the
                            // county and the district is cleared; otherwise second is sent as the
                            // district and the county is cleared. Ids other than these two leave
                            // all three location parameters as they were.
                            if ("0".equals(second)) {
                                findParams.mCountyId = levelOneBean.getParentId();
                                findParams.mBusinessDis = "";
                            } else {
                                findParams.mBusinessDis = second;
                                findParams.mCountyId = "";
                            }
                            findParams.mDistance = "";
                        }
                        findParams.mainFilter = "wholes";
                        // Runs after findParams and the labels are updated, so the reload uses the
                        // new choice.
                        reloadData();
                        trackEvent("附近", show);
                    }
                });
    }
    /**
     * 设置广场品牌标签页
     */
    protected void setupPlazaTab() {
        // 筛选条件变化、数据为空 ,从保存的数据中取出上次用的数据
        if (((filterType == 2 && !"分类".equals(categorySubLabel)) || noContent 
                || (filterType == 4)) && (!CollectionUtils.isEmpty(savedPlazaItems)) ) {
            // Same restore rule as the distance tab, but keyed on filterType 2 and on
            // categorySubLabel differing from the default "分类".
            plazaItems = (ArrayList<KeyValueBean>) savedPlazaItems.clone();
        }
        if (CollectionUtils.isEmpty(plazaItems)) {
            plazaItems = new ArrayList<KeyValueBean>();
        }
        savedPlazaItems = (ArrayList<KeyValueBean>) plazaItems.clone();
        expandTabHelper.showOneLevelList(plazaItems,
                selectedCategory, categorySubLabel, R.drawable.home_filter_2, new FilterDataBuilder.SingleSelectListener() {
                    @Override
                    public void onSelected(String id, KeyValueBean item) {
                        filterType = 2;
                        // 广场类型
                        findParams.mPlazaType = id;
                        String value = item.getValue();
                        // A "全部" choice is stored as "分类", the literal the mappers read as no
                        // selection. The next mapped response therefore sets selectedCategory to
                        // its first option again.
                        if (value != null && "全部".equals(value) ){
                            value = "分类";
                        }
                        selectedCategory = value;
                        categorySubLabel = value;
                        findParams.mainFilter = "category";
                        reloadData();
                        
                        trackEvent("分类", value);
                    }
                });
    }
    /**
     * 设置分类标签页
     */
    protected void setupCategoryTab() {
        // 筛选条件变化、数据为空 ,从保存的数据中取出上次用的数据
        if (((filterType == 3 && !selectedCategory.startsWith("全部")) || noContent 
                || (filterType == 4)) && (!CollectionUtils.isEmpty(savedCategoryItems)) ) {
            // Keyed on filterType 3 with a selection not starting with "全部". selectedCategory is
            // dereferenced here, so it must not be null.
            categoryItems = (ArrayList<KeyValueBean>) savedCategoryItems.clone();
        }
        if (CollectionUtils.isEmpty(categoryItems)) {
            categoryItems = new ArrayList<KeyValueBean>();
        }
        savedCategoryItems = (ArrayList<KeyValueBean>) categoryItems.clone();
        expandTabHelper.showOneLevelList(categoryItems, selectedCategory,
                categorySubLabel, R.drawable.home_filter_2, new FilterDataBuilder.SingleSelectListener() {
                    @Override
                    public void onSelected(String id, KeyValueBean item) {
                        String value = item.getValue();
                        // Applies the choice to findParams and the labels, then reloads;
                        // applyCategoryFilter itself never reloads.
                        applyCategoryFilter(id, value);
                        reloadData();
                    }
                });
    }
    /**
     * Lets subclasses apply a category choice outside the popup; the caller must call reloadData
     * afterwards. groupId is sent as mCategoryId even when show is null, in which case the labels
     * keep their values.
     */
    protected void applyCategoryFilter(String groupId, String show) {
        filterType = 3;
        findParams.mCategoryId = groupId;
        if (show != null) {
            if (show.startsWith("全部")) {
                selectedCategory = show;
                categorySubLabel = show.substring(2);
            } else {
                selectedCategory = show;
                categorySubLabel = show;
            }
        }
        findParams.mainFilter = "category";
        trackEvent("分类", show);
    }
    
    /**
     * 设置"智能排序"标签页
     */
    protected void setupSortTab() {
        // 筛选条件变化、数据为空 ,从保存的数据中取出上次用的数据
        if (((filterType == 4) || noContent) 
                && (!CollectionUtils.isEmpty(savedSortItems))) {
            // Restored when the sort tab made the last change or there is no content; unlike the
            // other tabs, there is no check on the current selection.
            sortItems = (ArrayList<KeyValueBean>) savedSortItems.clone();
        }
        if (CollectionUtils.isEmpty(sortItems)) {
            sortItems = new ArrayList<KeyValueBean>();
        }
        savedSortItems = (ArrayList<KeyValueBean>) sortItems.clone();
        expandTabHelper.showOneLevelList(sortItems, selectedSort,
                sortLabel, R.drawable.home_filter_3, new FilterDataBuilder.SingleSelectListener() {
                    @Override
                    public void onSelected(String first, KeyValueBean item) {
                        filterType = 4;
                        // The first argument is sent as the sort field, and the chosen item's id
                        // as mSortType.
                        findParams.mSortField = first;
                        findParams.mSortType = item.getId();
                        String value = item.getValue();
                        if (value != null) {
                            if ("全部".equals(value)) {
                                selectedSort = value;
                                sortLabel = "排序";
                            } else {
                                selectedSort = value;
                                sortLabel = value;
                            }
                        }
                        selectedSort = value;
                        sortLabel = value;
                        reloadData();
                        
                        trackEvent("智能排序", value);
                    }
                });
    }
    
    protected void setupFilterTab() {
        // 筛选条件变化、数据为空 ,从保存的数据中取出上次用的数据
        if (((filterType == 5) || noContent || (filterType == 4)) 
                && (!CollectionUtils.isEmpty(savedFilterItems)) ) {
            // Restored after a change in this panel, when there is no content, or after a sort
            // change.
            filterItems = (ArrayList<FiltersDataModel.Data.FilterItem>) savedFilterItems.clone();
        }
        
        // With no filter options, the panel is not added and savedFilterItems keeps its previous
        // value.
        if (CollectionUtils.isEmpty(filterItems)) {
            return;
        }
        savedFilterItems = (ArrayList<FiltersDataModel.Data.FilterItem>) filterItems.clone();
        expandTabHelper.showFilterUnion(filterItems, "筛选",
                R.drawable.home_filter_4, new FilterDataBuilder.FilterActionListener() {

                    @Override
                    public void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> filterItems) {
                        filterType = 5;
                        // The listener's filterItems parameter shadows the field of the same name,
                        // which stays unchanged. The chosen items become the request map and are
                        // kept in filterSons, which the next setupFilterTab passes back so the
                        // panel reopens with them selected.
                        findParams.mFilterMap = FilterDataBuilder.toSelectedMap(filterItems);
                        filterSons = filterItems;
                        findParams.mainFilter = "filter";
                        reloadData();
                        trackEvent("筛选", FilterLabels.joinSelectedNames(filterItems));
                    }

                    @Override
                    public void onReset() {
                    }
                }, filterSons, false);
    }

    /**
     * Called only for a distance choice. It shows the GPS dialog when location is off and does not
     * stop the reload that follows.
     */
    private void showLocationDialogIfNeeded(Context context) {
        boolean locationEnabled = LocationUtils.isLocationEnabled(context);
        if (!locationEnabled) {
            CheckGPSDialog checkGPSDialog = new CheckGPSDialog(context);
            checkGPSDialog.show();
        }
    }

    /**
     * Called after every tab choice with the tab's title and the chosen text; for the filter
     * panel, this is the joined names of the selected items. It does nothing unless overridden.
     */
    protected void trackEvent(String tab, String option) {
        // implemented by child class
    }

    /**
     * 重置所有筛选数据到默认状态
     */
    protected void resetAllFilters() {
        // Restores every selection and label to the literals the mappers read as unchosen, so the
        // next mapped response picks fresh defaults.
        selectedDistance = "附近";
        selectedSort = "智能排序";
        selectedCategory = "分类";
        distanceLabel = "附近";
        distanceSubLabel = "附近";
        categorySubLabel = "分类";
        sortLabel = "智能排序";
        filterLabel = "筛选";
        // Clearing in place empties the same list given to the filter panel rather than replacing
        // it.
        if (filterSons != null) {
            filterSons.clear();
        }
        // A fresh params object replaces the old one and is passed to initParams before any later
        // reload.
        findParams = new FindParamsModel();
        initParams(findParams);
    }
}
