/*
 * Holds the views of one recommended-product card inflated from cart_recommend_item_view: a
 * picture, title, price and old price, a tag text with its container, an item flag, a promotion
 * tag and an outer container. onFinishInflate binds all ten by id, and the getters hand them out.
 * Filling, styling and showing them is left to callers.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CartRecommendItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;

    private TextView title;

    private LinearLayout priceContainer;

    private TextView price;

    private LinearLayout tagContainer;

    private TextView oldPrice;

    private TextView tag;

    private ImageView itemFlag;

    private ImageView promotionTag;

    private LinearLayout recommendContainer;

    public CartRecommendItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CartRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartRecommendItemView(Context context) {
        super(context);
    }

    /**
     * Casts the inflated root, so the root of cart_recommend_item_view must be this class.
     */
    public static CartRecommendItemView inflate(ViewGroup parent) {
        return (CartRecommendItemView) ViewInflater.inflate(parent, R.layout.cart_recommend_item_view);
    }

    /**
     * Children exist only once inflation finishes, so each getter returns null before this runs or
     * on an instance created with a constructor alone.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.iv_recommend);
        title = (TextView) findViewById(R.id.cart_recommend_item_title);
        priceContainer = (LinearLayout) findViewById(R.id.ll_recommend_price_container);
        price = (TextView) findViewById(R.id.cart_recommend_item_price);
        // The cast needs the view with this id to be a LinearLayout, or it throws
        // ClassCastException.
        tagContainer = (LinearLayout)findViewById(R.id.gv_cart_recommend_tag_container);
        oldPrice = (TextView) findViewById(R.id.cart_recommend_item_oldprice);
        recommendContainer = (LinearLayout) findViewById(R.id.recommend_container);
        tag = (TextView) findViewById(R.id.tv_cart_recommend_tag);
        itemFlag = (ImageView) findViewById(R.id.recomment_item_flag);
        promotionTag = (ImageView) findViewById(R.id.promotion_tag);
    }

    public GalvalioImageView getCartRecommendPic() {
        // The getter names differ from the fields: this one returns picture,
        // getCartRecommendItemFlag returns itemFlag and getPromotionDiscountTag returns
        // promotionTag.
        return picture;
    }

    public LinearLayout getRecommendContainer() {
        return recommendContainer;
    }

    public TextView getCartRecommendItemTitle() {
        return title;
    }

    public LinearLayout getCartRecommendPriceContainer() {
        return priceContainer;
    }

    public LinearLayout getCartRcommendTagContainer(){
        return tagContainer;
    }

    /**
     * Unlike the add-on card, nothing in this class strikes through or otherwise styles the old
     * price.
     */
    public TextView getCartRecommendOldPrice() {
        return oldPrice;
    }

    public TextView getCartRecommendPrice() {
        return price;
    }

    public TextView getCartRecommendTag(){
        return  tag;
    }

    public ImageView getCartRecommendItemFlag() {
        return itemFlag;
    }

    public ImageView getPromotionDiscountTag(){
        return promotionTag;
    }

    @Override
    public View getView() {
        return this;
    }

}
