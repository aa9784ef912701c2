/*
 * List item view for a coupon entry: after inflation it finds the image and five text views
 * (title, time, number got, plaza, distance) by id and exposes them through getters for a
 * presenter to fill. It reuses the activities_ ids for the shared fields, so its layout has to
 * declare those ids alongside coupon_got; a getter returns null before inflation or when its id is
 * absent.
 */
package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class CouponListItemView extends RelativeLayout implements BaseView{
    
    private GalvalioImageView img;
    
    private TextView titleTv;
    
    private TextView timeTv;
    
    private TextView gotNumTv;
    
    private TextView plazaTv;
    
    private TextView distanceTv;
    
    public CouponListItemView(Context context) {
        super(context);
    }

    public CouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CouponListItemView(Context context, AttributeSet attrs, int defStyle,int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups wait until the children are inflated; a constructor would find nothing.
        initViews();
    }

    private void initViews() {
        img =(GalvalioImageView) findViewById(R.id.activities_img);
        titleTv = (TextView) findViewById(R.id.activities_title);
        timeTv = (TextView) findViewById(R.id.activities_time);
        gotNumTv = (TextView) findViewById(R.id.coupon_got);
        plazaTv = (TextView) findViewById(R.id.activities_plaza);
        distanceTv = (TextView) findViewById(R.id.distance);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getImg() {
        return img;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    /**
     * Named getGotNum, unlike the field and the other getters, yet it returns the TextView rather
     * than a number.
     */
    public TextView getGotNum() {
        return gotNumTv;
    }

    public TextView getPlazaTv() {
        return plazaTv;
    }

    public TextView getDistanceTv() {
        return distanceTv;
    }

}
