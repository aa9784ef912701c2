/*
 * Shows one product in a flash sale: picture, name, final price and original price. inflate builds
 * it from food_flash_buy_item_view under the given parent, and onFinishInflate caches the four
 * children by id. A controller then fills them through the getters.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 一款商品的限时抢购
 */
public class FoodFlashBuyItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView picView;
    private TextView nameView;
    private TextView finalPriceView;
    private TextView originPriceView;

    public FoodFlashBuyItemView(Context context) {
        super(context);
    }

    public FoodFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodFlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relies on the root of food_flash_buy_item_view being this class; a different root type makes
     * the cast throw ClassCastException.
     */
    public static FoodFlashBuyItemView inflate(ViewGroup parent) {
        return (FoodFlashBuyItemView) ViewInflater.inflate(parent, R.layout.food_flash_buy_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids are looked up only among this view's descendants, so an id such as R.id.name
        // here does not clash with the same id in other item layouts.
        picView = (GalvalioImageView) findViewById(R.id.pic);
        nameView = (TextView) findViewById(R.id.name);
        finalPriceView = (TextView) findViewById(R.id.final_price);
        originPriceView = (TextView) findViewById(R.id.origin_price);
    }

    @Override
    public View getView() {
        return this;
    }
    public GalvalioImageView getPicView() {
        return picView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getFinalPriceView() {
        return finalPriceView;
    }

    public TextView getOriginPriceView() {
        return originPriceView;
    }
}
