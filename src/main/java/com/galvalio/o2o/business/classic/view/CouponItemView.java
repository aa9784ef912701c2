/*
 * Coupon tile. The constructor inflates an internal layout into the view itself; onFinishInflate
 * then finds the image, title and price views and attaches a click listener that reads productId
 * and position.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 优惠券条目
 */
public class CouponItemView extends LinearLayout {

    private GalvalioImageView imageView;
    private TextView titleView;
    private TextView newPrice;
    private TextView oldPrice;
    /**
     * Package-private so CouponItemViewClickListener can read it when opening the coupon page.
     */
    String productId;
    /**
     * Only values 0 to 3 produce a statistics event in the listener; the default -1 produces none.
     */
    int position = -1;              //点击统计用的位置
    /**
     * One listener per view, holding this view as its owner.
     */
    private OnClickListener clickListener = new CouponItemViewClickListener(this);

    public CouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflate = LayoutInflater.from(context);
        inflate.inflate(R.layout.item_view_style_coupon_internal, this);
    }

    public CouponItemView(Context context) {
        this(context, null);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static CouponItemView create(Context context) {
        // The outer layout declares this class, so inflating it runs onFinishInflate; constructing
        // the view directly does not, which leaves the child fields null and sets no click
        // listener.
        return (CouponItemView) ViewInflater.inflate(context, R.layout.item_view_style_coupon);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imageView = (GalvalioImageView) findViewById(R.id.fiv_image_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        newPrice = (TextView) findViewById(R.id.tv_new_price);
        oldPrice = (TextView) findViewById(R.id.tv_old_price);

        setOnClickListener(clickListener);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getNewPrice() {
        return newPrice;
    }

    public TextView getOldPrice() {
        return oldPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
