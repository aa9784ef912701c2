/*
 * A goods preview block with a "more" entry and three fixed item slots, each made of a picture, a
 * name, a current price and an old price. It binds no data itself. After inflation it looks up
 * every child by id and sets the three old-price labels to draw struck through. It exposes each
 * child through a getter so a presenter can fill the slots and attach click handlers. Hiding slots
 * that have no goods is left to the caller, using the goodsItem containers.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoDetailGoodsView extends LinearLayout implements ViewProvider {

    public BaihuoDetailGoodsView(Context context) {
        super(context);
    }

    public BaihuoDetailGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BaihuoDetailGoodsView inflate(ViewGroup parent) {
        return (BaihuoDetailGoodsView) ViewInflater.inflate(parent, R.layout.baihuo_detail_goods_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The entry that leads to more goods, exposed through getGoodsMore.
     */
    private LinearLayout goodsMore;
    /**
     * Per-slot children: the number suffix, 1 to 3, groups one picture, one name and two prices
     * into a single slot.
     */
    private GalvalioImageView baihuoGoodsPicItem1;
    private TextView baihuoGoodsNameItem1;
    private TextView baihuoGoodsNewPriceItem1;
    private TextView baihuoGoodsOldPriceItem1;
    private GalvalioImageView baihuoGoodsPicItem2;
    private TextView baihuoGoodsNameItem2;
    private TextView baihuoGoodsNewPriceItem2;
    private TextView baihuoGoodsOldPriceItem2;
    private GalvalioImageView baihuoGoodsPicItem3;
    private TextView baihuoGoodsNameItem3;
    private TextView baihuoGoodsNewPriceItem3;
    private TextView baihuoGoodsOldPriceItem3;
    /**
     * Outer containers for the three slots, which a caller can hide or make clickable as whole
     * units.
     */
    private LinearLayout goodsItem1;
    private LinearLayout goodsItem2;
    private LinearLayout goodsItem3;

    /**
     * Called from onFinishInflate, so every field here is null until inflation finishes. An id
     * missing from the layout leaves its field null, and the paint calls below would then throw a
     * NullPointerException.
     */
    private void initViews() {
        goodsMore = (LinearLayout) findViewById(R.id.goods_more);
        baihuoGoodsPicItem1 = (GalvalioImageView) findViewById(R.id.baihuo_goods_pic_item1);
        baihuoGoodsNameItem1 = (TextView) findViewById(R.id.baihuo_goods_name_item1);
        baihuoGoodsNewPriceItem1 = (TextView) findViewById(R.id.baihuo_goods_new_price_item1);
        baihuoGoodsOldPriceItem1 = (TextView) findViewById(R.id.baihuo_goods_old_price_item1);
        baihuoGoodsPicItem2 = (GalvalioImageView) findViewById(R.id.baihuo_goods_pic_item2);
        baihuoGoodsNameItem2 = (TextView) findViewById(R.id.baihuo_goods_name_item2);
        baihuoGoodsNewPriceItem2 = (TextView) findViewById(R.id.baihuo_goods_new_price_item2);
        baihuoGoodsOldPriceItem2 = (TextView) findViewById(R.id.baihuo_goods_old_price_item2);
        baihuoGoodsPicItem3 = (GalvalioImageView) findViewById(R.id.baihuo_goods_pic_item3);
        baihuoGoodsNameItem3 = (TextView) findViewById(R.id.baihuo_goods_name_item3);
        baihuoGoodsNewPriceItem3 = (TextView) findViewById(R.id.baihuo_goods_new_price_item3);
        baihuoGoodsOldPriceItem3 = (TextView) findViewById(R.id.baihuo_goods_old_price_item3);

        goodsItem1 = (LinearLayout) findViewById(R.id.goods_item1);
        goodsItem2 = (LinearLayout) findViewById(R.id.goods_item2);
        goodsItem3 = (LinearLayout) findViewById(R.id.goods_item3);

        // 抗锯齿
        baihuoGoodsOldPriceItem1.getPaint().setAntiAlias(true);
        // setFlags replaces the whole flag set with exactly anti-aliasing plus strike-through,
        // which absorbs the line above and drops any other flags the paint carried. The old price
        // therefore draws with a line through it.
        baihuoGoodsOldPriceItem1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        baihuoGoodsOldPriceItem2.getPaint().setAntiAlias(true);
        baihuoGoodsOldPriceItem2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        baihuoGoodsOldPriceItem3.getPaint().setAntiAlias(true);
        baihuoGoodsOldPriceItem3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getGoodsMore() {
        return goodsMore;
    }

    /**
     * Each getter returns a live widget found in initViews, so changes made through it appear
     * directly on screen.
     */
    public TextView getBaihuoGoodsOldPriceItem3() {
        return baihuoGoodsOldPriceItem3;
    }

    public GalvalioImageView getBaihuoGoodsPicItem1() {
        return baihuoGoodsPicItem1;
    }

    public TextView getBaihuoGoodsNameItem1() {
        return baihuoGoodsNameItem1;
    }

    public TextView getBaihuoGoodsNewPriceItem1() {
        return baihuoGoodsNewPriceItem1;
    }

    public TextView getBaihuoGoodsOldPriceItem1() {
        return baihuoGoodsOldPriceItem1;
    }

    public GalvalioImageView getBaihuoGoodsPicItem2() {
        return baihuoGoodsPicItem2;
    }

    public TextView getBaihuoGoodsNameItem2() {
        return baihuoGoodsNameItem2;
    }

    public TextView getBaihuoGoodsNewPriceItem2() {
        return baihuoGoodsNewPriceItem2;
    }

    public TextView getBaihuoGoodsOldPriceItem2() {
        return baihuoGoodsOldPriceItem2;
    }

    public GalvalioImageView getBaihuoGoodsPicItem3() {
        return baihuoGoodsPicItem3;
    }

    public TextView getBaihuoGoodsNameItem3() {
        return baihuoGoodsNameItem3;
    }

    public TextView getBaihuoGoodsNewPriceItem3() {
        return baihuoGoodsNewPriceItem3;
    }

    public LinearLayout getGoodsItem1() {
        return goodsItem1;
    }

    public LinearLayout getGoodsItem2() {
        return goodsItem2;
    }

    public LinearLayout getGoodsItem3() {
        return goodsItem3;
    }

}
