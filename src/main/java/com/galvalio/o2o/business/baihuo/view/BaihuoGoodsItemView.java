package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * One goods slot of a GoodsContainer: picture, name, price, purchase limit, promotion tags and the
 * sold-out mark with its mask. Its children come from the container's layout.
 */
public class BaihuoGoodsItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView restrictionNum;
    private LinearLayout promotionsLayout;
    private View soldOut;
    private View soldOutMask;

    public BaihuoGoodsItemView(Context context) {
        super(context);
    }

    public BaihuoGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaihuoGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.baihuo_goods_item_picture);
        name = (TextView) findViewById(R.id.baihuo_goods_item_name);
        salePrice = (TextView) findViewById(R.id.baihuo_goods_item_sale_price);
        restrictionNum = (TextView) findViewById(R.id.baihuo_goods_item_restriction_num);
        promotionsLayout = (LinearLayout) findViewById(R.id.baihuo_goods_item_promotions);
        soldOut = findViewById(R.id.baihuo_goods_item_sold_out);
        soldOutMask = findViewById(R.id.baihuo_goods_item_sold_out_mask);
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

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getRestrictionNum() {
        return restrictionNum;
    }

    public LinearLayout getPromotionsLayout() {
        return promotionsLayout;
    }

    public View getSoldOut() {
        return soldOut;
    }

    public View getSoldOutMask() {
        return soldOutMask;
    }
}
