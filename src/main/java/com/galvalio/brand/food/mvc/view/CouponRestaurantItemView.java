/*
 * Shows one coupon offer for a store: picture, coupon name, current price, struck-through old
 * price and sale count. onFinishInflate looks up the five children by id and styles the old price
 * once. The getters then let a controller fill the text and image.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 提货券普通店铺信息
 */
public class CouponRestaurantItemView extends RelativeLayout implements ViewProvider {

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

        storePic = (GalvalioImageView) findViewById(R.id.iv_cate_top);
        couponName = (TextView) findViewById(R.id.tv_cate_top_coupon);
        couponCurPrice = (TextView) findViewById(R.id.tv_cate_top_cur_price);
        // couponOldPrice is dereferenced right after these lookups, so its id must be present in
        // the layout or onFinishInflate throws NullPointerException.
        couponOldPrice = (TextView) findViewById(R.id.tv_cate_top_old_price);
        couponSaleCount = (TextView) findViewById(R.id.tv_cate_top_sale_count);

        couponOldPrice.getPaint().setColor(getResources().getColor(R.color.c4));
        // setFlags replaces every existing paint flag rather than adding to them, so anti-aliasing
        // is set again beside the strike-through; without ANTI_ALIAS_FLAG the text would be drawn
        // with jagged edges.
        couponOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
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
