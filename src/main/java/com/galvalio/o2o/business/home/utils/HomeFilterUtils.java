/*
 * Turns cinema filter data into the home list's Sort and Filter models, and builds a fallback sort
 * list from two string-array resources. Each server item supplies its name as the title. Its item
 * id serves as both type and field of a sort, or as both key and value of a filter value.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.movie.home.model.StoreMovieFilterModel.CinemaFilterInfo;
import com.galvalio.movie.home.model.StoreMovieFilterModel.CinemaFilterList;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Filter;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel.Sort;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页工具类 
 */
public class HomeFilterUtils
{
    
    /** 构建排序集合 */
    public static List<Sort> buildSortList(List<CinemaFilterInfo> list)
    {
        // A null or empty input returns an empty list rather than null, so callers can iterate
        // without checks.
        List<Sort> sortList = new ArrayList<Sort>();
        if (!CollectionUtils.isEmpty(list))
        {
            for (int i = 0; i < list.size(); i++)
            {
                CinemaFilterInfo info = list.get(i);
                Sort sort = new Sort();
                sort.setTitle(info.getItemName());
                sort.setSortType(info.getItemId());
                sort.setSortField(info.getItemId());
                sortList.add(sort);
            }
        }
        return sortList;
    }
    
    /** 构建筛选集合 */
    public static List<Filter.FilterItem> buildFilterItems(CinemaFilterList filterList)
    {
        List<Filter.FilterItem> filterItems = new ArrayList<Filter.FilterItem>();
        // A null filter list yields no items. Otherwise the result always has exactly two items,
        // service then hall, even when their value lists are empty.
        if (filterList != null)
        {
            // 服务
            List<CinemaFilterInfo> serviceList = filterList.getService();
            
            // 影厅
            List<CinemaFilterInfo> hallList = filterList.getHall();
            
            Filter.FilterItem item_service = new Filter.FilterItem();
            item_service.setName(ResourceUtils.getString(R.string.store_movie_feature_service));
            // Each group carries a fixed key string, while its display name comes from string
            // resources.
            item_service.setKey("1789");
            item_service.setValue(buildFilterValues(serviceList, ResourceUtils.getString(R.string.store_movie_feature_service)));
            filterItems.add(item_service);
            
            Filter.FilterItem item_hall = new Filter.FilterItem();
            item_hall.setName(ResourceUtils.getString(R.string.store_movie_feature_hall));
            item_hall.setKey("1790");
            item_hall.setValue(buildFilterValues(hallList, ResourceUtils.getString(R.string.store_movie_feature_hall)));
            filterItems.add(item_hall);
            
        }
        return filterItems;
    }
    
    /** 构建默认的排序数据 
     * 从本地资源文件 store_movie_default_sort 和 store_movie_default_sort_id 获取排序名称和排序id */
    public static List<Sort> buildDefaultSorts()
    {
        // Titles and ids are paired by index, so the two arrays must have the same length.
        List<Sort> sortList = new ArrayList<Sort>();
        String[] titles = ResourceUtils.getStringArray(R.array.store_movie_default_sort);
        String[] ids = ResourceUtils.getStringArray(R.array.store_movie_default_sort_id);
        // An empty id array or a length mismatch returns an empty list instead of a partial one.
        // For example, 3 titles and 2 ids give no sorts.
        if ((ids.length <= 0) || (titles.length != ids.length))
        {
            return sortList;
        }
        for (int i = 0; i < titles.length; i++)
        {
            Sort sort = new Sort();
            sort.setTitle(titles[i]);
            sort.setSortType(ids[i]);
            sort.setSortField(ids[i]);
            sortList.add(sort);
        }
        return sortList;
    }
    
    /** 筛选 构建子项 */
    private static List<Filter.FilterItemVaule> buildFilterValues(List<CinemaFilterInfo> infoList, String title)
    {
        // Each info becomes one value whose key and value are both the item id. Null or empty
        // input gives an empty list.
        List<Filter.FilterItemVaule> itemVaules = new ArrayList<Filter.FilterItemVaule>();
        if (!CollectionUtils.isEmpty(infoList))
        {
            for (int i = 0; i < infoList.size(); i++)
            {
                CinemaFilterInfo info = infoList.get(i);
                Filter.FilterItemVaule item = new Filter.FilterItemVaule();
                item.setTitle(info.getItemName());
                item.setKey(info.getItemId());
                item.setValue(info.getItemId());
                itemVaules.add(item);
            }
        }
        return itemVaules;
    }
}
