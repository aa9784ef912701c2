/*
 * A FrameLayout item for a plaza coupon activity, showing an image, title, description, time, a
 * time label and a join text. The inflate factory casts the coupon activity item layout root to
 * this class. onFinishInflate then caches the six children by id, and the getters hand them to the
 * caller that binds data.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaCouponActivityItemView extends FrameLayout implements ViewProvider {

    private GalvalioImageView image;

    private TextView title;

    private TextView describe;

    private TextView time;

    private TextView timeLabel;

    private TextView join;

    public PlazaCouponActivityItemView(Context context) {
        super(context);
    }

    public PlazaCouponActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaCouponActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout's root element must be this class, or the cast throws ClassCastException.
     */
    public static PlazaCouponActivityItemView inflate(ViewGroup parent) {
        return (PlazaCouponActivityItemView) ViewInflater.inflate(parent, R.layout.plaza_detail_coupon_activity_item);
    }

    /**
     * Not called for instances created with new, which leaves all six fields null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Shares four ids with PlazaCouponActivityItemViewV1. The time label and join ids are looked
     * up only here, so a layout lacking them yields null from those getters.
     */
    private void bindViews() {
        image = (GalvalioImageView) findViewById(R.id.coupon_activity_image);
        time = (TextView) findViewById(R.id.coupon_activity_time);
        timeLabel = (TextView) findViewById(R.id.coupon_activity_time_label);
        title = (TextView) findViewById(R.id.coupon_activity_title);
        describe = (TextView) findViewById(R.id.coupon_activity_des);
        join = (TextView) findViewById(R.id.coupon_activity_join);
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescribe() {
        return describe;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getTimeLabel() {
        return timeLabel;
    }

    public TextView getJoin() {
        return join;
    }

    @Override
    public View getView() {
        return this;
    }
}
