/*
 * Converts plaza category, sort, floor and filter models into the bean shapes the expand-tab
 * popups take, and adds those popups as tabs to one shared ExpandPopTabView. Callers first convert
 * data with the build methods, then pass the results to showTwoLevelPopup, showOneLevelPopup or
 * showFilterPopup. Each of these creates a popup view, wires a listener that forwards the user's
 * choice to the caller's callback, and adds the popup at the given tab index. resetTabView clears
 * the host so the tabs can be rebuilt, and buildSelectedValueMap flattens chosen filter options
 * into a map keyed by filter key.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.AbstractPlazaUniversalModel;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 首页筛选ExpandPopTabView辅助类
 */
public class PlazaFilterViewHelper {
    /**
     * Used only to construct the popup views.
     */
    private Context context;
    /**
     * Host that every popup built here is added to as a tab.
     */
    private ExpandPopTabView tabView;

    public PlazaFilterViewHelper(Context context, ExpandPopTabView tabView) {
        this.context = context;
        this.tabView = tabView;
        // The background is applied once, when the helper is created.
        tabView.setBackgroundResource(R.drawable.home_filter_bg);
    }

    public ExpandPopTabView getTabView() {
        return tabView;
    }

    // ==================== Data Conversion ====================

    public Object[] buildCategoryLists(List<AbstractPlazaUniversalModel.Filters.Category> data) {
        // Element 0 of the returned array holds the parent beans and element 1 holds the child
        // lists, and index i of the child list belongs to parent i.
        List<KeyValueBean> regionList = new ArrayList<>();
        List<ArrayList<KeyValueBean>> childList = new ArrayList<>();
        Object[] result = new Object[]{regionList, childList};
        // Null or empty input still returns two empty lists, never null.
        if (data == null || data.size() == 0) {
            return result;
        }
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                KeyValueBean valueBean = new KeyValueBean();
                AbstractPlazaUniversalModel.Filters.Category category = data.get(i);
                // If reading the id or name fails, the trace is printed and the partly filled bean
                // is still added, so the parent list stays the same length as the category list.
                try {
                    valueBean.setKey(category.getId() + "");
                    valueBean.setValue(category.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                regionList.add(valueBean);
                // A category with no children still gets an empty list, which keeps indexes
                // aligned. For example, two categories where only the first has children give
                // childList [[c1, c2], []].
                ArrayList<KeyValueBean> children = new ArrayList<>();
                List<AbstractPlazaUniversalModel.Filters.ChildBean> childs = category.getChild();
                if (childs != null && childs.size() > 0) {
                    for (int j = 0; j < childs.size(); j++) {
                        valueBean = new KeyValueBean();
                        AbstractPlazaUniversalModel.Filters.ChildBean childBean = childs.get(j);
                        // A child's id and key are both its own id, and first records the parent
                        // category's name.
                        valueBean.setId(childBean.getId() + "");
                        valueBean.setKey(childBean.getId() + "");
                        valueBean.setValue(childBean.getName());
                        valueBean.setFirst(category.getName());
                        children.add(valueBean);
                    }
                }
                childList.add(children);
            }
        }
        return result;
    }

    public ArrayList<KeyValueBean> buildSortItems(List<AbstractPlazaUniversalModel.Sorts> data) {
        ArrayList<KeyValueBean> list = new ArrayList<>();
        // Null or empty input returns an empty list. Otherwise each sort maps to key = sort field,
        // value = title and id = sort type.
        if (data == null || data.size() == 0 || CollectionUtils.isEmpty(data)) {
            return list;
        }
        for (AbstractPlazaUniversalModel.Sorts sort : data) {
            KeyValueBean valueBean = new KeyValueBean();
            valueBean.setKey(sort.getSortField());
            valueBean.setValue(sort.getTitle());
            valueBean.setId(sort.getSortType());
            list.add(valueBean);
        }
        return list;
    }

    public ArrayList<KeyValueBean> buildFloorItems(List<AbstractPlazaUniversalModel.Floors> data) {
        ArrayList<KeyValueBean> list = new ArrayList<>();
        // Null or empty input returns an empty list. Otherwise each floor maps to key = key, value
        // = title, and its value is stored in id.
        if (data == null || data.size() == 0 || CollectionUtils.isEmpty(data)) {
            return list;
        }
        for (AbstractPlazaUniversalModel.Floors floors : data) {
            KeyValueBean valueBean = new KeyValueBean();
            valueBean.setKey(floors.getKey());
            valueBean.setValue(floors.getTitle());
            valueBean.setId(floors.getValue());
            list.add(valueBean);
        }
        return list;
    }

