/*
 * One row of a one-yuan flash buy list: product picture, name, subtitle, distance, sale and
 * original prices, remaining count and a FlashBuyButton. inflate builds it from
 * food_flash_buy_list_item, and onFinishInflate runs initViews to cache the children by id.
 * Controllers read them through the getters to bind data and switch the button's look. The picture
 * getter also sets the image's corner rounding each time it is called.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * <p>
 *     一元抢购列表项
 * </p>
 */
public class FoodFlashBuyListItemView extends LinearLayout implements ViewProvider {
    private FoodFlashBuyListItemView listItemView;
    private GalvalioImageView picture;
    private TextView name;
    private ProgressBar progressBar;
    private TextView salePrice;
    private TextView originalPrice;
    private FlashBuyButton buy;
    private TextView remain;
    private TextView distance;
    private TextView subTitle;

    public FoodFlashBuyListItemView(Context context) {
        super(context);
    }

    public FoodFlashBuyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodFlashBuyListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast requires food_flash_buy_list_item to have this class as its root.
     */
    public static FoodFlashBuyListItemView inflate(ViewGroup parent) {
        return (FoodFlashBuyListItemView) ViewInflater.inflate(parent, R.layout.food_flash_buy_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public FoodFlashBuyListItemView getListItemView() {
        return this.listItemView;
    }

    public GalvalioImageView getPicture(){
        // rounds the top-left and bottom-left corners
        final float CORNER = 10f;
        // Fresco takes the radii in the order top-left, top-right, bottom-right, bottom-left, in
        // pixels. Because this runs on every getPicture call, it overwrites any rounding set on
        // the hierarchy elsewhere.
        final RoundingParams params = RoundingParams.fromCornersRadii(CORNER, 0, 0, CORNER);
        picture.getHierarchy().setRoundingParams(params);
        return picture;
    }

    public TextView getName() {
        return name;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public FlashBuyButton getBuy() {
        return buy;
    }

    public TextView getRemain() {
        return remain;
    }

    public TextView getDistance() { return distance;}
    public TextView getSubTitle() {
        return subTitle;
    }


    private void initViews() {
        // findViewById checks this view first, so when the id matches this row itself the field
        // points back to this instance; otherwise it is the first descendant with that id, or
        // null.
        listItemView = (FoodFlashBuyListItemView) findViewById(R.id.list_item_view);
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        // Cast to FlashBuyButton, so the layout must declare the buy button with that class.
        buy = (FlashBuyButton) findViewById(R.id.action_buy);
        remain = (TextView) findViewById(R.id.tv_goods_remain);
        subTitle = (TextView) findViewById(R.id.goods_subtitle);
        distance = (TextView) findViewById(R.id.goods_distance);
    }
}
