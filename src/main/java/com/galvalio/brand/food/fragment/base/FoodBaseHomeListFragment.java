/*
 * Base fragment for home list screens that turns list responses into data for four filter tabs
 * (area, category, sort and a combined filter) and turns tab choices back into query parameters.
 * The Func1 mappers take a response model, fill the item lists and default selections through
 * filterHelper, and return the same model, so they can be chained on an Observable.
 * createFilterView must run before any mapper or setup method, because it creates the filterHelper
 * they all use. Each setupXxxTab method may restore a saved copy of its items, snapshots the
 * current items, and opens a popup. The popup's listener writes findParams, records
 * lastFilterType, then calls reloadData and onTabChanged.
 */
package com.galvalio.brand.food.fragment.base;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.ExpandTabDataBuilder;
import com.galvalio.o2o.business.home.fragment.base.AbstractHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.builder.FilterDataBuilder;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @description: 首页列表基类
 */
public abstract class FoodBaseHomeListFragment<M extends BaseModel> extends AbstractHomeListFragment {

    /**
     * Static, so every instance of every subclass shares it. The area, category, sort and filter
     * listeners set it to 1, 3, 4 and 5; the setup methods use it to decide whether to restore
     * saved items.
     */
    protected static int lastFilterType = 0;//上次点击的筛选类型

    /**
     * 筛选数据的备份
     */
    protected ArrayList<KeyValueBean> savedDistanceItems;
    /**
     * Each saved list holds a shallow ArrayList.clone of its live list. The elements themselves
     * are shared with the live list.
     */
    protected ArrayList<ArrayList<KeyValueBean>> savedDistanceSubItems;
    protected ArrayList<KeyValueBean> savedCategoryItems;
    protected ArrayList<KeyValueBean> savedSortItems;
    protected ArrayList<FiltersDataModel.Data.SonsItem> selectedFilterSons;
    protected ArrayList<FiltersDataModel.Data.FilterItem> savedFilterItems;
    protected String sortValue;
    protected ExpandTabDataBuilder filterHelper;
    protected ArrayList<KeyValueBean> distanceItems;
    protected ArrayList<ArrayList<KeyValueBean>> distanceSubItems;
    protected ArrayList<KeyValueBean> plazaItems;
    protected ArrayList<KeyValueBean> categoryItems;
    protected ArrayList<ArrayList<KeyValueBean>> categorySubItems;
    protected ArrayList<KeyValueBean> sortItems;
    protected ArrayList<FiltersDataModel.Data.FilterItem> filterItems;
    private final String simpleClassName = getClass().getSimpleName();

    protected final String defaultPlazaLabel = "商圈";
    protected final String defaultCategoryLabel = "分类";
    /**
     * The selected* labels start at the default tab titles. The mappers treat "still equal to the
     * default" as "nothing chosen yet" and only then pick the first item.
     */
    protected String selectedPlazaGroup = defaultPlazaLabel;
    /**
     * A separate literal equal to defaultPlazaLabel. The area listener later replaces it with the
     * text shown for the chosen area.
     */
    protected String selectedDistance = "商圈";
    protected String selectedCategoryGroup = defaultCategoryLabel;
    protected String defaultSortLabel = "排序";
    protected String filterLabel = "筛选";
    protected String selectedPlaza = defaultPlazaLabel;
    protected String selectedCategory = defaultCategoryLabel;


