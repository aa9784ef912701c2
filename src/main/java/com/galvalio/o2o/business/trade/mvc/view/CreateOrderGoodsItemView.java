/*
 * Shows one goods entry in an order form, with a photo, name, count, price and a detail line. The
 * static inflate helpers build it from the shared goods-detail layout and cast the inflated root,
 * so that layout's root must be this class. Child views are looked up once in onFinishInflate and
 * handed out through getters for callers to fill. The count and price getters also make their
 * views visible.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CreateOrderGoodsItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView name;
    private TextView number;
    private TextView price;
    private TextView goodsDetail;

    public CreateOrderGoodsItemView(Context context) {
        super(context);
    }

    public CreateOrderGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only when the layout's root element is this class; any other root throws a
     * ClassCastException here.
     */
    public static CreateOrderGoodsItemView inflate(ViewGroup parent) {
        return (CreateOrderGoodsItemView) ViewInflater.inflate(parent, R.layout.layout_common_goods_detail_item);
    }

    public static CreateOrderGoodsItemView inflate(Context context) {
        return (CreateOrderGoodsItemView) ViewInflater.inflate(context, R.layout.layout_common_goods_detail_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after XML inflation, so an instance made with new and no layout keeps
        // every child field null and its getters return null.
        bindViews();
    }

    @Override
    public View getView() {
        return this;

    }

    private void bindViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_photo);
        name = (TextView) findViewById(R.id.tv_name);
        number = (TextView) findViewById(R.id.tv_count);
        price = (TextView) findViewById(R.id.tv_price);
        // The detail line is bound to the tv_film_address id of the shared layout.
        goodsDetail = (TextView) findViewById(R.id.tv_film_address);
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getName() {
        return name;
    }

    /**
     * This getter has a side effect: asking for the count view makes it visible, so a caller that
     * wants it hidden must not call it.
     */
    public TextView getNumber() {
        number.setVisibility(View.VISIBLE);
        return number;
    }

    public TextView getPrice() {
        price.setVisibility(View.VISIBLE);
        return price;
    }

    public TextView getGoodsDetail() {
        return goodsDetail;
    }

}
