/*
 * Row showing one food coupon: picture, title, subtitle, price and an optional distance. The
 * constructors inflate the row layout into this view, onFinishInflate looks up the child views,
 * and setData fills them, hiding the whole row for a null model. setData uses the child references
 * found in onFinishInflate.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.HomeFoodTicketModel;

/**
 * 首页餐饮优惠券模块内部的子模块view
 */
public class FoodCouponItemView extends LinearLayout {
    private GalvalioImageView picture;
    private TextView distance;
    private TextView desc;
    private TextView price;
    private TextView title;

    public FoodCouponItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public FoodCouponItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FoodCouponItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root places the layout's views inside this row.
        inflate(context, R.layout.food_coupon_item_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        desc = (TextView) findViewById(R.id.tv_coupon_desc);
        distance = (TextView) findViewById(R.id.tv_coupon_distance);
        picture = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        title = (TextView) findViewById(R.id.tv_coupon_title);
        price = (TextView) findViewById(R.id.tv_coupon_price);
    }

    public void setData(HomeFoodTicketModel mHomeFoodTicketModel) {
        // A null model hides the row instead of leaving the previous data showing.
        if (mHomeFoodTicketModel == null) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // A null or empty distance hides the field; otherwise the text is set and the field is
            // shown again, since an earlier bind may have hidden it.
            if (TextUtils.isEmpty(mHomeFoodTicketModel.getDistance())) {
                distance.setVisibility(GONE);
            } else {
                distance.setText(mHomeFoodTicketModel.getDistance());
                distance.setVisibility(VISIBLE);
            }
            // Puts the fullwidth yen sign (U+FFE5) before the price; for example, a price of 25
            // shows as ￥25.
            price.setText("\uffe5" + mHomeFoodTicketModel.getPrice());
            title.setText(mHomeFoodTicketModel.getTitle());
            desc.setText(mHomeFoodTicketModel.getSubtitle());
            picture.loadImage(mHomeFoodTicketModel.getPic());
        }
    }
}
