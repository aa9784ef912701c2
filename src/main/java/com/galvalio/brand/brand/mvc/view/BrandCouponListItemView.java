/*
 * Coupon list row that, once its layout is inflated, keeps handles to its image, title, price,
 * validity, amount and status child views so that a binder can fill them without repeated lookups.
 * The static inflate builds the row from brand_coupon_list_item_view and casts the result, so the
 * root of that layout must be this class. Every getter returns a field set in onFinishInflate, so
 * the getters only give usable views after inflation has finished. The class keeps no other state,
 * and getView hands the row itself to the MVC layer.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌逛列表中每个Item的视图
 */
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
    
    private LinearLayout couponStatusLayout;
    private TextView moneyView;
    private RelativeLayout middleContainerLayout;
    
    /**
     * Only the XML constructor exists, so the row has to be created by inflation, and inflation is
     * what makes onFinishInflate fill the fields.
     */
    public BrandCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Depends on ViewInflater returning the root of the layout; if that root is a different view
     * type, the cast throws ClassCastException.
     */
    public static BrandCouponListItemView inflate(ViewGroup parent){
        return (BrandCouponListItemView) ViewInflater.inflate(parent, R.layout.brand_coupon_list_item_view);
    }

    /**
     * Runs after the framework has inflated all children. Each findViewById returns null for an id
     * that is missing from the layout, and the matching getter would then return null.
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
        
        couponStatusLayout = (LinearLayout) findViewById(R.id.coupon_status_layout);
        moneyView = (TextView) findViewById(R.id.money);
        middleContainerLayout = (RelativeLayout) findViewById(R.id.middle_container_layout);
    }

    public GalvalioImageView getIcon() {
        return icon;
    }
    
    public TextView getTitleView() {
        return titleView;
    }
    
    public TextView getSubTitleView() {
        return subTitleView;
    }
    
    public TextView getBuy() {
        return buy;
    }

    public TextView getCouponAmount() {
        return couponAmount;
    }
    
    public TextView getFinalPrice() {
        return finalPrice;
    }
    
    public TextView getOriginalPrice() {
        return originalPrice;
    }
    
    public TextView getValidDate() {
        return validDate;
    }
    
    public TextView getLastDiv() {
        return lastDiv;
    }
    
	@Override
	public View getView() {
		return this;
	}

    public LinearLayout getCouponStatusLayout() {
        return couponStatusLayout;
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public RelativeLayout getMiddleContainerLayout() {
        return middleContainerLayout;
    }
}
