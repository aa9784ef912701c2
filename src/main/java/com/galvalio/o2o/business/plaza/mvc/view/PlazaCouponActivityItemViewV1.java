/*
 * A FrameLayout coupon activity item with an image, title, description and time, inflated from the
 * v1 coupon activity layout. It looks up the same four ids as PlazaCouponActivityItemView but has
 * no time label or join view. The inflate factory casts the layout root to this class, and
 * onFinishInflate caches the children for the getters.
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

public class PlazaCouponActivityItemViewV1 extends FrameLayout implements ViewProvider {

    private GalvalioImageView image;

    private TextView title;

    private TextView describe;

    private TextView time;

    public PlazaCouponActivityItemViewV1(Context context) {
        super(context);
    }

    public PlazaCouponActivityItemViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaCouponActivityItemViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The v1 layout's root must be this class for the cast to succeed.
     */
    public static PlazaCouponActivityItemViewV1 inflate(ViewGroup parent) {
        return (PlazaCouponActivityItemViewV1) ViewInflater.inflate(parent, R.layout.plaza_detail_coupon_activity_item_v1);
    }

    /**
     * Runs only after XML inflation; with the plain constructors alone, the getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        image = (GalvalioImageView) findViewById(R.id.coupon_activity_image);
        time = (TextView) findViewById(R.id.coupon_activity_time);
        title = (TextView) findViewById(R.id.coupon_activity_title);
        describe = (TextView) findViewById(R.id.coupon_activity_des);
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

    @Override
    public View getView() {
        return this;
    }
}
