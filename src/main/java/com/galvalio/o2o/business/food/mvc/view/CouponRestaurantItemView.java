/*
 * Item view for the coupon-grab list. It finds a picture and four text fields in its layout
 * (coupon name, current price, old price and sales count) and exposes them for a presenter to
 * fill. On inflation it also styles the old-price text with a strike-through, so any price set
 * there later shows crossed out.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;

/**
 * 抢优惠列表itemview
 * 
 */
public class CouponRestaurantItemView extends RelativeLayout implements HasView {

    private GalvalioImageView storePic;
    private TextView couponName;
    private TextView couponCurPrice;
    private TextView couponOldPrice;
    private TextView couponSaleCount;

    public CouponRestaurantItemView(Context context) {
        super(context);
    }

    public CouponRestaurantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once layout inflation has finished. Before onFinishInflate runs, or
        // for a view built in code, every getter returns null.
        storePic = (GalvalioImageView) findViewById(R.id.iv_cate_top);
        couponName = (TextView) findViewById(R.id.tv_cate_top_coupon);
        couponCurPrice = (TextView) findViewById(R.id.tv_cate_top_cur_price);
        couponOldPrice = (TextView) findViewById(R.id.tv_cate_top_old_price);
        couponSaleCount = (TextView) findViewById(R.id.tv_cate_top_sale_count);

        // 给商品的原价添加删除线
        couponOldPrice.getPaint().setColor(getResources().getColor(R.color.c4));
        // setFlags replaces the whole flag set rather than adding to it, which is why
        // ANTI_ALIAS_FLAG is combined in here; leaving it out would turn antialiasing off for this
        // text.
        couponOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public GalvalioImageView getStorePic() {
        return storePic;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponCurPrice() {
        return couponCurPrice;
    }

    public TextView getCouponOldPrice() {
        return couponOldPrice;
    }

    public TextView getCouponSaleCount() {
        return couponSaleCount;
    }

    @Override
    public View getView() {
        return this;
    }

}
