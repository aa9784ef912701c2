/*
 * Binds the five text views of one parking coupon row built from parking_coupon_list_item. inflate
 * creates the row, Android calls onFinishInflate, and bindViews stores each view by id so that
 * callers can set name, date, rule, voucher type and off-day text through the getters. The date,
 * rule and off-day ids have the same names as in DiscountItemView, but they resolve through
 * com.galvalio.o2o.R.
 */
package com.galvalio.o2o.business.parking.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ParkingCouponListItemView extends RelativeLayout implements ViewProvider {

    private TextView parkCouponName;
    private TextView parkCouponDate;
    private TextView parkCouponRule;
    private TextView parkVoucherType;
    private TextView parkCouponOffDay;
    
    public ParkingCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    /**
     * The name view uses id park_coupon_name, not tv_park_coupon_name, and any id the layout lacks
     * leaves its field null.
     */
    private void bindViews(){
        parkCouponName = (TextView) findViewById(R.id.park_coupon_name);
        parkCouponDate = (TextView) findViewById(R.id.tv_park_coupon_date);
        parkCouponRule = (TextView) findViewById(R.id.tv_park_coupon_rule);
        parkVoucherType = (TextView) findViewById(R.id.tv_park_voucher_type);
        parkCouponOffDay = (TextView) findViewById(R.id.tv_park_coupon_off_day);
    }
    
    /**
     * The cast throws ClassCastException unless ViewInflater returns this class for
     * parking_coupon_list_item.
     */
    public static ParkingCouponListItemView inflate(ViewGroup parent){
        return (ParkingCouponListItemView) ViewInflater.inflate(parent, R.layout.parking_coupon_list_item);
    }
    
    public TextView getParkCounponNameText(){
        return parkCouponName;
    }
    
    public TextView getParkCouponDateText(){
        return parkCouponDate;
    }
    
    public TextView getParkCouponRuleText(){
        return parkCouponRule;
    }
    
    /**
     * Returns the view bound to R.id.tv_park_voucher_type.
     */
    public TextView getParkCouponTypeText(){
        return parkVoucherType;
    }
    
    public TextView getParkCouponOffDayText(){
        return parkCouponOffDay;
    }
}
