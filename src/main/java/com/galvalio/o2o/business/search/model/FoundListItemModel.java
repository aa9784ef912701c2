/*
 * Holds one page of found-list results: page, tab and total numbers kept as strings, plus separate
 * lists of discount, store, life and film items.
 */
package com.galvalio.o2o.business.search.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoundListItemModel implements BaseModel,Serializable{
    /**
     * Parses the string. Null or empty gives 0. Text that is not a whole number in int range, such
     * as "abc" or "3000000000", throws inside the try, prints the stack trace and also gives 0. So
     * "12" gives 12, but a failure cannot be told apart from a real 0. getTab and getTotal follow
     * the same steps.
     */
    public int getPage() {
        try {
            if(!TextUtils.isEmpty(page)) return Integer.valueOf(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    public int getTab() {
        try {
            if(!TextUtils.isEmpty(tab)) return Integer.valueOf(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    public int getTotal() {
        try {
            if(!TextUtils.isEmpty(total)) return Integer.valueOf(total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The list getters return the fields directly, so each may be null. Their names differ from
     * the fields, as with couponList behind getDiscountItemList.
     */
    public List<DiscountItemModel> getDiscountItemList() {
        return couponList;
    }

    public List<GoodstoreItemModel> getStoreItemList() {
        return storeList;
    }

    public List<GoodlifeItemModel> getLifeItemList() {
        return activityList;
    }
    
    public List<GoodFilmItemModel> getFilmItemList() { return filmList; }
    
    private String page;
    private String tab;
    private String total;
    private List<DiscountItemModel> couponList;
    private List<GoodstoreItemModel> storeList;
    private List<GoodlifeItemModel> activityList;
    private List<GoodFilmItemModel> filmList;
}
