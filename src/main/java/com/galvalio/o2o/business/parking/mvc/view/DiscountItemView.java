/*
 * Wraps one discount or voucher row. The static inflate builds it from parking_discount_item, and
 * onFinishInflate then looks up the selection image, five text views and the voucher container by
 * id. Outside code fills and toggles them through the getters, and nothing here sets content.
 * getView hands back the row itself to ViewProvider callers.
 */
package com.galvalio.o2o.business.parking.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.parking.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Discount item whose ids and layout come from com.galvalio.parking.R, not the com.galvalio.o2o.R used
 * by the other item views here.
 */
public class DiscountItemView extends RelativeLayout  implements ViewProvider {

    private ImageView selectCoupon;
    private TextView voucherType;
    private TextView couponName;
    private TextView couponDate;
    private TextView couponRule;
    private LinearLayout voucherLayout;
    private TextView offDayText;
    
    /**
     * When the row is built in code, no XML children are inflated, so onFinishInflate does not run
     * and every getter returns null.
     */
    public DiscountItemView(Context context) {
        super(context);
    }
    
    public DiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DiscountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast throws ClassCastException unless ViewInflater returns a DiscountItemView for
     * parking_discount_item, so the root of that layout has to stay this class.
     */
    public static DiscountItemView inflate(ViewGroup parent){
        return (DiscountItemView) ViewInflater.inflate(parent, R.layout.parking_discount_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups run once per inflation, and an id missing from the layout leaves its field
        // null instead of failing here.
        selectCoupon = (ImageView)findViewById(R.id.iv_select_coupon);
        voucherType = (TextView)findViewById(R.id.tv_voucher_type);
        couponName = (TextView)findViewById(R.id.tv_park_coupon_name);
        couponDate = (TextView)findViewById(R.id.tv_park_coupon_date);
        offDayText = (TextView)findViewById(R.id.tv_park_coupon_off_day);
        couponRule = (TextView)findViewById(R.id.tv_park_coupon_rule);
        voucherLayout = (LinearLayout)findViewById(R.id.ll_voucher);
    }

    public ImageView getSelectCoupon() {
        return selectCoupon;
    }
    
    public TextView getVoucherType(){
        return voucherType;
    }
    
    public TextView getCouponName(){
        return couponName;
    }
    
    public TextView getCouponDate(){
        return couponDate;
    }
    
    public TextView getCouponRule(){
        return couponRule;
    }
    
    public TextView getParkCouponOffDayText(){
        return offDayText;
    }
    
    /**
     * Returns the LinearLayout with id ll_voucher, so callers can add children to it or show and
     * hide it as a group.
     */
    public LinearLayout getLl_voucher(){
        return voucherLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
