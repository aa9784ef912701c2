/*
 * Holds a coupon row's image, title, price, hint and date widgets, which are bound by ID after the
 * layout is inflated and handed to callers to fill in. Use the static inflate call, or any other
 * path that inflates the layout, because the plain constructors never trigger the binding.
 */
package com.galvalio.o2o.business.baihuo.view;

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

public class NewCouponItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView couponImage;
    private TextView couponTitle;
    private TextView couponPrice;
    private TextView couponHint;
    private TextView couponDate;

    public NewCouponItemView(Context context) {
        super(context);
    }
    
    public NewCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Casts the inflated root, so the new_coupon_item_view layout must have this class at its
     * root.
     */
    public static NewCouponItemView inflate(ViewGroup parent) {
        return (NewCouponItemView) ViewInflater.inflate(parent, R.layout.new_coupon_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * An ID missing from the layout leaves its field null, and a widget of another type at an ID
     * throws ClassCastException.
     */
    private void bindViews() {
        couponImage = (GalvalioImageView) findViewById(R.id.coupon_image);
        couponTitle = (TextView) findViewById(R.id.coupon_title);
        couponPrice = (TextView) findViewById(R.id.coupon_price);
        couponHint = (TextView) findViewById(R.id.coupon_hint);
        couponDate = (TextView) findViewById(R.id.coupon_date);
    }
    
    /**
     * Returns itself, so the row can be passed wherever a ViewProvider is expected.
     */
    @Override
    public View getView() {
        return this;
    }
    
    public GalvalioImageView getImage() {
        return couponImage;
    }
    
    public TextView getTitle() {
        return couponTitle;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getCouponHint() {
        return couponHint;
    }

    public TextView getCouponDate() {
        return couponDate;
    }
    
}
