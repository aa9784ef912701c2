/*
 * Holds the child views of one plaza goods list row and exposes each one through a getter, so a
 * binder outside this class can fill in the picture, texts, promotion tags and sold-out state. The
 * class itself sets no content. All lookups happen once in onFinishInflate, after create inflates
 * the row layout into its parent, and every getter returns null until then.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场商品列表项
 */
public class PlazaGoodsListItemView extends LinearLayout implements ViewProvider{
    private GalvalioImageView goodsPic;
    private TextView goodsTitle;
    private TextView goodsSubTitle;
    private TextView goodsPrice;
    //限购数量
    private TextView goodsRestrictionNum;
    //促销标签项的容器
    private LinearLayout promotionsLayout;
    /**
     * The sold-out label and the mask are separate views, so callers can show or hide each one on
     * its own; this class never changes their visibility.
     */
    private TextView goodsSoldOut;
    private View goodsSoldOutMask;

    public PlazaGoodsListItemView(Context context) {
        super(context);
    }


    public PlazaGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaGoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaGoodsListItemView create(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_plaza_goods_list_item);
    }

    /**
     * Runs once the layout's children exist. Each cast must match the view type declared for that
     * id in the layout, or inflation fails with ClassCastException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        goodsPic = (GalvalioImageView) findViewById(R.id.goods_pic);
        goodsSoldOut = (TextView) findViewById(R.id.goods_tv_sold_out);
        goodsSoldOutMask = findViewById(R.id.goods_view_sold_out_mask);
        goodsTitle = (TextView) findViewById(R.id.goods_tv_title);
        goodsSubTitle = (TextView) findViewById(R.id.goods_tv_sub_title);
        goodsPrice = (TextView) findViewById(R.id.goods_tv_price);
        goodsRestrictionNum = (TextView) findViewById(R.id.goods_tv_restriction_num);
        promotionsLayout = (LinearLayout) findViewById(R.id.goods_ll_promotions);
    }

    public GalvalioImageView getGoodsPic() {
        return goodsPic;
    }

    public TextView getGoodsTitle() {
        return goodsTitle;
    }

    public TextView getGoodsSubTitle() {
        return goodsSubTitle;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsRestrictioNum() {
        return goodsRestrictionNum;
    }


    /**
     * Returned as a bare container; callers add and remove the promotion tag views themselves.
     */
    public LinearLayout getPromotionsLayout() {
        return promotionsLayout;
    }

    public TextView getGoodsSoldOut() {
        return goodsSoldOut;
    }

    public View getGoodsSoldOutMask() {
        return goodsSoldOutMask;
    }

    @Override
    public View getView() {
        return this;
    }
}
