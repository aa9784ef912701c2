/*
 * A CardView item for a plaza coupon with an image, name, price and info text. The inflate factory
 * casts the coupon item layout root to this class. After inflation, bindViews caches the four
 * children by id so the getters can expose them to the code that fills them.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaCouponItemView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView price;
    private TextView info;


    public PlazaCouponItemView(Context context) {
        super(context);
    }

    public PlazaCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws ClassCastException if the layout's root is not this class.
     */
    public static PlazaCouponItemView inflate(ViewGroup parent) {
        return (PlazaCouponItemView)ViewInflater.inflate(parent, R.layout.plaza_coupon_item_view);
    }

    /**
     * Only XML inflation triggers this, so instances made with new keep null fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        imageView = (GalvalioImageView)findViewById(R.id.image);
        name = (TextView)findViewById(R.id.tv_name);
        price = (TextView)findViewById(R.id.tv_price);
        info = (TextView)findViewById(R.id.tv_info);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getInfo() {
        return info;
    }

    @Override
    public View getView() {
        return this;
    }
}
