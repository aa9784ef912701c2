/*
 * Classifies stores for the map. getCategoryCode turns a restaurant's status and wait count into
 * one of four MAP_FOOD_TYPE codes used to pick marker icons, and getStoreTypeName turns a numeric
 * store type id into a localized name from resources.
 */
package com.galvalio.location.indoormap.util;

import android.content.Context;

import com.galvalio.location.R;

/**
 * 图标设置，分类
 */

public class StoreTypeHelper {
    /**
     * The codes 1001..1004 are the keys MapIconCache.getTypeIcon switches on, so changing them
     * needs that switch changed too.
     */
    public static final int MAP_FOOD_TYPE_EMPTY = 1004;
    public static final int MAP_FOOD_TYPE_LESS = 1002;
    public static final int MAP_FOOD_TYPE_BUSY = 1003;
    public static final int MAP_FOOD_TYPE_FULL = 1001;


    /**
     * 根据餐厅的状态设置icon样式
     */
    public static int getCategoryCode(int shopStatus, int waitCount) {
        // Default for any status other than 1 or 2.
        int categoryCode = StoreTypeHelper.MAP_FOOD_TYPE_EMPTY;
        if (shopStatus == 1) {
            categoryCode = StoreTypeHelper.MAP_FOOD_TYPE_FULL;
        } else if (shopStatus == 2) {
            // Status 2 splits at a wait of 5: a wait of 5 gives 1002 and 6 gives 1003, and
            // negative counts also fall in the first group.
            if (waitCount <= 5) {
                categoryCode = StoreTypeHelper.MAP_FOOD_TYPE_LESS;
            } else if (waitCount > 5) {
                categoryCode = StoreTypeHelper.MAP_FOOD_TYPE_BUSY;
            } else {
                categoryCode = StoreTypeHelper.MAP_FOOD_TYPE_EMPTY;
            }
        }
        return categoryCode;
    }

    /**
     * 获取大类的名称
     */
    public static String getStoreTypeName(Context context, int storeTypeId) {
        // Needs a non-null context. Ids 1 to 12 each map to a string resource, and 8 shares the
        // default branch, so any unknown id, including 0 or a negative, gets the shopping name.
        String storeTypeName = "";
        switch (storeTypeId) {
            case 2:
                storeTypeName = context.getString(R.string.map_store_type_child);
                break;
            case 5:
                storeTypeName = context.getString(R.string.map_store_type_big_player);
                break;
            case 6:
                storeTypeName = context.getString(R.string.map_store_type_playground);
                break;
            case 3:
                storeTypeName = context.getString(R.string.map_store_type_food);
                break;
            case 10:
                storeTypeName = context.getString(R.string.map_store_type_real_estate);
                break;
            case 11:
                storeTypeName = context.getString(R.string.map_store_type_hotel);
                break;
            case 9:
                storeTypeName = context.getString(R.string.map_store_type_travel);
                break;
            case 4:
                storeTypeName = context.getString(R.string.map_store_type_ktv);
                break;
            case 1:
                storeTypeName = context.getString(R.string.map_store_type_film);
                break;
            case 12:
                storeTypeName = context.getString(R.string.map_store_type_plaza_store);
                break;
            case 7:
                storeTypeName = context.getString(R.string.map_store_type_show);
                break;
            case 8:
            default:
                storeTypeName = context.getString(R.string.map_store_type_shopping);
                break;

        }
        return storeTypeName;
    }
}
