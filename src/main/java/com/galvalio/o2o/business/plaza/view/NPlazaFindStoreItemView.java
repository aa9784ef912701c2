/*
 * Acts as a holder for one store row in the plaza find-store list. inflate builds it from its
 * layout, onFinishInflate looks up the child views once, and the getters hand those views to
 * whichever code binds the store data. The row holds no data of its own, and getView returns the
 * row itself.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Custom View Definition:  商圈找店条目
 * 
 */
public class NPlazaFindStoreItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView storePic;
    private TextView storeTitle;
    private GalvalioImageView storeIcon;
    private TextView averageText;
    private TextView storeType;
    private CommonRatingBar ratingBar;
    private TextView storeFloor;
    private View divider;
    private LinearLayout couponLayout;
    public NPlazaFindStoreItemView(Context context) {
        super(context);
    }

    public NPlazaFindStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NPlazaFindStoreItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static NPlazaFindStoreItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root to be NPlazaFindStoreItemView; any other root throws
        // ClassCastException.
        return (NPlazaFindStoreItemView) ViewInflater.inflate(parent, R.layout.layout_plaza_find_store_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every field is set only here, so a row built in code without this layout keeps null
        // fields and its getters return null.
        bindViews();
    }

    private void bindViews() {
        ratingBar = (CommonRatingBar)findViewById(R.id.store_rating);
        storePic = (GalvalioImageView) findViewById(R.id.iv_store_pic);
        storeTitle = (TextView) findViewById(R.id.tv_store_name);
        storeIcon = (GalvalioImageView) findViewById(R.id.iv_store_icon);
        averageText = (TextView)findViewById(R.id.tv_average);
        storeType = (TextView) findViewById(R.id.tv_store_type);
        storeFloor = (TextView) findViewById(R.id.tv_store_floor);
        divider = findViewById(R.id.view_divider);
        // The coupon container is exposed as a LinearLayout so callers can add coupon views into
        // it.
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupons);
    }
    
    public GalvalioImageView getStorePic() { return storePic; }
    
    public TextView getStoreTitle() {
        return storeTitle;
    }
    
    public GalvalioImageView getStoreIcon() {
        return storeIcon;
    }
    
    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }
    
    /**
     * getAvarage returns the average text view bound from tv_average.
     */
    public TextView getAvarage() {
        return averageText;
    }
    
    public TextView getStoreType() {return storeType;}
    
    public View getDivider() {
        return divider;
    }
    
    public TextView getStoreFloor() {return storeFloor;}

    public LinearLayout getCouponLayout() { return couponLayout; }

    @Override
    public View getView() {
        return this;
    }
}