    public ArrayList<FiltersDataModel.Data.FilterItem> buildFilterItems(List<AbstractPlazaUniversalModel.Filters.FilterItem> data) {
        ArrayList<FiltersDataModel.Data.FilterItem> filterList = new ArrayList<>();
        // Null or empty input returns an empty list. Otherwise each group becomes a FilterItem,
        // and each of its option values becomes a SonsItem.
        if (data == null || data.size() == 0) {
            return filterList;
        }
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                // A fresh FiltersDataModel per group serves only as the factory for its item
                // instances.
                FiltersDataModel model = new FiltersDataModel();
                FiltersDataModel.Data.FilterItem emptyItem = model.getEmptyItem();
                AbstractPlazaUniversalModel.Filters.FilterItem item = data.get(i);
                emptyItem.name = item.getName();
                emptyItem.id = item.getKey();
                // sons is always non-null, but it stays empty when the group has no values, which
                // later sends showFilterPopup into its fallback path.
                emptyItem.sons = new ArrayList<>();
                if (!CollectionUtils.isEmpty(item.getValue())) {
                    for (AbstractPlazaUniversalModel.Filters.FilterItemVaule version : item.getValue()) {
                        FiltersDataModel.Data.SonsItem sonsItem = model.getSonsItem();
                        // Each option carries its group's key as both key and parentId, and its
                        // group's name as title.
                        sonsItem.key = item.getKey();
                        sonsItem.value = version.getValue();
                        sonsItem.name = version.getTitle();
                        sonsItem.title = item.getName();
                        sonsItem.parentId = item.getKey();
                        // The choose flag comes from the group, so every option in one group
                        // shares the same flag.
                        sonsItem.flag = item.getChoose();
                        emptyItem.sons.add(sonsItem);
                    }
                }
                filterList.add(emptyItem);
            }
        }
        return filterList;
    }

    // ==================== Popup Management ====================

    public void resetTabView() {
        // All child views are removed first, then the tab view's own state is reset.
        tabView.removeAllViews();
        tabView.reset();
    }

    public void setTabVisibility(int visibility) {
        tabView.setVisibility(visibility);
    }

    public void showTwoLevelPopup(List<KeyValueBean> parent, List<ArrayList<KeyValueBean>> child,
            String defaultParentKey, String defaultChildKey, String tabTitle,
            int tabIndex, TwoListSelectListener listener) {
        PopTwoListView popView = new PopTwoListView(context);
        // Defaults are set before setData, so the initial selection can use them when the data is
        // bound.
        popView.setDefaults(defaultParentKey, defaultChildKey);
        popView.setData(tabView, parent, child, new PopTwoListView.OnSelectedListener() {
            @Override
            public void onSelected(KeyValueBean regionItem, String tabId, String parentKey, String childKey) {
                // A selection with a null item, or made when no listener is given, is dropped.
                if (regionItem == null || listener == null) {
                    return;
                }
                listener.onSelect(parentKey, childKey, regionItem, tabId);
            }
        });
        // Added with the selection flag set to true at the caller's tab index, and the same call
        // is used for every popup kind.
        tabView.addTabWithSelection(tabTitle, popView, true, tabIndex);
    }

    public void showOneLevelPopup(List<KeyValueBean> list, String defaultKey, String tabTitle,
            int tabIndex, OneListSelectListener listener) {
        PopOneListView popView = new PopOneListView(context);
        popView.setDefaultSelectByValue(defaultKey);
        popView.bindData(list, tabView, new PopOneListView.OnValueSelectedListener() {
            @Override
            public void onSelected(String key, KeyValueBean regionItem) {
                // The toggle text is changed to the selected key unless the key equals the escaped
                // literal. A null key also passes this test.
                if (key == null || !"\u5168\u90e8".equals(key)) {
                    tabView.setToggleButtonText(key);
                }
                if (listener != null) {
                    // The listener receives the item's own key rather than the key that was shown
                    // on the toggle.
                    listener.onSelect(regionItem.getKey(), regionItem);
                }
            }
        });
        tabView.addTabWithSelection(tabTitle, popView, true, tabIndex);
    }

    public void showFilterPopup(List<FiltersDataModel.Data.FilterItem> filterList,
            String tabTitle, int tabIndex, FilterActionListener listener,
            ArrayList<FiltersDataModel.Data.SonsItem> selectItems, boolean checkBoxEnabled) {
        PopFilterUnionListView unionListView = new PopFilterUnionListView(context);
        // Holds the popup's own SonsItem instances that match the caller's selection by key and
        // value. For example, if group k has options a and b and selectItems holds (k, b), the
        // list becomes that b option from filterList.
        ArrayList<FiltersDataModel.Data.SonsItem> curSetItems = new ArrayList<>();
        try {
            // An empty filterList, any group with empty sons, or an empty selectItems throws here,
            // and the catch then passes selectItems to the popup unchanged.
            if (CollectionUtils.isEmpty(filterList)) throw new Exception("model is null");
            for (FiltersDataModel.Data.FilterItem filterItem : filterList) {
                if (CollectionUtils.isEmpty(filterItem.sons)) throw new Exception("filterItem.sons is null");
                for (FiltersDataModel.Data.SonsItem sonsItem : filterItem.sons) {
                    if (CollectionUtils.isEmpty(selectItems)) throw new Exception("selectItems is null");
                    for (FiltersDataModel.Data.SonsItem item : selectItems) {
                        // A null key or value on a son throws NullPointerException, which the same
                        // catch also handles.
                        if (sonsItem.key.equals(item.key) && sonsItem.value.equals(item.value)) {
                            curSetItems.add(sonsItem);
                        }
                    }
                }
            }
            unionListView.setSons(curSetItems, checkBoxEnabled);
        } catch (Exception e) {
            Log.w("HomeExpandView", e.getMessage());
            unionListView.setSons(selectItems, checkBoxEnabled);
        }
        // Listeners are bound and the tab is added only after the preselected sons are set.
        bindFilterPopupListeners(unionListView, filterList, tabTitle, tabIndex, listener);
    }

    private void bindFilterPopupListeners(PopFilterUnionListView view,
            final List<FiltersDataModel.Data.FilterItem> filterList, String tabTitle,
            int tabIndex, final FilterActionListener listener) {
        // The reset button only notifies the caller and does not clear anything in this helper.
        view.setOnResetButtonListener(new PopFilterUnionListView.OnResetListener() {
            @Override
            public void onReset() {
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
        // The tab is added before setData hands the popup its filter list and host.
        tabView.addTabWithSelection(tabTitle, view, true, tabIndex);
        view.setData(filterList, tabView, new PopFilterUnionListView.OnSonsChangedListener() {
            @Override
            public void onSonsChanged(ArrayList<FiltersDataModel.Data.SonsItem> resultItems) {
                if (listener != null) {
                    // Confirm delivers the popup's resulting option list as it is given.
                    listener.onConfirm(resultItems);
                }
            }
        });
    }

    // ==================== Utility ====================

    @SuppressWarnings("rawtypes")
    public static HashMap buildSelectedValueMap(List<FiltersDataModel.Data.SonsItem> sonsList) {
        // Groups option values by key, joining repeated keys with commas in list order. For
        // example, (color, red), (size, L), (color, blue) gives {color: "red,blue", size: "L"}.
        // Null or empty input returns an empty map.
        HashMap<String, String> selectMap = new HashMap<>();
        if (sonsList != null && sonsList.size() != 0) {
            Iterator<FiltersDataModel.Data.SonsItem> iterator = sonsList.iterator();
            while (iterator.hasNext()) {
                FiltersDataModel.Data.SonsItem sonsITem = iterator.next();
                if (selectMap.containsKey(sonsITem.key)) {
                    String v = selectMap.get(sonsITem.key);
                    selectMap.put(sonsITem.key, v + "," + sonsITem.value);
                } else {
                    selectMap.put(sonsITem.key, sonsITem.value);
                }
            }
        }
        return selectMap;
    }

    // ==================== Callback Interfaces ====================

    public interface TwoListSelectListener {
        /**
         * Called with the popup's parent and child keys, only when the selected item is non-null.
         */
        void onSelect(String parentKey, String childKey, KeyValueBean selectedItem, String tabId);
    }

    public interface OneListSelectListener {
        /**
         * key is the selected item's own key.
         */
        void onSelect(String key, KeyValueBean selectedItem);
    }

    public interface FilterActionListener {
        /**
         * Fired by the filter popup's reset button.
         */
        void onReset();
        /**
         * Receives the option list the filter popup reports after a change.
         */
        void onConfirm(ArrayList<FiltersDataModel.Data.SonsItem> items);
    }
}
