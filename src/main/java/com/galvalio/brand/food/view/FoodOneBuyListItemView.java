package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.food.mvc.view.FlashBuyButton;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * One goods row of the one-buy list: picture, name, subtitle, prices, remaining stock, distance,
 * the buy button and the sold-out flag. Children are found once inflation has added them.
 */
public class FoodOneBuyListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;
    private TextView name;
    private TextView subtitle;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView remain;
    private TextView distance;
    private FlashBuyButton buy;
    private View soldOutFlag;

    public FoodOneBuyListItemView(Context context) {
        super(context);
    }

    public FoodOneBuyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodOneBuyListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of food_one_buy_list_item must be this class, or the cast throws.
     */
    public static FoodOneBuyListItemView inflate(ViewGroup parent) {
        return (FoodOneBuyListItemView) ViewInflater.inflate(parent, R.layout.food_one_buy_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        subtitle = (TextView) findViewById(R.id.goods_subtitle);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        remain = (TextView) findViewById(R.id.tv_goods_remain);
        distance = (TextView) findViewById(R.id.goods_distance);
        buy = (FlashBuyButton) findViewById(R.id.action_buy);
        soldOutFlag = findViewById(R.id.goods_sold_out_flag);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public TextView getRemain() {
        return remain;
    }

    public TextView getDistance() {
        return distance;
    }

    public FlashBuyButton getBuy() {
        return buy;
    }

    public View getSoldOutFlag() {
        return soldOutFlag;
    }
}
