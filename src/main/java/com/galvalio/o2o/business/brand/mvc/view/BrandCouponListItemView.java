/*
 * Wraps one coupon list row and looks up nine child views once after XML inflation: icon, title,
 * subtitle, final and original price, buy action, valid date, coupon amount and a last TextView.
 * It binds no data itself; callers take each view from its getter and fill or hide it. Only the
 * attribute-set constructor exists, so instances come from layout inflation, as inflate(parent)
 * does, and cannot be made with just a Context.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandCouponListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView icon;

    private TextView titleView;

    private TextView subTitleView;

    private TextView finalPrice;

    private TextView originalPrice;

    private TextView buy;

    private TextView validDate;

    private TextView couponAmount;
    
    private TextView lastDiv;


    public BrandCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static BrandCouponListItemView inflate(ViewGroup parent) {
        // The inflated root must be this class, or the cast throws ClassCastException.
        return (BrandCouponListItemView) ViewInflater.inflate(parent, R.layout.brand_coupon_list_item_view);
    }

    /**
     * Every lookup except the icon casts to TextView. If an id is missing from the layout,
     * findViewById returns null and that getter returns null too.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_subtitle);
        finalPrice = (TextView) findViewById(R.id.tv_final_price);
        originalPrice = (TextView) findViewById(R.id.tv_original_price);
        buy = (TextView) findViewById(R.id.tv_buy);
        validDate = (TextView) findViewById(R.id.tv_valid_date);
        couponAmount = (TextView) findViewById(R.id.tv_coupon_amount);
        lastDiv = (TextView) findViewById(R.id.tv_last_div);
    }

    /**
     * get icon
     */
    public GalvalioImageView getIcon() {
        return icon;
    }

    /**
     * get title view
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * get sub title view
     */
    public TextView getSubTitleView() {
        return subTitleView;
    }

    /**
     * get consume button
     */
    public TextView getBuy() {
        return buy;
    }

    /**
     * get coupon amount
     */
    public TextView getCouponAmount() {
        return couponAmount;
    }

    /**
     * get final price view
     */
    public TextView getFinalPrice() {
        return finalPrice;
    }

    /**
     * get original price view
     */
    public TextView getOriginalPrice() {
        return originalPrice;
    }

    /**
     * get valid date
     */
    public TextView getValidDate() {
        return validDate;
    }
    
    /**
     * get last div
     */
    public TextView getLastDiv() {
        return lastDiv;
    }
}
