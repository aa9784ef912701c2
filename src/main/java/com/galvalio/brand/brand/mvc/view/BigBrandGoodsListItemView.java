package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * One goods cell of a newest-brand row: picture, price and name. It is the root of
 * big_brand_newest_subitem_view; its children are found once inflation has added them.
 */
public class BigBrandGoodsListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView goodsPrice;
    private TextView goodsName;

    public BigBrandGoodsListItemView(Context context) {
        super(context);
    }

    public BigBrandGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBrandGoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.image);
        goodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        goodsName = (TextView) findViewById(R.id.news_goods_name);
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    @Override
    public View getView() {
        return this;
    }
}
