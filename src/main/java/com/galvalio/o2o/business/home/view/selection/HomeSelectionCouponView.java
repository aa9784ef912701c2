/*
 * Coupon tile for the home selection feed, holding a picture, a title, a tag and a
 * participant-count text. It is created by inflating its layout, and onFinishInflate caches the
 * four child views. The getters return those cached views so callers can fill them directly,
 * because this class sets no content itself.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class HomeSelectionCouponView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView couponPic;
    private TextView couponTitle;
    private TextView couponTag;
    private TextView couponInvolveNum;

    public HomeSelectionCouponView(Context context) {
        super(context);
    }

    public HomeSelectionCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast needs the layout's root element to be this class.
     */
    public static HomeSelectionCouponView inflate(Context context) {
        return (HomeSelectionCouponView) ViewInflater.inflate(context, R.layout.home_selection_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters return null until this has run, for example on an instance created with new
        // rather than inflated.
        bindViews();
    }

    private void bindViews() {

        couponPic = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponTitle = (TextView) findViewById(R.id.tv_coupon_title);
        couponInvolveNum = (TextView) findViewById(R.id.tv_coupon_involve_num);
        couponTag = (TextView) findViewById(R.id.tv_coupon_tag);
    }
    /**
     * Returns the cached child, or null if binding has not happened yet or the layout has no view
     * with that id.
     */
    public GalvalioImageView getcouponPicView(){
        return couponPic;
    }
    public TextView getcouponTitleView(){
        return couponTitle;
    }
    public TextView getcouponTagView(){
        return couponTag;
    }
    public TextView getcouponInvolveNumView(){
        return couponInvolveNum;
    }

    @Override
    public View getView() {
        return this;
    }

}
