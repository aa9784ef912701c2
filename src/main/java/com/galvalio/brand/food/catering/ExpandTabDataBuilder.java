/*
 * Converts home-list model data into KeyValueBean and FilterItem lists for a filter bar, and
 * attaches popup views built from them as tabs of one shared ExpandPopTabView. The build methods
 * only convert data. The two-level builders return a two-element Object array: the first entry is
 * the parent list and the second is a list of child lists, each at the same index as its parent.
 * The show methods wrap a popup view around such data, update the tab's toggle text when the user
 * picks an entry and pass the choice to an optional listener. groupValuesByKey turns chosen filter
 * items back into comma-joined values per key.
 */
package com.galvalio.brand.food.catering;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.CityAreaListBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.CityAreaListBean.BusinessCircleListBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.DistanceBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.Category;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItemVaule;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.SonsBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.PlazaType;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Sort;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView;
import com.galvalio.o2o.ffcommon.expandtab.builder.FilterDataBuilder;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.FilterItem;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.SonsItem;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.ps.R;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 正筛选筛选栏数据绑定
 */
public class ExpandTabDataBuilder {
    /**
     * The tab bar that every show method adds its tab to; reset clears it.
     */
    private ExpandPopTabView popTabView;

    private Context context;

    /**
     * The tab bar's background is set once here; the context is kept so the show methods can
     * create popup views.
     */
    public ExpandTabDataBuilder(Context context, ExpandPopTabView popTabView) {

        this.context = context;
        this.popTabView = popTabView;
        popTabView.setBackgroundResource(R.drawable.bg_cb_pocket);
    }

    /**
     * 区域筛选操作
     */
    public Object[] buildAreaFilterData(AbstractHomeListModel abstractHomeListModel) {
        // Slot 0 holds first-level entries and slot 1 the matching child lists. Both are filled in
        // before any check, so missing data yields empty lists rather than nulls.
        Object[] datas = new Object[2];
        List<KeyValueBean> keyValueBeanList = new ArrayList<KeyValueBean>();
        List<ArrayList<KeyValueBean>> itemList = new ArrayList<ArrayList<KeyValueBean>>();
        datas[0] = keyValueBeanList;
        datas[1] = itemList;

        if (abstractHomeListModel == null || abstractHomeListModel.getData() == null) {
            return datas;
        }

        AbstractHomeListModel.Data data = abstractHomeListModel.getData();
        /* distanceList筛选*/
        List<DistanceBean> distanceList = data.getDistance();
        // The distance group, when present, becomes the first parent entry, with the fixed key
        // "distance" and label "附近". Its children use each distance key as key and its title as
        // label.
        if (distanceList != null && distanceList.size() > 0) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.setKey("distance");
            keyValueBean.setValue("附近");
            keyValueBeanList.add(keyValueBean);
            ArrayList<KeyValueBean> kvList = new ArrayList<KeyValueBean>();
            for (int i = 0; i < distanceList.size(); i++) {
                KeyValueBean kb = new KeyValueBean();
                DistanceBean distanceBean = distanceList.get(i);
                // The id marks which filter a child belongs to; setFirst records the parent's
                // label.
                kb.setId("distance");
                kb.setKey(distanceBean.key + "");
                kb.setValue(distanceBean.title);
                kb.setFirst("附近");
                kvList.add(kb);
            }
            itemList.add(kvList);
        }

