/*
 * Converts and filters indoor-map POI data. It turns PoiItemModel lists and restaurant shop lists
 * into POI objects for the map, filters POIs by type name or floor, and finds another floor that
 * holds results. All methods are static and keep no state; the two conversions and the floor
 * filter return null for empty input rather than an empty list.
 */
package com.galvalio.location.indoormap.util;

import android.text.TextUtils;

import com.galvalio.location.indoormap.model.PoiItemModel;
import com.galvalio.location.indoormap.model.RestaurantResponseModel;
import com.jalbemex.frm.data.POI;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * poi数据的转换
 */

public class PoiHelper {

    /**
     * 按照电梯或者扶梯筛选
     */
    public static List<PoiItemModel> filterByType(String type, List<PoiItemModel> poiList) {
        // Filters only when type is exactly "自动扶梯" or "电梯"; any other type, or an empty list,
        // returns the given list itself, not a copy. Matching tests poiName for equality, so a
        // name with any extra text is dropped.
        if (!CollectionUtils.isEmpty(poiList) && ("自动扶梯".equals(type) || "电梯".equals(type))) {
            List<PoiItemModel> temp = new ArrayList<>();
            for (PoiItemModel item : poiList) {
                if ("自动扶梯".equals(type) && "自动扶梯".equals(item.getPoiName())) {
                    temp.add(item);
                }
                if ("电梯".equals(type) && "电梯".equals(item.getPoiName())) {
                    temp.add(item);
                }
            }
            poiList = temp;
        }
        return poiList;
    }

    /**
     * PoiItemModel 转换为 POI
     */
    public static List<POI> toPois(List<PoiItemModel> poiItemList, String cityId) {
        List<POI> pois = null;
        // Returns null, not an empty list, when either the items or cityId is empty.
        if (!CollectionUtils.isEmpty(poiItemList) && !TextUtils.isEmpty(cityId)) {
            pois = new ArrayList<>();
            for (PoiItemModel item : poiItemList) {
                // The first argument is an empty string and the fourth is null; only name,
                // coordinates and floor come from the item, and id and type are set after.
                POI poi = new POI("", cityId, item.getPoiName(), null, item.getX(), item.getY(), item.getFloor());
                poi.setId(item.getPoiId());
                poi.setType(item.getPoiType());
                pois.add(poi);
            }
        }
        return pois;
    }

    /**
     * RestaurantResponseModel中的数据转换为 POI
     */
    public static ArrayList<POI> toRestaurantPois(List<RestaurantResponseModel.ShopEntity> shopList) {
        ArrayList<POI> pois = null;
        if (!CollectionUtils.isEmpty(shopList)) {
            pois = new ArrayList<>();
            for (int i = 0; i < shopList.size(); i++) {
                RestaurantResponseModel.ShopEntity shop = shopList.get(i);
                POI poi = new POI(shop.getX(), shop.getY(), shop.getShopName());
                poi.setFloorInt(shop.getFloor());
                // Status and wait count become a MAP_FOOD_TYPE code, which
                // MapIconCache.getTypeIcon later maps to a marker.
                poi.setType(StoreTypeHelper.getCategoryCode(shop.getShopStatus(), shop.getWaitCount()));
                // 1-based position in the input list, so the first shop gets 1 and the order of
                // shopList sets these numbers.
                poi.setRecommendType(i + 1);
                pois.add(poi);
            }
        }
        return pois;
    }

    /**
     * 根据楼层过滤实体
     */
    public static ArrayList<POI> filterByFloor(List<POI> pois, int curFloor) {
        // Null on empty input, and an empty list when no POI is on curFloor.
        ArrayList<POI> filteredPois = null;
        if (!CollectionUtils.isEmpty(pois)) {
            filteredPois = new ArrayList<>();
            for (POI poi : pois) {
                if (poi.getFloorInt() == curFloor) {
                    filteredPois.add(poi);
                }
            }
        }
        return filteredPois;
    }

    /**
     * 返回第一个不在当前楼层的实体所在楼层，没有则返回 1
     */
    public static int findOtherFloor(List<POI> pois, int curFloor) {
        if (!CollectionUtils.isEmpty(pois)) {
            for (POI poi : pois) {
                if (poi.getFloorInt() != curFloor) {
                    return poi.getFloorInt();
                }
            }
        }
        // Also the fallback when every POI is on curFloor, so with curFloor 1 the result can equal
        // curFloor. For example, floors 2, 2, 3 with curFloor 2 give 3.
        return 1;
    }
}
