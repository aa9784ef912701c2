/*
 * One product block of the shopping index: a clickable title row with a title and a detail text,
 * followed by four item slots, each a clickable container, an image and a price text. The header
 * container uses three instances of it, for the new, sale and hot lists, and hands each to a goods
 * controller with goods type 1, 2 or 3. This class only resolves its children after inflation and
 * exposes them; text, images and clicks are set by the controller.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ShoppingIndexGoodsView extends LinearLayout implements ViewProvider {
    private LinearLayout btGoodsTitle;
    private TextView goodsTitle;
    private TextView goodsTitleDetail;
    private LinearLayout btGoodsItem1;
    private GalvalioImageView goodsImageItem1;
    private TextView goodsPriceItem1;
    private LinearLayout btGoodsItem2;
    private GalvalioImageView goodsImageItem2;
    private TextView goodsPriceItem2;
    private LinearLayout btGoodsItem3;
    private GalvalioImageView goodsImageItem3;
    private TextView goodsPriceItem3;
    private LinearLayout btGoodsItem4;
    private GalvalioImageView goodsImageItem4;
    private TextView goodsPriceItem4;

    public ShoppingIndexGoodsView(Context context) {
        super(context);
    }

    public ShoppingIndexGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingIndexGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the layout's children exist; instances built in code never get here, so every
        // getter would return null.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        // The title row, its two texts and the four slots all come from one inflated layout; an id
        // missing from it leaves that field null.
        btGoodsTitle = (LinearLayout) findViewById(R.id.bt_goods_title);
        goodsTitle = (TextView) findViewById(R.id.goods_title);
        goodsTitleDetail = (TextView) findViewById(R.id.goods_title_detail);

        // The item ids are spelled bt_gooods_item and the matching getters getBtGooodsItem; both
        // spellings are referenced exactly as written.
        btGoodsItem1 = (LinearLayout) findViewById(R.id.bt_gooods_item1);
        goodsImageItem1 = (GalvalioImageView) findViewById(R.id.goods_image_item1);
        goodsPriceItem1 = (TextView) findViewById(R.id.goods_price_item1);

        btGoodsItem2 = (LinearLayout) findViewById(R.id.bt_gooods_item2);
        goodsImageItem2 = (GalvalioImageView) findViewById(R.id.goods_image_item2);
        goodsPriceItem2 = (TextView) findViewById(R.id.goods_price_item2);

        btGoodsItem3 = (LinearLayout) findViewById(R.id.bt_gooods_item3);
        goodsImageItem3 = (GalvalioImageView) findViewById(R.id.goods_image_item3);
        goodsPriceItem3 = (TextView) findViewById(R.id.goods_price_item3);

        btGoodsItem4 = (LinearLayout) findViewById(R.id.bt_gooods_item4);
        goodsImageItem4 = (GalvalioImageView) findViewById(R.id.goods_image_item4);
        goodsPriceItem4 = (TextView) findViewById(R.id.goods_price_item4);

    }

    /**
     * Getters are not in slot order, but each returns the field resolved for the same-numbered id.
     */
    public TextView getGoodsTitle() {
        return goodsTitle;
    }

    public TextView getGoodsPriceItem4() {
        return goodsPriceItem4;
    }

    public TextView getGoodsTitleDetail() {
        return goodsTitleDetail;
    }

    public LinearLayout getBtGooodsItem1() {
        return btGoodsItem1;
    }

    public GalvalioImageView getGoodsImageItem1() {
        return goodsImageItem1;
    }

    public TextView getGoodsPriceItem1() {
        return goodsPriceItem1;
    }

    public LinearLayout getBtGooodsItem2() {
        return btGoodsItem2;
    }

    public GalvalioImageView getGoodsImageItem2() {
        return goodsImageItem2;
    }

    public TextView getGoodsPriceItem2() {
        return goodsPriceItem2;
    }

    public LinearLayout getBtGooodsItem3() {
        return btGoodsItem3;
    }

    public GalvalioImageView getGoodsImageItem3() {
        return goodsImageItem3;
    }

    public TextView getGoodsPriceItem3() {
        return goodsPriceItem3;
    }

    public LinearLayout getBtGooodsItem4() {
        return btGoodsItem4;
    }

    public GalvalioImageView getGoodsImageItem4() {
        return goodsImageItem4;
    }


    public LinearLayout getBtGoodsTitle() {
        return btGoodsTitle;
    }
}
