/*
 * A row view for food search results that binds its child views once after inflation and hands
 * each one out through a getter. It holds no data and has no binding logic, so callers fill the
 * icon, title, rating, category, floor, distance, price and coupon views themselves.
 * FoodQueueListItemView builds on these bindings by calling this onFinishInflate through super
 * before adding its own lookups.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FoodSearchListItemView extends LinearLayout implements ViewProvider {

    private GalvalioAnimImageView icon; // 图标
    private TextView titleView; // 标题
    private LinearLayout couponContainer; // 图标优惠券父容器
    private CommonRatingBar ratingBar; // 评级
    private TextView categoryView; // 分类
    private TextView floorView; // 楼层
    private TextView distanceView; // 距离
    private TextView priceView; // 价格
    private LinearLayout couponLayout; // 优惠券布局
    /**
     * The child with id coupons_divider, handed out as a plain View.
     */
    private View couponsDivider;

    /**
     * The only constructor takes attributes, so rows are made by inflating a layout rather than
     * built in code.
     */
    public FoodSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FoodSearchListItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_search_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every getter below returns null until these lookups have run, and also for any id the
        // inflated layout does not contain.
        icon = (GalvalioAnimImageView)findViewById(R.id.iv_icon);
        titleView = (TextView)findViewById(R.id.title);
        couponContainer = (LinearLayout)findViewById(R.id.layout_coupon);
        ratingBar = (CommonRatingBar)findViewById(R.id.rating_total);
        categoryView = (TextView)findViewById(R.id.tv_category);
        floorView = (TextView)findViewById(R.id.tv_floor);
        distanceView = (TextView)findViewById(R.id.tv_distance);
        priceView = (TextView)findViewById(R.id.tv_price);
        couponLayout = (LinearLayout)findViewById(R.id.ll_coupons);
        couponsDivider = findViewById(R.id.coupons_divider);
    }

    /**
     * 优惠券布局
     * 
     * @return LinearLayout
     */
    public LinearLayout getCouponLayout() {
        // The ll_coupons child, separate from the icon coupon container returned by
        // getCouponContainer.
        return couponLayout;
    }

    /**
     * 获取图标优惠券父容器
     * 
     * @return 父容器
     */
    public LinearLayout getCouponContainer() {
        return couponContainer;
    }

    /**
     * 图标
     * 
     * @return GalvalioAnimImageView
     */
    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getCategoryView() {
        return categoryView;
    }

    public TextView getFloorView() {
        return floorView;
    }

    public TextView getDistanceView() {
        return distanceView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public View getCouponsDivider() {
        return couponsDivider;
    }

    @Override
    public View getView() {
        return this;
    }
}
