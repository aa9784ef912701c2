/*
 * Shows a goods section made of a title, a subtitle and three fixed goods item views. inflate
 * builds it from plaza_detail_goods_container, onFinishInflate resolves the five children by id,
 * and a caller fills each part through the getters, as this class sets no content itself.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.PlazaDetailGoodsItemView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaGoodsContainer extends LinearLayout implements ViewProvider {

    private TextView title;
    private TextView subTitle;
    private PlazaDetailGoodsItemView goodsItem1;
    private PlazaDetailGoodsItemView goodsItem2;
    private PlazaDetailGoodsItemView goodsItem3;

    public PlazaGoodsContainer(Context context) {
        super(context);
    }

    public PlazaGoodsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaGoodsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be this class, or ClassCastException is thrown.
     */
    public static PlazaGoodsContainer inflate(ViewGroup parent) {
        return (PlazaGoodsContainer) ViewInflater.inflate(parent, R.layout.plaza_detail_goods_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.goods_division_title);
        subTitle = (TextView) findViewById(R.id.goods_division_sub_title);
        // There are exactly three item slots. A caller with fewer goods must deal with the unused
        // ones itself, since nothing here hides them.
        goodsItem1 = (PlazaDetailGoodsItemView) findViewById(R.id.goods_division_item1);
        goodsItem2 = (PlazaDetailGoodsItemView) findViewById(R.id.goods_division_item2);
        goodsItem3 = (PlazaDetailGoodsItemView) findViewById(R.id.goods_division_item3);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public PlazaDetailGoodsItemView getItem1() {
        return goodsItem1;
    }

    public PlazaDetailGoodsItemView getItem2() {
        return goodsItem2;
    }

    public PlazaDetailGoodsItemView getItem3() {
        return goodsItem3;
    }

    /**
     * Returns itself, so the ViewProvider consumer adds this container directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
