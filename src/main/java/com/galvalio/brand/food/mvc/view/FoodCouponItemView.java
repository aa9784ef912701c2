/*
 * Lays out one food coupon as a name-and-expiry part and a price part, built from XML.
 * onFinishInflate caches the three container views and the three text views by id. The getters let
 * a controller fill the text and adjust the containers.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 餐饮提货券
 */
public class FoodCouponItemView extends RelativeLayout implements ViewProvider {
    // 券左边部分，名字 + 过期时间
    private View nameDateContainer;
    /**
     * Found by id in onFinishInflate like the other fields; every field is null until that runs,
     * so the getters return null on a view built only in code.
     */
    private View priceContainer;

    // 券右边部分，价钱和信息
    private View priceInfoContainer;

    private TextView discountNameView;
    private TextView expiryDateView;
    private TextView priceView;

    public FoodCouponItemView(Context context) {
        super(context);
    }

    public FoodCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Plain View lookups need no cast, so any widget type under these ids is accepted here,
        // unlike the TextView casts below, which throw ClassCastException on a different type.
        nameDateContainer = findViewById(R.id.name_date_container);
        priceContainer = findViewById(R.id.price_container);
        priceInfoContainer = findViewById(R.id.price_info_container);
        discountNameView = (TextView) findViewById(R.id.discount_name);
        expiryDateView = (TextView) findViewById(R.id.expiry_date);
        priceView = (TextView) findViewById(R.id.price);
    }

    public View getNameDateContainer() {
        return nameDateContainer;
    }

    public View getPriceContainer() {
        return priceContainer;
    }

    public View getPriceInfoContainer() {
        return priceInfoContainer;
    }

    public TextView getDiscountNameView() {
        return discountNameView;
    }

    public TextView getExpiryDateView() {
        return expiryDateView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    @Override public View getView() {
        return this;
    }
}
