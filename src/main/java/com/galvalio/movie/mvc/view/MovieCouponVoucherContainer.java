/*
 * A single coupon or voucher row: a selection icon, voucher type, name, validity date, usage rule
 * and a voucher layout. It is built with newInstance or inflate from movie_coupon_item, binds its
 * six children in onFinishInflate, and getters give them to the code that fills each row.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieCouponVoucherContainer extends RelativeLayout implements ViewProvider{

    public MovieCouponVoucherContainer(Context context) {
        super(context);
    }

    public MovieCouponVoucherContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MovieCouponVoucherContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the same result as inflate.
     */
    public static MovieCouponVoucherContainer newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    /**
     * The cast requires the root of movie_coupon_item to be this class.
     */
    public static MovieCouponVoucherContainer inflate(ViewGroup parent) {
        return (MovieCouponVoucherContainer) ViewInflater.inflate(parent, R.layout.movie_coupon_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These are bound here, so they exist as soon as inflate returns; an instance made with a
        // constructor alone keeps them null.
        selectIcon = (ImageView) findViewById(R.id.iv_select_coupon);
        voucherType = (TextView) findViewById(R.id.tv_voucher_type);
        couponName = (TextView) findViewById(R.id.tv_movie_coupon_name);
        couponDate = (TextView) findViewById(R.id.tv_movie_coupon_date);
        couponRule = (TextView) findViewById(R.id.tv_movie_coupon_rule);
        voucherLayout = (LinearLayout) findViewById(R.id.ll_voucher);
    }

    private ImageView selectIcon;
    private TextView voucherType;
    private TextView couponName;
    private TextView couponDate;
    private TextView couponRule;
    private LinearLayout voucherLayout;

    public ImageView getSelectCoupon(){
        return selectIcon;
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

    /**
     * Returns the LinearLayout itself, so visibility or children set on it show directly in this
     * row.
     */
    public LinearLayout getLl_voucher(){
        return voucherLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