    /**
     * Raw Func1 types let these fields be passed straight to Observable.map. Each mapper returns
     * its input unchanged and only updates this fragment's fields.
     */
    protected Func1 plazaMapper = new Func1<AbstractHomeListModel, AbstractHomeListModel>() {

        @Override
        public AbstractHomeListModel call(AbstractHomeListModel model) {
            // Index 0 holds the first-level area list and index 1 holds the matching second-level
            // lists.
            Object[] arrObj = filterHelper.buildAreaFilterData(model);
            if (arrObj != null && arrObj.length > 0) {
                distanceItems = (ArrayList<KeyValueBean>) arrObj[0];
                distanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) arrObj[1];
                // The default is replaced only while selectedPlaza still equals the tab title, so
                // a user's later choice survives reloads. The replacement is the first sub-item of
                // the first group.
                if (!CollectionUtils.isEmpty(distanceSubItems) && !CollectionUtils.isEmpty(distanceSubItems.get(0)) && StringUtils.equals(selectedPlaza, defaultPlazaLabel)) {
                    selectedPlaza = distanceSubItems.get(0).get(0).getValue();
                }

            }
            return model;
        }
    };
    protected Func1 plazaTypeMapper = new Func1<AbstractHomeListModel, AbstractHomeListModel>() {

        @Override
        public AbstractHomeListModel call(AbstractHomeListModel model) {
            if (model.getData() != null) {
                AbstractHomeListModel.Data data = (AbstractHomeListModel.Data) model.getData();
                plazaItems = filterHelper.buildPlazaTypeList(data.getPlazaType());
                // plazaTypeMapper and categoryMapper both write selectedCategory under the same
                // default check. Whichever runs first in the chain wins, and the second keeps that
                // value.
                if (!CollectionUtils.isEmpty(plazaItems) && StringUtils.equals(selectedCategory, defaultCategoryLabel)) {
                    selectedCategory = plazaItems.get(0).getValue();
                }
            }
            return model;
        }
    };

    protected Func1 categoryMapper = new Func1<AbstractHomeListModel, AbstractHomeListModel>() {

        @Override
        public AbstractHomeListModel call(AbstractHomeListModel model) {
            // Unlike the other mappers, this one also accepts a null model.
            if (model != null && model.getData() != null) {
                AbstractHomeListModel.Data data = (AbstractHomeListModel.Data) model.getData();
                if (data.getFilters() != null && data.getFilters().getData() != null) {
                    Object[] arrCategoryFilterObj = filterHelper.buildCategoryFilter(data.getFilters().getData().getCategorys());
                    categoryItems = (ArrayList<KeyValueBean>) arrCategoryFilterObj[0];
                    categorySubItems = (ArrayList<ArrayList<KeyValueBean>>) arrCategoryFilterObj[1];
                    if (!CollectionUtils.isEmpty(categoryItems) && StringUtils.equals(selectedCategory, defaultCategoryLabel)) {
                        selectedCategory = categoryItems.get(0).getValue();
                    }
                }
            }
            return model;
        }
    };

    protected Func1 sortMapper = new Func1<AbstractHomeListModel, AbstractHomeListModel>() {

        @Override
        public AbstractHomeListModel call(AbstractHomeListModel model) {
            if (model.getData() != null) {
                AbstractHomeListModel.Data data = (AbstractHomeListModel.Data) model.getData();
                sortItems = filterHelper.buildSortList(data.getSorts());
                if (!CollectionUtils.isEmpty(sortItems) && !StringUtils.equals(sortValue, defaultSortLabel)) {
                    sortValue = sortItems.get(0).getValue();
                }
            }
            return model;
        }
    };

    protected Func1 filterMapper = new Func1<AbstractHomeListModel, AbstractHomeListModel>() {

        @Override
        public AbstractHomeListModel call(AbstractHomeListModel model) {
            if (model.getData() != null) {
                AbstractHomeListModel.Data data = (AbstractHomeListModel.Data) model.getData();
                if (data.getFilters() != null && data.getFilters().getData() != null) {
                    // If the response has no filters block, filterItems keeps its previous value.
                    filterItems = filterHelper.buildFilterItems(data.getFilters().getData().getList());
                }
            }
            return model;
        }
    };



    @Override
    protected LinearLayout createFilterView() {
        // Besides building the view, this is where filterHelper is created. Code that runs before
        // it would find filterHelper null.
        ExpandPopTabView expandTabView = new ExpandPopTabView(getContext(), 15, 15);
        filterHelper = new ExpandTabDataBuilder(getContext(), expandTabView);
        return expandTabView;
    }

    @Override
    public void onPopupShown(View header) {
        super.onPopupShown(header);
        // 延迟100毫秒后在主线程切换为弹出状态的背景
        Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Swaps in the popup-style backgrounds. The bar is then re-added with
                        // params that have a 5-pixel bottom margin, which onPopupDismissed later
                        // replaces with plain params.
                        filterBar.setBackgroundResource(R.drawable.home_filter_corner_bg);
                        filterContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
                        LinearLayout.LayoutParams params = getFilterLayoutParams();
                        params.bottomMargin = 5;
                        filterContainer.removeAllViews();
                        filterContainer.addView(filterBar, params);
                    }
                });
    }

    /**
     * Hook for subclasses, called each time a popup closes. Does nothing by default.
     */
    protected void onFiltersChanged() {

    }

    @Override
    public void onPopupDismissed() {
        // Restores the plain backgrounds and layout params that onPopupShown changed.
        filterBar.setBackgroundResource(R.drawable.home_filter_bg);
        filterContainer.setBackgroundColor(getResources().getColor(R.color.home_feature_background));
        filterContainer.removeAllViews();
        filterContainer.addView(filterBar, getFilterLayoutParams());
        onFiltersChanged();
    }

    @Override
    protected void handleModel(AbstractHomeListModel model) {
        // Passes every model on to the subclass without checking it.
        bindListModel(model);
    }

    protected abstract void bindListModel(AbstractHomeListModel model);

    /**
     * Gives a meaningful result only after the mappers have filled the lists. It returns false,
     * and hides the filter bar, only when all six lists are null or empty; categorySubItems is not
     * part of the test.
     */
    protected boolean hasFilterData2() {
        boolean hasFilterData = false;
        filterHelper.reset();
        if (CollectionUtils.isEmpty(distanceItems) && CollectionUtils.isEmpty(distanceSubItems) &&
                CollectionUtils.isEmpty(categoryItems) && CollectionUtils.isEmpty(plazaItems)
                && CollectionUtils.isEmpty(sortItems) && CollectionUtils.isEmpty(filterItems)) {
            filterHelper.setViewVisibility(View.GONE);
        } else {
            hasFilterData = true;
            filterHelper.setViewVisibility(View.VISIBLE);
        }
        return hasFilterData;
    }

    protected void setupPlazaTab() {
        // The saved copy replaces the live lists only when this tab was the last one used, or when
        // noContent is set, and both saved lists are non-empty. This keeps the area tab as it was
        // instead of taking lists from a newer response.
        if ((lastFilterType == 1 || noContent)
                && !CollectionUtils.isEmpty(savedDistanceItems)
                && !CollectionUtils.isEmpty(savedDistanceSubItems)) {
            distanceItems = (ArrayList<KeyValueBean>) savedDistanceItems.clone();
            distanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) savedDistanceSubItems.clone();
        }
        // Replacing null with empty lists lets the clones below and the popup run without null
        // checks.
        if (CollectionUtils.isEmpty(distanceItems)) {
            distanceItems = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(distanceSubItems)) {
            distanceSubItems = new ArrayList<>();
        }
        // The snapshot is taken after any restore, so the saved lists always match what the popup
        // shows.
        savedDistanceItems = (ArrayList<KeyValueBean>) distanceItems.clone();
        savedDistanceSubItems = (ArrayList<ArrayList<KeyValueBean>>) distanceSubItems.clone();
        filterHelper.showTwoLevelPopup(distanceItems, distanceSubItems, selectedPlazaGroup, selectedPlaza, selectedDistance, R.drawable.home_filter_1, new FilterDataBuilder.TwoLevelSelectListener() {
            @Override
            public void onSelected(String first, String second, KeyValueBean bean, String labelText) {
                lastFilterType = 1;
                // Three label cases. An exact 全部 sets the tab text to 附近. A label that starts with
                // 全部 has those two characters removed, so 全部X gives X. Any other label is used as
                // it is. selectedPlaza always gets the full label.
                if (labelText != null) {
                    if ("全部".equals(labelText)) {
                        selectedPlaza = labelText;
                        selectedDistance = "附近";
                    } else if (labelText.startsWith("全部")) {
                        selectedPlaza = labelText;
                        selectedDistance = labelText.substring(2);
                    } else {
                        selectedPlaza = labelText;
                        selectedDistance = labelText;
                    }

                }
                selectedPlazaGroup = bean.getFirst();
                String id = bean.getId();
                // Only one area criterion is kept at a time: choosing a distance clears the
                // district and county ids, and a business district clears distance. For any other
                // id, findParams is left unchanged, but the list still reloads.
                if ("distance".equals(id)) {
                    findParams.mDistance = second;
                    findParams.mBusinessDis = "";
                    findParams.mCountyId = "";
                } else if ("businessDis".equals(id)) {
                    // A second value of "0" selects the whole county, taken from the bean's
                    // parentId, rather than one business district.
                    if ("0".equals(second)) {
                        findParams.mCountyId = bean.getParentId();
                        findParams.mBusinessDis = "";
                    } else {
                        findParams.mBusinessDis = second;
                        findParams.mCountyId = "";
                    }
                    findParams.mDistance = "";
                }

                reloadData();
                // The tag passed to onTabChanged is the tab's default title text.
                onTabChanged("商圈");
            }
        });
    }

    protected void setupCategoryTab() {
        // Same restore rule as the area tab, using saved lists and lastFilterType 3.
        if ((lastFilterType == 3 || noContent)
                && !CollectionUtils.isEmpty(savedCategoryItems)) {
            categoryItems = (ArrayList<KeyValueBean>) savedCategoryItems.clone();
        }
        if (CollectionUtils.isEmpty(categoryItems)) {
            categoryItems = new ArrayList<>();
        }
        savedCategoryItems = (ArrayList<KeyValueBean>) categoryItems.clone();
        filterHelper.showOneLevelPopup(categoryItems, selectedCategory,selectedCategoryGroup, R.drawable.home_filter_2, new FilterDataBuilder.SingleSelectListener() {
            @Override
            public void onSelected(String id, KeyValueBean bean) {
                lastFilterType = 3;
                // The popup's id argument is stored as the category id even when the value label
                // is null.
                findParams.mCategoryId = id;
                String value = bean.getValue();
                if (value != null) {
                    // Same label rules as the area tab. An exact 全部 resets the group label to the
                    // default title, and 全部X becomes X.
                    if ("全部".equals(value)) {
                        selectedCategory = value;
                        selectedCategoryGroup = "分类";
                    } else if (value.startsWith("全部")) {
                        selectedCategory = value;
                        selectedCategoryGroup = value.substring(2);
                    } else {
                        selectedCategory = value;
                        selectedCategoryGroup = value;
                    }
                }
                reloadData();
                onTabChanged("分类");
            }
        });
    }

    /**
     * Hook for subclasses, called after each tab choice with that tab's title. Does nothing by
     * default.
     */
    protected void onTabChanged(String tag) {


    }

    protected void setupSortTab() {
        // Same restore rule, using lastFilterType 4.
        if ((lastFilterType == 4 || noContent)
                && !CollectionUtils.isEmpty(savedSortItems)) {
            sortItems = (ArrayList<KeyValueBean>) savedSortItems.clone();
        }
        if (CollectionUtils.isEmpty(sortItems)) {
            sortItems = new ArrayList<>();
        }
        savedSortItems = (ArrayList<KeyValueBean>) sortItems.clone();
        // defaultSortLabel is passed in as the tab title, so after a choice the tab shows the
        // chosen sort's value.
        filterHelper.showOneLevelPopup(sortItems, sortValue, defaultSortLabel, R.drawable.home_filter_3, new FilterDataBuilder.SingleSelectListener() {
            @Override
            public void onSelected(String id, KeyValueBean bean) {
                lastFilterType = 4;
                // The bean id becomes the sort type and the popup's id argument becomes the sort
                // field.
                findParams.mSortType = bean.getId();
                findParams.mSortField = id;
                String value = bean.getValue();
                if (value != null) {
                    if ("全部".equals(value)) {
                        sortValue = value;
                        defaultSortLabel = "排序";
                    } else {
                        sortValue = value;
                        defaultSortLabel = value;
                    }
                }
                sortValue = value;
                defaultSortLabel = value;
                reloadData();
                onTabChanged("排序");
            }
        });
    }

    protected void setupFilterTab() {
        // Same restore rule, using lastFilterType 5.
        if ((lastFilterType == 5 || noContent)
                && !CollectionUtils.isEmpty(savedFilterItems)) {
            filterItems = (ArrayList<FiltersDataModel.Data.FilterItem>) savedFilterItems.clone();
        }
        if (CollectionUtils.isEmpty(filterItems)) {
            filterItems = new ArrayList<>();
        }
        savedFilterItems = (ArrayList<FiltersDataModel.Data.FilterItem>) filterItems.clone();
        // selectedFilterSons, the last argument, feeds the previous choice back to the popup. On
        // the first open it is null.
        filterHelper.showFilterUnionPopup(filterItems, "筛选", R.drawable.home_filter_4, new FilterDataBuilder.FilterActionListener() {
            @Override
            public void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> sons) {
                lastFilterType = 5;
                // The chosen sub-items are grouped by key into the filter map, which replaces the
                // previous map as a whole.
                findParams.mFilterMap = ExpandTabDataBuilder.groupValuesByKey(sons);
                selectedFilterSons = sons;
                reloadData();
                onTabChanged("筛选");

            }

            @Override
            public void onReset() {

            }
        }, selectedFilterSons, false);
    }

}
