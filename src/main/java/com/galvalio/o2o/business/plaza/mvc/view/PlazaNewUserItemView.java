/*
 * Item cell for the new-user deal list. Once inflation finishes, it looks up its image and three
 * text views and sizes the image from the shared item width. It then exposes the children through
 * getters so a caller can bind a title, a sale price and an original price. Each getter returns
 * null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.helper.DimensionUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 新人特惠 对应itemView 控件
 */
public class PlazaNewUserItemView extends LinearLayout {

    private GalvalioImageView picture;

    private TextView titleView;

    private TextView salePrice;

    private TextView originalPrice;
    public PlazaNewUserItemView(Context context) {
        super(context);
    }

    public PlazaNewUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaNewUserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The inflated root is cast to this class, so the root element of plaza_new_user_item_view
     * must be a PlazaNewUserItemView, or a ClassCastException follows.
     */
    public static PlazaNewUserItemView inflate(ViewGroup parent) {
        return (PlazaNewUserItemView) ViewInflater.inflate(parent, R.layout.plaza_new_user_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The image must be found before its layout params are read below. A layout without
        // fiv_image would fail there with a NullPointerException.
        this.picture = (GalvalioImageView) findViewById(R.id.fiv_image);
        // 图片宽度为三分之一宽度的五分之四
        ViewGroup.LayoutParams params = picture.getLayoutParams();
        // Integer division runs left to right and truncates at each step. For an item width of
        // 301: 301 / 3 = 100, then × 4 = 400, then 400 / 5 = 80 pixels. A width of 300 gives the
        // same 80.
        int width = DimensionUtils.getItemWidth(getContext()) / 3 * 4;
        params.width = width/5;
        picture.setLayoutParams(params);

        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.salePrice = (TextView) findViewById(R.id.tv_sale_price);
        this.originalPrice = (TextView) findViewById(R.id.tv_origin_price);
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

}
