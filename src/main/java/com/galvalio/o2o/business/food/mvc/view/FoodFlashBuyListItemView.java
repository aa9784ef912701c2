/*
 * Row view for one flash-sale item in a list. Once XML inflation ends it finds its picture, name,
 * progress bar, sale and original prices, buy button, remaining count, subtitle and distance
 * children and keeps them in fields, which callers fill through the getters. Create it with
 * inflate, whose result onFinishInflate has already filled. An instance made with a constructor
 * alone returns null from every getter, because Android calls onFinishInflate only after XML
 * inflation.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * @Description 餐饮限时购列表项视图
 */
public class FoodFlashBuyListItemView extends LinearLayout implements ViewProvider {

    /**
     * Set by initViews from R.id.list_item_view. findViewById also tests this view's own id, so
     * this can be the same instance. It is null if no view has that id.
     */
    private FoodFlashBuyListItemView listItemView;

    /**
     * 商品图片
     */
    private GalvalioImageView picture;
    /**
     * 商品名
     */
    private TextView name;

    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 售价
     */
    private TextView salePrice;
    /**
     * 原价
     */
    private TextView originalPrice;
    /**
     * 购买按钮
     */
    private FlashBuyButton buy;
    /**
     * 剩余件数
     */
    private TextView remain;

    /**
     * 关键信息
     */
    private TextView subTitle;

    /**
     * 距离
     */
    private TextView distance;

    public FoodFlashBuyListItemView(Context context) {
        super(context);
    }

    public FoodFlashBuyListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FoodFlashBuyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Casts whatever ViewInflater returns, so the root of food_flash_buy_list_item must be this
     * class or the cast throws ClassCastException.
     */
    public static FoodFlashBuyListItemView inflate(ViewGroup parent) {
        return (FoodFlashBuyListItemView) ViewInflater.inflate(parent, R.layout.food_flash_buy_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Child lookups wait until here because the children are not attached before inflation
     * finishes, and findViewById would return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();

    }

    public FoodFlashBuyListItemView getListItemView() {
        return listItemView;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public ProgressBar getProgressBar() {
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

    public TextView getDistance() {
        return distance;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    /**
     * 初始化布局元素
     */
    private void initViews() {

        // Each cast assumes the layout gives that id the matching widget type. A wrong type throws
        // ClassCastException; a missing id just leaves the field null.
        listItemView =  (FoodFlashBuyListItemView)findViewById(R.id.list_item_view);
        picture = (GalvalioImageView) this.findViewById(R.id.goods_picture);
        name = (TextView) this.findViewById(R.id.goods_name);
        progressBar = (ProgressBar) this.findViewById(R.id.pb_flash_sale);
        salePrice = (TextView) this.findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) this.findViewById(R.id.goods_original_price);
        buy = (FlashBuyButton) this.findViewById(R.id.action_buy);
        remain = (TextView) this.findViewById(R.id.tv_goods_remain);
        subTitle = (TextView) this.findViewById(R.id.goods_subtitle);
        distance = (TextView) this.findViewById(R.id.goods_distance);
    }
}
