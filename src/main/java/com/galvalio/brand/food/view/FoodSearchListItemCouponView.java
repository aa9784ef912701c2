/*
 * A list-item view for an activity or promotion entry that exposes its inner widgets so another
 * class can fill them. onFinishInflate resolves the icon, the text fields and the tag image once
 * by id into private fields. The getters return those same instances, and nothing here sets any
 * content.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;

/**
 * 活动或促销
 * 
 */
public class FoodSearchListItemCouponView extends RelativeLayout implements ViewProvider {

    private GalvalioAnimImageView icon;
    private TextView title;
    private TextView subtitle;
    private TextView plazaName;
    private TextView alreadyReceiveNum;
    private TextView distance;
    private ImageView couponTag;

    /**
     * This is the only constructor, so instances come from a layout. Every field is null until
     * onFinishInflate runs.
     */
    public FoodSearchListItemCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // iv_icon is cast to GalvalioAnimImageView, so that view in the layout must be of this
        // type or inflation throws ClassCastException.
        this.icon = (GalvalioAnimImageView) this.findViewById(R.id.iv_icon);
        this.title = (TextView) this.findViewById(R.id.tv_title);
        this.subtitle = (TextView) this.findViewById(R.id.tv_subtitle);
        this.plazaName = (TextView) this.findViewById(R.id.tv_plaza_name);
        this.alreadyReceiveNum = (TextView) this.findViewById(R.id.tv_already_receive_num);
        this.distance = (TextView) this.findViewById(R.id.tv_plaza_distance);
        this.couponTag = (ImageView) this.findViewById(R.id.iv_coupon_tag);
    }

    /**
     * All getters return null if they are called before inflation finishes.
     */
    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getSubtitleView() {
        return subtitle;
    }

    public TextView getPlazaNameView() {
        return plazaName;
    }

    public TextView getAlreadyReceiveNumView() {
        return alreadyReceiveNum;
    }

    public ImageView getCouponTag() {
        return couponTag;
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getDistanceView() {
        return distance;
    }
}
