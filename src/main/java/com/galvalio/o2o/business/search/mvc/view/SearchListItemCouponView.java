/*
 * A row for a coupon search result. inflate builds it under a parent, and onFinishInflate caches
 * an animated icon, five text views and a coupon tag image. Getters let binding code set the
 * title, subtitle, plaza name, received count, distance and tag, and getView returns the row
 * itself for ViewProvider.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Coupon result row. Its layout and ids come from com.galvalio.o2ocommon.R rather than
 * com.galvalio.o2o.R, so they belong to that resource set.
 */
public class SearchListItemCouponView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, subtitleView, plazaNameView, alreadyReceiveNumView, distanceView;
    private ImageView couponTag;

    public SearchListItemCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only when the root of search_list_item_coupon_view is this class.
     */
    public static SearchListItemCouponView inflate(ViewGroup parent) {
        return (SearchListItemCouponView) ViewInflater.inflate(parent, R.layout.search_list_item_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        plazaNameView = (TextView) findViewById(R.id.tv_plaza_name);
        alreadyReceiveNumView = (TextView) findViewById(R.id.tv_already_receive_num);
        distanceView = (TextView) findViewById(R.id.tv_plaza_distance);
        couponTag = (ImageView) findViewById(R.id.iv_coupon_tag);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getPlazaNameView() {
        return plazaNameView;
    }

    public TextView getAlreadyReceiveNumView() {
        return alreadyReceiveNumView;
    }

    public ImageView getCouponTag() {
        return couponTag;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This getter returns the view found under tv_plaza_distance in onFinishInflate, like the
     * other getters.
     */
    public TextView getDistanceView() {
        return distanceView;
    }
}
