/*
 * Represents one coupon row on the plaza detail page: an image, a description, a sale price and an
 * original price. inflate builds it from its layout under the given parent, onFinishInflate binds
 * the four children, and callers fill them in through the getters.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * 广场详情图片和描述及优惠券列表页条目
 *
 */
public class PlazaCouponsListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView fivImage;
    private TextView tvDes;
    private TextView tvSalePrice;
    private TextView tvOriPrice;
    
    public PlazaCouponsListItemView(Context context) {
        super(context);
    }
    
    public PlazaCouponsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static PlazaCouponsListItemView inflate(ViewGroup parent) {
        // The cast only succeeds if the root of plaza_detail_coupons_item_view is this class;
        // otherwise a ClassCastException is thrown.
        return (PlazaCouponsListItemView)ViewInflater.inflate(parent, R.layout.plaza_detail_coupons_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super so the children are already attached. Instances created through the
        // plain constructors in code never bind, and their getters return null.
        bindViews();
    }
    
    private void bindViews() {
        fivImage = (GalvalioImageView)findViewById(R.id.fiv_image_and_des);
        tvDes = (TextView)findViewById(R.id.tv_des_image_and_des);
        tvSalePrice = (TextView)findViewById(R.id.tv_sale_price_des_image_and_des);
        tvOriPrice = (TextView)findViewById(R.id.tv_ori_price);
    }
    
    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getFivImage() {
        return fivImage;
    }

    public TextView getTvDes() {
        return tvDes;
    }

    public TextView getTvSalePrice() {
        return tvSalePrice;
    }
    
    public TextView getTvOriPrice() {
        return tvOriPrice;
    }

}
