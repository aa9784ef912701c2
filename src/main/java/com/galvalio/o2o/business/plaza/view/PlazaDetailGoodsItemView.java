package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

/**
 * One goods slot of the plaza detail goods card: picture, name, sale price, purchase limit,
 * promotion labels and the sold-out mark. It builds its content from the goods item layout.
 */
public class PlazaDetailGoodsItemView extends LinearLayout {

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView restrictionNum;
    private LinearLayout promotionsLayout;
    private TextView soldOut;
    private View soldOutMask;

    public PlazaDetailGoodsItemView(Context context) {
        super(context);
        init(context);
    }

    public PlazaDetailGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlazaDetailGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_plaza_goods_list_item, this, true);
        picture = (GalvalioImageView) findViewById(R.id.goods_pic);
        name = (TextView) findViewById(R.id.goods_tv_title);
        salePrice = (TextView) findViewById(R.id.goods_tv_price);
        restrictionNum = (TextView) findViewById(R.id.goods_tv_restriction_num);
        promotionsLayout = (LinearLayout) findViewById(R.id.goods_ll_promotions);
        soldOut = (TextView) findViewById(R.id.goods_tv_sold_out);
        soldOutMask = findViewById(R.id.goods_view_sold_out_mask);
        // The detail card shows no sub title.
        View subTitle = findViewById(R.id.goods_tv_sub_title);
        if (subTitle != null) {
            subTitle.setVisibility(GONE);
        }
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

    public TextView getSoldOut() {
        return soldOut;
    }

    public View getSoldOutMask() {
        return soldOutMask;
    }
}
