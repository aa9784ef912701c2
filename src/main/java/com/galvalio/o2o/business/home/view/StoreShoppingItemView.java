/*
 * Store row in a recommendation list. It only holds child views: onFinishInflate finds each one by
 * id, and getters hand them to whatever binds the store data, so nothing here reads or formats
 * data itself. The fields stay null unless the view comes from layout_store_shopping_item, for
 * example through inflate.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页-逛街-推荐列表项
 *
 */
public class StoreShoppingItemView extends RelativeLayout implements ViewProvider{

    //店铺图片
    private GalvalioImageView storePic;
    //店铺名称
    private TextView storeTitle;
    //店铺位置(位于）
    private TextView storeLocation;
    //打分
    private CommonRatingBar ratingBar;
    //均价
    private TextView average;
    //热门品牌、折扣店...
    private TextView storeType;
    /**
     * Separator from view_divider, returned as a plain View by getDivider.
     */
    private View divider;
    //推荐店铺
    private ImageView recommendIcon;
    //商圈名称
    private TextView busiDistrictName;
    
    //商品、优惠券列表
    private LinearLayout iconLayout;

    /**
     * Container for coupon entries, separate from iconLayout; filling it is left to the caller.
     */
    private LinearLayout couponLayout;
    
    public StoreShoppingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoreShoppingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreShoppingItemView(Context context) {
        super(context);
    }
    
    /**
     * The cast holds only while that layout's root element is this class.
     */
    public static StoreShoppingItemView inflate(ViewGroup parent) {
        return (StoreShoppingItemView) ViewInflater.inflate(parent, R.layout.layout_store_shopping_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup searches this view's subtree; a missing id leaves that field null and a
        // wrong widget type throws ClassCastException here.
        ratingBar = (CommonRatingBar) findViewById(R.id.store_rating);
        recommendIcon = (ImageView) findViewById(R.id.iv_recommend);
        storePic = (GalvalioImageView) findViewById(R.id.iv_store_pic);
        storeTitle = (TextView) findViewById(R.id.tv_store_name);
        iconLayout = (LinearLayout) findViewById(R.id.ll_icon_container);
        storeLocation = (TextView) findViewById(R.id.tv_store_location);
        average = (TextView) findViewById(R.id.tv_average);
        storeType = (TextView) findViewById(R.id.tv_store_type);
        busiDistrictName = (TextView) findViewById(R.id.tv_store_busi_district_name);
        divider = findViewById(R.id.view_divider);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupons);
    }
    public GalvalioImageView getStorePic() {
        return storePic;
    }
    public TextView getStoreTitle() {
        return storeTitle;
    }
    public LinearLayout getIconLayout() {
        return iconLayout;
    }
    public TextView getStoreLocation() {
        return storeLocation;
    }
    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }
    public TextView getAvarage() {
        return average;
    }
    public TextView getStoreType() {
        return storeType;
    }
    public View getDivider() {
        return divider;
    }
    public ImageView getRecommendIcon() {
        return recommendIcon;
    }
    public TextView getBusiDistrictName() {
        return busiDistrictName;
    }
    /**
     * Returns itself so a ViewProvider consumer can add this row directly.
     */
    @Override
    public View getView() {
        return this;
    }
    public LinearLayout getCouponLayout() {
        return couponLayout;
    }
}