        /* 区域筛选 */
        List<CityAreaListBean> regionList = data.getCountryList();
        if (regionList != null && regionList.size() != 0) {
            // Each county adds one parent and exactly one child list, so the two lists stay
            // aligned by index. For example, a distance group plus three counties gives four
            // entries in each list.
            for (int i = 0; i < regionList.size(); i++) {
                KeyValueBean kv = new KeyValueBean();
                CityAreaListBean cityAreaListBean = regionList.get(i);
                try {
                    kv.setKey("businessDis");
                    kv.setValue(cityAreaListBean.countyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                keyValueBeanList.add(kv);
                ArrayList<KeyValueBean> kvList = new ArrayList<KeyValueBean>();
                List<BusinessCircleListBean> businessCircleListBeen = cityAreaListBean.regionList;
                // The empty list is added before continue so the index still matches the parent
                // just added.
                if (businessCircleListBeen == null || businessCircleListBeen.size() == 0) {
                    itemList.add(kvList);
                    continue;
                }
                for (int j = 0; j < businessCircleListBeen.size(); j++) {
                    KeyValueBean kb = new KeyValueBean();
                    BusinessCircleListBean businessCircleListBean = businessCircleListBeen.get(j);
                    kb.setId("businessDis");
                    kb.setKey(businessCircleListBean.regionId + "");
                    kb.setValue(businessCircleListBean.regionName);
                    kb.setFirst(cityAreaListBean.countyName);
                    // Each business circle keeps its county's name as first label and its county
                    // id as parent id.
                    kb.setParentId(cityAreaListBean.countyId);
                    kvList.add(kb);
                }
                itemList.add(kvList);
            }
        }
        return datas;
    }

    /**
     * 广场类型筛选
     */
    public ArrayList<KeyValueBean> buildPlazaTypeList(List<PlazaType> plazaTypes) {
        ArrayList<KeyValueBean> list = new ArrayList<KeyValueBean>();
        // Null or empty input gives an empty list.
        if (plazaTypes == null || plazaTypes.size() == 0) {
            return list;
        }

        if (!CollectionUtils.isEmpty(plazaTypes)) {
            for (PlazaType PlazaType : plazaTypes) {
                KeyValueBean keyValueBean = new KeyValueBean();
                // The numeric value is turned into a string for the key; the title is the visible
                // label.
                keyValueBean.setKey(PlazaType.getValue() + "");
                keyValueBean.setValue(PlazaType.getTitle());
                list.add(keyValueBean);
            }
        }
        return list;
    }

    /**
     * 餐饮筛选
     */
    public Object[] buildCategoryFilter(List<AbstractHomeListModel.Filter.Category> categories) {
        Object[] data = new Object[2];
        List<KeyValueBean> keyValueList = new ArrayList<KeyValueBean>();
        List<ArrayList<KeyValueBean>> itemList = new ArrayList<ArrayList<KeyValueBean>>();
        data[0] = keyValueList;
        data[1] = itemList;

        if (categories == null || categories.size() == 0) {
            return data;
        }

        if (categories == null || categories.size() == 0) {
            return data;
        }

        // Uses the same parent/child layout as the area filter: one child list per category, empty
        // when the category has no sons, so index i of both lists refers to the same category.
        for (int i = 0; i < categories.size(); i++) {
            KeyValueBean kv = new KeyValueBean();
            Category Category = categories.get(i);
            try {
                kv.setKey(Category.getId() + "");
                kv.setValue(Category.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            keyValueList.add(kv);
            ArrayList<KeyValueBean> kvList = new ArrayList<KeyValueBean>();
            if (Category.getSons() != null && Category.getSons().size() > 0) {
                List<SonsBean> listsons = Category.getSons();
                for (int j = 0; j < listsons.size(); j++) {
                    KeyValueBean kb = new KeyValueBean();
                    SonsBean standardInfoBean = listsons.get(j);
                    // The sub-category id serves as both id and key, and setFirst holds the parent
                    // category's name.
                    kb.setId(standardInfoBean.getId() + "");
                    kb.setKey(standardInfoBean.getId() + "");
                    kb.setValue(standardInfoBean.getName());
                    kb.setFirst(Category.getName());
                    kvList.add(kb);
                }
            }
            itemList.add(kvList);
        }
        return data;
    }

    /**
     * 排序
     */
    public ArrayList<KeyValueBean> buildSortList(List<Sort> sortList) {
        ArrayList<KeyValueBean> list = new ArrayList<KeyValueBean>();
        if (sortList == null || sortList.size() == 0) {
            return list;
        }

        if (!CollectionUtils.isEmpty(sortList)) {
            for (com.galvalio.o2o.business.home.model.AbstractHomeListModel.Sort sort : sortList) {
                KeyValueBean keyValueBean = new KeyValueBean();
                // sortField becomes the key and sortType is carried in id, so both reach whoever
                // reads the bean.
                keyValueBean.setKey(sort.getSortField());
                keyValueBean.setValue(sort.getTitle());
                keyValueBean.setId(sort.getSortType());
                list.add(keyValueBean);
            }
        }
        return list;
    }

    /**
     * 筛选集合
     */
    public ArrayList<FilterItem> buildFilterItems(List<com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItem> filterItemsList) {

        ArrayList<FilterItem> list = new ArrayList<FilterItem>();
        if (filterItemsList == null || filterItemsList.size() == 0) {
            return list;
        }

        if (filterItemsList == null || filterItemsList.size() == 0) {
            return list;
        }

        // A fresh FiltersDataModel per group is used to create that group's FilterItem and all of
        // its SonsItems.
        for (int i = 0; i < filterItemsList.size(); i++) {
            FiltersDataModel filtersDataModel = new FiltersDataModel();
            FilterItem filterItem = filtersDataModel.getEmptyItem();
            com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItem item = filterItemsList.get(i);
            filterItem.name = item.getName();
            // The group key becomes the item id. sons starts as an empty list, so a group without
            // values still appears, with no options.
            filterItem.id = item.getKey();
            filterItem.sons = new ArrayList<SonsItem>();
            if (!CollectionUtils.isEmpty(item.getValue())) {
                List<FilterItemVaule> vauleList = item.getValue();
                for (FilterItemVaule itemVaule : vauleList) {
                    SonsItem son = filtersDataModel.getSonsItem();
                    // Every son carries the group key as both key and parentId, the group name as
                    // title and the group's choose value as flag; only value and name come from
                    // the individual option.
                    son.key = item.getKey();
                    son.value = itemVaule.getValue();
                    son.name = itemVaule.getTitle();
                    son.title = item.getName();
                    son.parentId = item.getKey();
                    son.flag = item.getChoose();
                    filterItem.sons.add(son);
                }
            }
            list.add(filterItem);
        }

        return list;
    }

    /*
     * 重置Tab选项
     */
    public void reset() {
        // Removes the tab views first, then resets the bar's own state.
        popTabView.removeAllViews();
        popTabView.reset();
    }

    /**
     * 显示隐藏popTabView(头部的筛选栏条)
     */
    public void setViewVisibility(int visibility) {
        popTabView.setVisibility(visibility);
    }

    /**
     * 显示二级弹层筛选
     */
    public void showTwoLevelPopup(List<KeyValueBean> keyValueBeanList,
                                  List<ArrayList<KeyValueBean>> itemList, final String title, String id, String typeName,
                                  int indicatorIndex, final FilterDataBuilder.TwoLevelSelectListener listener) {
        PopTwoListView view = new PopTwoListView(context);
        // title and id become the popup's default label and preselection.
        view.setDefaults(title, id);
        view.setData(popTabView, keyValueBeanList, itemList,
                new PopTwoListView.OnSelectedListener() {
                    @Override
                    public void onSelected(KeyValueBean sonKeyValueBean, String sonPosition,
                                           String parentKey, String parentKeyValue) {
                        // A null selection is ignored entirely: neither the toggle text nor the
                        // listener is touched.
                        if (sonKeyValueBean != null) {
                            // Labels starting with "全部" get special handling. Exactly "全部"
                            // restores the tab's title, while a longer label drops those two
                            // characters, so "全部川菜" is shown as "川菜". Any other label is shown as
                            // it is.
                            if (sonKeyValueBean.getValue() != null && sonKeyValueBean.getValue().startsWith("全部")) {
                                if ("全部".equals(sonKeyValueBean.getValue())) {
                                    popTabView.setToggleButtonText(title);
                                } else if (sonKeyValueBean.getValue().startsWith("全部")) {
                                    popTabView.setToggleButtonText(sonKeyValueBean.getValue().substring(2));
                                }
                            } else {
                                popTabView.setToggleButtonText(sonKeyValueBean.getValue());
                            }
                            // The listener is optional. It receives the parent key, the parent
                            // label, the chosen child and the child's position as a string.
                            if (listener != null) {
                                listener.onSelected(parentKey, parentKeyValue, sonKeyValueBean, sonPosition);
                            }
                        }
                    }
                });
        // Here typeName, not title, is the tab label; indicatorIndex is passed through unchanged.
        popTabView.addTabWithSelection(typeName, view, true, indicatorIndex);
    }

    /**
     * 显示单层弹层筛选
     */
    public void showOneLevelPopup(List<KeyValueBean> keyValueBeanList, String id, final String title, int indicatorIndex,
                                  final FilterDataBuilder.SingleSelectListener listener) {
        PopOneListView view = new PopOneListView(context);
        // The id selects the default entry by matching its value.
        view.setDefaultSelectByValue(id);
        view.bindData(keyValueBeanList, popTabView,
                new PopOneListView.OnValueSelectedListener() {
                    @Override
                    public void onSelected(String text, KeyValueBean value) {
                        // Uses the same "全部" rule as the two-level popup; a null text skips that
                        // rule and is passed straight to setToggleButtonText.
                        if (text != null && text.startsWith("全部")) {
                            if ("全部".equals(text)) {
                                popTabView.setToggleButtonText(title);
                            } else if (text.startsWith("全部")) {
                                popTabView.setToggleButtonText(text.substring(2));
                            }
                        } else {
                            popTabView.setToggleButtonText(text);
                        }
                        if (listener != null) {
                            // The listener receives the chosen bean's key together with the bean
                            // itself.
                            listener.onSelected(value.getKey(), value);
                        }
                    }
                });
        popTabView.addTabWithSelection(title, view, true, indicatorIndex);
    }

    /**
     * 显示餐饮广场弹层筛选
     */
    public void showFilterUnionPopup(List<FilterItem> itemsList,
                                     final String title,
                                     int indicatorIndex,
                                     final FilterDataBuilder.FilterActionListener listener,
                                     ArrayList<com.galvalio.o2o.business.search.model.FiltersDataModel.Data.SonsItem> sList, boolean isClearSubPlazaList) {
        PopFilterUnionListView view = new PopFilterUnionListView(context);
        // Collects the sons from itemsList whose key and value both equal some entry of sList, so
        // the view is preselected with instances taken from itemsList.
        ArrayList<com.galvalio.o2o.business.search.model.FiltersDataModel.Data.SonsItem> equalItem = new ArrayList<>();
        try {
            // Any empty input (no groups, a group with no sons, or no selection) throws to reach
            // the fallback below, and matches found before the throw are discarded.
            if (CollectionUtils.isEmpty(itemsList)) {
                throw new Exception("model is null");
            }
            for (FiltersDataModel.Data.FilterItem model : itemsList) {
                if (CollectionUtils.isEmpty(model.sons)) {
                    throw new Exception("filterItem.sons is null");
                }
                for (FiltersDataModel.Data.SonsItem filterItem : model.sons) {
                    if (CollectionUtils.isEmpty(sList)) {
                        throw new Exception("selectItems is null");
                    }
                    for (FiltersDataModel.Data.SonsItem selectItem : sList) {
                        // A son is added once per matching selection, so duplicates in sList give
                        // duplicates here. For example, a son (brand, "5") checked against
                        // [(brand, "5")] is added once.
                        if (filterItem.key.equals(selectItem.key) && filterItem.value.equals(selectItem.value)) {
                            equalItem.add(filterItem);
                        }
                    }
                }
            }
            view.setSons(equalItem, isClearSubPlazaList);
        } catch (Exception e) {
            Log.w("HomeExpandView", e.getMessage());
            view.setSons(sList, isClearSubPlazaList);
        }

        // Binding runs only after the preselection has been set on the view.
        bindFilterUnionView(view, itemsList, title, indicatorIndex, listener);
    }

    /* 绑定筛选栏view */
    private void bindFilterUnionView(PopFilterUnionListView view,
                                     List<FilterItem> itemsList,
                                     final String title,
                                     int indicatorIndex,
                                     final FilterDataBuilder.FilterActionListener listener) {
        // 重置
        view.setOnResetButtonListener(new PopFilterUnionListView.OnResetListener() {
            @Override
            public void onReset() {
                if (listener != null) {
                    listener.onReset();
                }
            }
        });

        // 增加tab项
        popTabView.addTabWithSelection(title, view, true, indicatorIndex);
        // 设置填充数据
        view.setData(itemsList, popTabView, new PopFilterUnionListView.OnSonsChangedListener() {

            @Override
            public void onSonsChanged(ArrayList<SonsItem> sList) {
                // Each change is passed on as the full list of currently selected sons.
                if (listener != null) {
                    listener.onFilterChanged(sList);
                }
            }
        });
    }

    /**
     * 将筛选后得到的SonsItem类型item根据其中的key重新分组成以key为键值的hashMap
     */
    public static HashMap groupValuesByKey(List<SonsItem> sList) {
        // Joins the values of a repeated key with commas, in list order: (a,"1"), (b,"3"), (a,"2")
        // becomes {a="1,2", b="3"}. Null or empty input yields an empty map. The return type is a
        // raw HashMap, so entries come back untyped.
        HashMap<String, String> selected = new HashMap<String, String>();
        if (sList == null || sList.size() == 0) {
            return selected;
        }

        for (SonsItem sonsItem : sList) {
            if (selected.containsKey(sonsItem.key)) {
                String v = selected.get(sonsItem.key);
                v = v + "," + sonsItem.value;
                selected.put(sonsItem.key, v);
            } else {
                selected.put(sonsItem.key, sonsItem.value);
            }
        }
        return selected;
    }

}
