/*
 * Turns the type string that comes with each keyword search result into a constant, and then into
 * the view that shows it. getType compares the string with the constants' values one after another
 * and returns DEFAULT when none match. The caller then asks that constant's getTypeView to build a
 * view under the parent from the result's KeyWordSearchDataModel and the current
 * SearchListParamsModel. Each constant delegates to its own SearchTypeViewUtils factory, except
 * DEFAULT and CITY, which return null, so callers must be ready for null.
 */
package com.galvalio.o2o.business.search.type;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.search.click.SearchTypeViewUtils;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;

/**
 * 搜索结果项类型
 */
public enum SearchResourceType {
    
    /**
     * DEFAULT's value is null and getType never compares against it; a null input ends here only
     * because no other branch matches.
     */
    DEFAULT(null) {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return null;
        }
    },
    
    /**
     * 城市
     */
    CITY("city") {
        // CITY is recognised by getType but draws nothing: its view is null, like DEFAULT's.
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return null;
        }
    },
    
    /**
     * 广场
     */
    PLAZA("plaza") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createPlazaView(parent, model, searchModel);
        }
    },
    
    /**
     * 店铺
     */
    STORE("store") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createStoreView(parent, model, searchModel);
        }
    },
    
    /**
     * 品牌
     */
    BRAND("brand") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createBrandView(parent, model, searchModel);
        }
    },
    
    /**
     * 优惠券
     */
    COUPON("coupon") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createCouponView(parent, model, searchModel);
        }
    },
    
    /**
     * 活动
     */
    ACTIVITY("activity") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createActivityView(parent, model, searchModel);
        }
    },
    
    /**
     * 电影
     */
    FILM("film") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createFilmView(parent, model, searchModel);
        }
    },
    
    /**
     * 商品(购物)
     */
    GOODS("goods") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createGoodView(parent, model, searchModel);
        }
    },
    
    /**
     * 商品
     */
    COMMODITY("commodity") {
        // Unlike GOODS, this constant goes to the factory variant with a limit; the two are told
        // apart only by the strings "goods" and "commodity".
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createGoodWithLimitView(parent, model, searchModel);
        }
    },
    
    /**
     * 故事
     */
    CMSNEWS("cmsNews") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createNewsView(parent, model, searchModel);
        }
    },
    
    /**
     *品牌故事
     */
    BRANDNEWS("brandNews") {
        // BRANDNEWS shares createNewsView with CMSNEWS, so both kinds of story get the same view
        // builder and differ only by constant.
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createNewsView(parent, model, searchModel);
        }
    },
    
    /**
     * 限时抢
     */
    FLASHBUY("flashbuy") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createFlashBuyView(parent, model, searchModel);
        }
    },
    
    /**
     * 用户
     */
    USER("user") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createUserView(parent, model, searchModel);
        }
    },
    /**
     * 博客
     */
    BLOG("blog") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createBlogView(parent, model, searchModel);
        }
    },
    
    TOPIC("topic") {
        @Override
        public View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel) {
            return SearchTypeViewUtils.createTopicView(parent, model, searchModel);
        }
    };
    
    
    
    /**
     * The exact, case-sensitive string that getType matches; it is fixed per constant and is null
     * only for DEFAULT.
     */
    private String value;
    
    private SearchResourceType(String value){
        this.value = value;
    }
    
    /**
     * For any constant x other than DEFAULT, getType(x.getValue()) gives x back; DEFAULT gives
     * null, which also maps back to DEFAULT.
     */
    public String getValue() {
        return value;
    }
    
    //根据返回的值来获取类型
    public static SearchResourceType getType(CharSequence value) {
        // Starting at DEFAULT means an unknown, empty or null string maps to a constant whose view
        // is null, rather than throwing.
        SearchResourceType type = DEFAULT;
        // Every value is distinct, so at most one branch can match. For example, "cmsNews" matches
        // CMSNEWS, while "cmsnews" matches nothing and gives DEFAULT.
        if (TextUtils.equals(CITY.value, value)) {
            type = CITY;
        } else if (TextUtils.equals(PLAZA.value, value)) {
            type = PLAZA;
        } else if (TextUtils.equals(STORE.value, value)) {
            type = STORE;
        } else if (TextUtils.equals(BRAND.value, value)) {
            type = BRAND;
        } else if (TextUtils.equals(COUPON.value, value)) {
            type = COUPON;
        } else if (TextUtils.equals(ACTIVITY.value, value)) {
            type = ACTIVITY;
        } else if (TextUtils.equals(FILM.value, value)) {
            type = FILM;
        } else if (TextUtils.equals(GOODS.value, value)) {
            type = GOODS;
        } else if (TextUtils.equals(COMMODITY.value, value)) {
            type = COMMODITY;
        } else if (TextUtils.equals(FLASHBUY.value, value)) {
            type = FLASHBUY;
        } else if (TextUtils.equals(CMSNEWS.value, value)) {
            type = CMSNEWS;
        } else if (TextUtils.equals(BRANDNEWS.value, value)) {
            type = BRANDNEWS;
        } else if(TextUtils.equals(USER.value,value)) {
            type = USER;
        } else if(TextUtils.equals(BLOG.value,value)) {
            type = BLOG;
        } else if(TextUtils.equals(TOPIC.value,value)) {
            type = TOPIC;
        }
        return type;
    }

    /**
     * Each constant supplies its own body here; a new constant also needs a branch in getType, or
     * getType will never return it.
     */
    public abstract View getTypeView(ViewGroup parent, KeyWordSearchDataModel model, SearchListParamsModel searchModel);
}
