package com.galvalio.o2o.business.home.type;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.home.modelview.FindCouponActivityListView;
import com.galvalio.o2o.business.home.modelview.FindCouponListView;
import com.galvalio.o2o.business.home.modelview.FindGoodsListView;
import com.galvalio.o2o.business.home.modelview.StoreMovieCinemaListView;
import com.galvalio.o2o.business.home.modelview.StoreShoppingListView;
import com.galvalio.o2o.business.home.modelview.StoreSquareListView;

/**
 * 首页Tab列表的种类：tag 即 StoreViewUtils.getTabTag 的结果，决定创建哪种列表视图
 */
public enum HomeTabFunctionType {
    STORE_DEFAULT("Store-Default"),
    STORE_SQUARE("Store-Square"),
    STORE_MOVIE("Store-Movie"),
    GOODS_DEFAULT("Goods-Default"),
    GOODS_FLASHBUY("Goods-Flashbuy"),
    DISCOUNT_DEFAULT("Discount-Default"),
    DISCOUNT_COUPON("Discount-Coupon"),
    DISCOUNT_ACTIVITY("Discount-Activity"),
    /** 未知的tag，不创建视图 */
    NONE("");

    private final String tag;

    HomeTabFunctionType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Never null: an unknown or null tag gives NONE.
     */
    public static HomeTabFunctionType getType(String tag) {
        if (tag != null) {
            for (HomeTabFunctionType type : values()) {
                if (type != NONE && type.tag.equals(tag)) {
                    return type;
                }
            }
        }
        return NONE;
    }

    /**
     * 创建该种类的列表视图，NONE 返回 null
     */
    public View createListView(Context context) {
        switch (this) {
            case STORE_DEFAULT:
                return new StoreShoppingListView(context);
            case STORE_SQUARE:
                return new StoreSquareListView(context);
            case STORE_MOVIE:
                return new StoreMovieCinemaListView(context);
            case GOODS_DEFAULT:
            case GOODS_FLASHBUY:
                return new FindGoodsListView(context);
            case DISCOUNT_DEFAULT:
            case DISCOUNT_COUPON:
                return new FindCouponListView(context);
            case DISCOUNT_ACTIVITY:
                return new FindCouponActivityListView(context);
            default:
                return null;
        }
    }
}
