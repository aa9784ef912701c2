/*
 * One store row for a brand, showing a name, a store icon, the distance, a phone number, a
 * discount list with a more view, and the store and distance blocks. The static inflate builds it,
 * onFinishInflate caches every child by id, and callers fill the row through the getters. None of
 * the code here sets content.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

/**
 * 品牌门店信息item
 *
 */
public class BrandStoresListItemView extends LinearLayout implements BaseView {

    /* 优惠信息容器 */
    private LinearLayout discountContainer;

    /* 门店logo */
    private GalvalioImageView storeIcon;

    /* 门店name */
    private TextView brandName;

    /* 门店信息 layout */
    private View storeLayout;

    /* 门店信息更多 view */
    private View discountMore;
 
    /* 门店距离 layout */
    private View distanceLayout;

    /**
     * 门店距离
     */
    private TextView distance;

    /**
     * 门店联系方式
     */
    private TextView phone;

    public BrandStoresListItemView(Context context) {
        super(context);
    }

    public BrandStoresListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStoresListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandStoresListItemView inflate(ViewGroup parent) {
        // The cast assumes the root of brand_stores_list_item_view is this class.
        return (BrandStoresListItemView) ViewInflater.inflate(parent, R.layout.brand_stores_list_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        // The getters return null until this has run, and it runs only for inflated instances.
        super.onFinishInflate();
        initViews();
    }

    /**
     * Three lookups, distance_layout, discount_more and store_layout, stay plain Views with no
     * cast. The others are cast to TextView, GalvalioImageView or LinearLayout, and any missing id
     * leaves its field null.
     */
    private void initViews() {
        brandName = (TextView) findViewById(R.id.brand_name);
        distance = (TextView) findViewById(R.id.distance);
        distanceLayout= findViewById(R.id.distance_layout);
        phone = (TextView) findViewById(R.id.phone);
        storeIcon = (GalvalioImageView) findViewById(R.id.brand_icon);
        discountMore = findViewById(R.id.discount_more);
        discountContainer = (LinearLayout) findViewById(R.id.discount_container);
        storeLayout = findViewById(R.id.store_layout);
    }

    public TextView getBrandName() {
        return brandName;
    }

    public TextView getDistance() {
        return distance;
    }

    public TextView getPhone() {
        return phone;
    }

    public GalvalioImageView getStoreIcon() {
        return storeIcon;
    }

    public View getBrandDiscountMore() {
        return discountMore;
    }

    public LinearLayout getDiscountContainer(){
        return discountContainer;
    }

    public View getStoreLayout(){
        return storeLayout;
    }

    public View getDistanceLayout() {
        return distanceLayout;
    }
}
