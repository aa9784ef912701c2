/*
 * Turns home-list and filter models into KeyValueBean and FilterItem structures, then builds the
 * matching popup views and adds each as a tab on one shared ExpandPopTabView. The two-level
 * builders return an Object[2]: slot 0 is the parent list and slot 1 the list of child groups, one
 * group per parent at the same index, which is the shape showTwoLevelList hands to PopTwoListView.
 * Each show method wires a view to a caller listener and adds it as a tab; the one- and two-level
 * ones also update the tab text on selection. toSelectedMap flattens filter selections into a map.
 */
package com.galvalio.o2o.ffcommon.expandtab.builder;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.CityAreaListBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.CityAreaListBean.BusinessCircleListBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.DistanceBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.Category;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.SonsBean;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.PlazaType;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Sort;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView.OnResetListener;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView.OnSonsChangedListener;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView.OnValueSelectedListener;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView.OnSelectedListener;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.FilterItem;
import com.galvalio.o2o.business.search.model.FiltersDataModel.Data.SonsItem;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 构造可直接绑定到筛选界面的各种子界面的数据(筛选的Item)
 */
public class FilterDataBuilder {
    private Context context;
    private ExpandPopTabView tabView;

    /**
     * Callbacks from the filter-union tab: the changed selection list, or a press of its reset
     * button.
     */
    public interface FilterActionListener {
        void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> sons);
        void onReset();
    }
    
    /**
     * 单选结束的监听接口
     */
    public interface SingleSelectListener {
        
        /**
         * key is the chosen bean's key, and value is the bean itself.
         */
        void onSelected(String key, KeyValueBean value);
    }
    
    
    /**
     * 两级选择器被选择之后的回调接口
     */
    public interface TwoLevelSelectListener {
        
        /**
         * 选择回调
         * 
         * @param key 被选中项所属一级节点的key
         * @param id 被选中项的key
         * @param value 被选中的item对象
         * @param firstLevelValue 被选中项的value
         */
        void onSelected(String key, String id, KeyValueBean value, String firstLevelValue);
    }
    
    /**
     * The tab view must be non-null: its background is set here, and every show method adds tabs
     * to it.
     */
    public FilterDataBuilder(Context ctx, ExpandPopTabView tabView) {
        context = ctx;
        this.tabView = tabView;
        this.tabView.setBackgroundResource(R.drawable.expandtab_filter_bg);
    }

    /**
     * 构造区域分组的数据集,包括同城范围和指定的商圈分组列表
     * @return 区域布局的数据集,包含两个集合，list1为key-value的一级布局布局。list2为一级布局中指定项的显示集合
     */
    public Object[] buildAreaFilter(AbstractHomeListModel infoModel) {
        // Both slots are filled before any check, so callers always get two non-null lists, which
        // are empty when the model or its data is null.
        Object[] dataList = new Object[2];// 数据集：包含一级布局和二级可以显示布局
        // 真正显示货绑定的一级布局数据集合(相当包括了一级布局的key-value,而二级布局是一级布局指定项的内容)
        List<KeyValueBean> parentItems = new ArrayList<>();
        List<ArrayList<KeyValueBean>> childGroundItems = new ArrayList<>();
        dataList[0] = parentItems;
        dataList[1] = childGroundItems;

        if (infoModel == null || infoModel.getData() == null){
            return dataList;
        }

        AbstractHomeListModel.Data data = infoModel.getData();

        // 构造“范围”内容
        List<DistanceBean> distance = data.getDistance();
        // The distance entry, when present, is always parent 0, with key "distance" and its own
        // child group.
        if (distance != null && distance.size() > 0) {
            KeyValueBean rootKey = new KeyValueBean();
            rootKey.setKey("distance");// 范围表示的key值固定为distance
            rootKey.setValue("附近");
            parentItems.add(rootKey);// 添加范围目录结构到第一级布局节点中

            ArrayList<KeyValueBean> subList = new ArrayList<KeyValueBean>();//范围选项集合
            for (int i = 0; i < distance.size(); i++) {
                KeyValueBean keyValueBean = new KeyValueBean();
                DistanceBean info = distance.get(i);
                // The child id records the group type, while the key holds the option key as text;
                // for example, key 500 becomes "500".
                keyValueBean.setId("distance");
                keyValueBean.setKey(info.key + "");
                keyValueBean.setValue(info.title);
                keyValueBean.setFirst("附近");
                subList.add(keyValueBean);
            }
            childGroundItems.add(subList);//把范围选项集合添加到二级集合中

        }

        List<CityAreaListBean> countryList = data.getCountryList();
        // Without counties, only the distance entry, if any, is returned.
        if (countryList == null || countryList.size() == 0) {
            return dataList;
        }

        for (int i = 0; i < countryList.size(); i++) {
            KeyValueBean keyValueBean = new KeyValueBean();
            CityAreaListBean cityAreaListBean = countryList.get(i);
            // A failure while reading the county still adds the parent bean, keeping parents and
            // groups aligned.
            try {
                // 构造一级布局的节点数据
                keyValueBean.setKey("businessDis");// key值表示商圈分类
                keyValueBean.setValue(cityAreaListBean.countyName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            parentItems.add(keyValueBean);
            // 构造二级布局中的内容
            ArrayList<KeyValueBean> subList = new ArrayList<KeyValueBean>();//临时变量，放置指定一级节点的二级数据集合
            List<BusinessCircleListBean> regionList = cityAreaListBean.regionList;
            
            // A county without regions still gets an empty group, so index i of both lists refers
            // to the same county.
            if (regionList == null || regionList.size() == 0) {
                childGroundItems.add(subList);
                continue;
            }

            //获取二级集合内容
            //KeyValue中"first"保存的是一级节点value值,parentId保存的是一级节点的countyId
            for (int j = 0; j < regionList.size(); j++) {
                KeyValueBean childKeyValueBean = new KeyValueBean();
                BusinessCircleListBean info = regionList.get(j);
                childKeyValueBean.setId("businessDis");
                childKeyValueBean.setKey(info.regionId + "");
                childKeyValueBean.setValue(info.regionName);
                childKeyValueBean.setFirst(cityAreaListBean.countyName);
                // Child beans carry the county name and id, so a selection can be traced back to
                // its county.
                childKeyValueBean.setParentId(cityAreaListBean.countyId);
                subList.add(childKeyValueBean);

            }
            childGroundItems.add(subList);
        }
        return dataList;
    }
    
    /**
     * 构造对应的纯文本形式的Model对象数据
     */
    public ArrayList<KeyValueBean> buildPlazaTypes(List<PlazaType> infos){
        ArrayList<KeyValueBean> keyValueBeans = new ArrayList<>();
        // Null or empty input yields an empty list.
        if (infos == null || infos.size() == 0) {
            return keyValueBeans;
        }
        
        if (!CollectionUtils.isEmpty(infos)){
            for (PlazaType info : infos) {
                KeyValueBean kv = new KeyValueBean();
                // The key is the plaza type's value as text, and the value is its title.
                kv.setKey(info.getValue() + "");//设置value为key
                kv.setValue(info.getTitle());
                keyValueBeans.add(kv);
            }
        }
        
        return keyValueBeans;
    }

    /**
     * 构造商品分类筛选的集合
     */
    public Object[] buildCategories(List<Category> categories) {
        Object[] dataList = new Object[2];
        List<KeyValueBean> parentItems = new ArrayList<>();
        List<ArrayList<KeyValueBean>> childGroundItems = new ArrayList<>();
        dataList[0] = parentItems;
        dataList[1] = childGroundItems;

        // Same Object[2] shape as buildAreaFilter, with category ids as the parent keys.
        if (categories == null || categories.size() == 0) {
            return dataList;
        }

        List<Category> ssNames = categories;
        if (ssNames == null || ssNames.size() == 0) {
            return dataList;
        }
        for (int i = 0; i < ssNames.size(); i++) {
            KeyValueBean keyValueBean = new KeyValueBean();
            Category category = ssNames.get(i);
            try {
                keyValueBean.setKey(category.getId() + "");// 商品分类采用分类id作为key值
                keyValueBean.setValue(category.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            parentItems.add(keyValueBean);

            ArrayList<KeyValueBean> subList = new ArrayList<KeyValueBean>();//子类集合的临时变量
            List<SonsBean> sons = category.getSons();
            // Categories without sons get an empty group to keep the index alignment.
            if (sons == null || sons.size() <= 0) {
                childGroundItems.add(subList);
                continue;
            }

            for (int j = 0; j < sons.size(); j++) {
                KeyValueBean childKeyValueBean = new KeyValueBean();
                SonsBean sonInfo = sons.get(j);
                // Child id and key are both the son's id; first holds the category name.
                childKeyValueBean.setId(sonInfo.getId() + "");
                childKeyValueBean.setKey(sonInfo.getId() + "");
                childKeyValueBean.setValue(sonInfo.getName());
                childKeyValueBean.setFirst(category.getName());
                subList.add(childKeyValueBean);
            }

            childGroundItems.add(subList);
        }
        return dataList;
    }
    

    /**
     * 构造排序内容
     */
    public ArrayList<KeyValueBean> buildSorts(List<Sort> sorts) {

        ArrayList<KeyValueBean> sortKeyValueBeans = new ArrayList<>();

        if (sorts == null || sorts.size() == 0) {
            return sortKeyValueBeans;
        }

        if (!CollectionUtils.isEmpty(sorts)){
            for (Sort sort : sorts) {
                KeyValueBean keyValueBean = new KeyValueBean();
                // The key is the sort field, the value is the title and the id is the sort type.
                keyValueBean.setKey(sort.getSortField());
                keyValueBean.setValue(sort.getTitle());
                keyValueBean.setId(sort.getSortType());
                sortKeyValueBeans.add(keyValueBean);
            }
        }

        return sortKeyValueBeans;
    }

    /**
     * 构造筛选项列表的数据
     * @return 筛选项结构形式类FiltersDataModel
     */
    public ArrayList<FilterItem> buildFilterItems(List<com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItem> list){
        // Returns an empty list for null or empty input.
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        
        if (list == null || list.size() == 0) {
            return filterItems;
        }

        if (list == null || list.size() == 0) {
            return filterItems;
        }

        for (int i = 0; i < list.size(); i++) {
            // A fresh FiltersDataModel per item serves as the factory for that item's empty
            // FilterItem and its SonsItem entries.
            FiltersDataModel filtersDataModel = new FiltersDataModel();
            FiltersDataModel.Data.FilterItem filterItemTmp = filtersDataModel.getEmptyItem();
            com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItem filterItem = list.get(i);
            filterItemTmp.name = filterItem.getName();
            filterItemTmp.id = filterItem.getKey();// 采用key值作为id
            filterItemTmp.sons = new ArrayList<>();
            List<com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItemVaule> futureList = filterItem
                    .getValue();
            // Items with no values are still added, with an empty sons list.
            if (CollectionUtils.isEmpty(futureList)) {
                filterItems.add(filterItemTmp);   
                continue;
            }

            for (com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter.FilterItemVaule tempItem : futureList) {
                SonsItem sonsTemp = filtersDataModel.getSonsItem();
                // Every son repeats the filter key as both key and parentId. flag copies the
                // filter's choose value, so all sons of one filter carry the same flag.
                sonsTemp.key = filterItem.getKey();
                sonsTemp.value = tempItem.getValue();
                sonsTemp.name = tempItem.getTitle();// 显示用title
                sonsTemp.title = filterItem.getName();
                sonsTemp.parentId = filterItem.getKey();// 没有父Id，用Key
                sonsTemp.flag = filterItem.getChoose();// get have selected value
                
                filterItemTmp.sons.add(sonsTemp);
            }

            filterItems.add(filterItemTmp);
        }
        return filterItems;
    }

    /**
     * 清空所有的筛选界面集合
     */
    public void clearViews() {
        // Views are removed before the tab view's own state is reset.
        this.tabView.removeAllViews();
        this.tabView.reset();
    }
    
    public void setVisibility(int visibility){
        this.tabView.setVisibility(visibility);
    }

    /**
     * 显示level=2的条件选择
     * @param parentItems key-value。value显示的级别
     *            表示：List&lt;KeyValueBean&gt;一级布局的key-value
     * @param childGroundItems List&lt;List&lt;KeyValueBean&gt;&gt;List表示key的集合，一个List表示指定key的value集合
     *            表示：List&lt;ArrayList&lt;KeyValueBean&gt;&gt;一级布局中key(指定的第一级的key)对应的value
     *            ========》二级布局的集合：表示某两级之间的二级布局集合（一个item对应一级布局中某一个节点的第二级布局）
     */
    public void showTwoLevelList(List<KeyValueBean> parentItems, List<ArrayList<KeyValueBean>> childGroundItems,
            String parentDefaultValue, String childDefaultValue, String fritleValue, int position, final TwoLevelSelectListener listener) {
        // Defaults are set before setData, which reads them to pick the initial highlight.
        final PopTwoListView filedView = new PopTwoListView(context);
        filedView.setDefaults(parentDefaultValue, childDefaultValue);
        filedView.setData(tabView, parentItems, childGroundItems,
                new OnSelectedListener() {
                    @Override
                    public void onSelected(KeyValueBean keyValueBean,
                            String value, String id, String key) {
                        if (keyValueBean != null) {
                            // Values starting with the 全部 label leave the tab text unchanged, and
                            // any other value becomes the tab text. The listener is notified in
                            // both cases.
                            if (keyValueBean.getValue() != null
                                    && keyValueBean.getValue()
                                    .startsWith("全部")) {
                            } else {
                                tabView.setToggleButtonText(keyValueBean
                                        .getValue());
                            }
                            
                            //进行回调
                            if (null != listener){
                                // The arguments map to parent key, child key, bean and child
                                // value, matching TwoLevelSelectListener's parameter order.
                                listener.onSelected(id, key, keyValueBean, value);
                            }
                        }
                    }
                });

        // The view is added as a tab only after its data and listener are set.
        this.tabView.addTabWithSelection(fritleValue, filedView, true, position);
    }
    
    /**
     * 展示单个选择
     */
    public void showOneLevelList(List<KeyValueBean> dataItems, String defaultValue,
            String fritleValue, int position, final SingleSelectListener listener) {
        final PopOneListView twoListView = new PopOneListView(context);
        twoListView.setDefaultSelectByValue(defaultValue);
        twoListView.bindData(dataItems, tabView,
                new OnValueSelectedListener() {

            @Override
            public void onSelected(String value, KeyValueBean keyValueBean) {
                        // Same 全部 rule as the two-level list; the listener then receives the
                        // bean's key and the bean.
                        if (value != null && value.startsWith("全部")) {
                        } else {
                            tabView.setToggleButtonText(value);
                        }

                
                if (null != listener){
                    listener.onSelected(keyValueBean.getKey(), keyValueBean);
                }  
                    }
                });

        // 第一个参数是TabView上面点击之后的显示名字
        this.tabView.addTabWithSelection(fritleValue, twoListView, true, position);
    }

    /**
     * 构造筛选界面的真实内容
     */
    public void showFilterUnion(List<FilterItem> filterItems, String fritleValue, int position, 
            final FilterActionListener listener, ArrayList<SonsItem> fitterSonItems, boolean isInitLogic) {
        
        // Keeps only those SonsItem entries from filterItems whose key and value both match an
        // entry in fitterSonItems. For example, filter son (brand, 3) matching selected (brand, 3)
        // is kept as the filter's own instance, and a selected pair listed twice is added twice.
        final PopFilterUnionListView twoListView = new PopFilterUnionListView(this.context);  
        ArrayList<SonsItem> finalSonsItems = new ArrayList<>();
        // Exceptions serve as the fallback path. Empty filterItems, any item with no sons, an
        // empty selection, or any exception during matching, such as a null key, make the view use
        // fitterSonItems unchanged.
        try {
            if (CollectionUtils.isEmpty(filterItems)){
                throw new Exception("model is null");
            }
            
            for (FilterItem filterItem : filterItems) {
                if (CollectionUtils.isEmpty(filterItem.sons)){
                    throw new Exception("filterItem.sons is null");
                }
                    
                for (SonsItem sonsItem : filterItem.sons) {
                    if (CollectionUtils.isEmpty(fitterSonItems)){
                        throw new Exception("selectItems is null");
                    }
                        
                    for (SonsItem sonsItemCurrentSelect : fitterSonItems) {
                        if (sonsItem.key.equals(sonsItemCurrentSelect.key) && sonsItem.value.equals(sonsItemCurrentSelect.value)){
                            finalSonsItems.add(sonsItem);
                        }
                    }
                }
            }
            
            twoListView.setSons(finalSonsItems, isInitLogic);
        } catch (Exception e) {
            Log.w("HomeExpandView", e.getMessage());
            twoListView.setSons(fitterSonItems, isInitLogic);
        }
        
        
        
        // The tab is built from filterItems whichever selection path was taken.
        bindFilterUnion(twoListView, filterItems, fritleValue, position, listener);
    }
    
    /**
     * 把数据绑定到view
     */
    private void bindFilterUnion(PopFilterUnionListView twoListView,List<FilterItem> filterItems, String fritleValue, 
            int position, final FilterActionListener listener) {
        //重置集合操作
        twoListView.setOnResetButtonListener(new OnResetListener() {
            
            // Forwards reset presses to the caller's listener when one was given.
            @Override
            public void onReset() {
                // 把重置事件回调到外部
                if (listener != null) {
                    listener.onReset();
                }
                
            }
        });
        
        // 第一个参数是TabView上面点击之后的显示名字
        tabView.addTabWithSelection(fritleValue, twoListView, true, position);
        
        // The tab is added before setData is called on the view. Each selection change is passed
        // on as the full sons list.
        twoListView.setData(filterItems, tabView, new OnSonsChangedListener() {

            @Override
            public void onSonsChanged(ArrayList<SonsItem> sons) {

                // 获取Fitler界面集合操作
                if (listener != null) {
                    listener.onFilterChanged(sons);
                }
            }
        });
    }
    
    /**
     * 把实际需要筛选的集合转换为map形式
     * @return KEY-value
     */
    public static HashMap toSelectedMap(List<SonsItem> sonsItems) {
        // Raw HashMap from key to comma-joined values; null or empty input gives an empty map.
        HashMap titleValueMap = new HashMap<String, String>();
        if (sonsItems == null || sonsItems.size() == 0) {
            return titleValueMap;
        }

        for (SonsItem sonItem : sonsItems) {
            // Values that share a key are appended in list order; for example, (color, red),
            // (size, L), (color, blue) gives color = "red,blue" and size = "L", and a repeated
            // pair repeats its value.
            if (titleValueMap.containsKey(sonItem.key)) {
                String valueTmp = (String) titleValueMap.get(sonItem.key);
                String arrysString = valueTmp + "," + sonItem.value;
                titleValueMap.put(sonItem.key, arrysString);
            } else {
                titleValueMap.put(sonItem.key, sonItem.value);
            }
        }
        return titleValueMap;
    }

}
