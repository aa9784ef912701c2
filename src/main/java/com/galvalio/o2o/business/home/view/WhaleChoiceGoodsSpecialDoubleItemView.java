/*
 * Row that holds two special goods cells side by side. The caller binds each cell through
 * `getGoods1` and `getGoods2`; this class sets no data itself.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class WhaleChoiceGoodsSpecialDoubleItemView extends LinearLayout implements ViewProvider {
    private WhaleChoiceGoodsSpecialItemView goods1, goods2;

    public WhaleChoiceGoodsSpecialDoubleItemView(Context context) {
        super(context);
    }

    public WhaleChoiceGoodsSpecialDoubleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhaleChoiceGoodsSpecialDoubleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WhaleChoiceGoodsSpecialDoubleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static WhaleChoiceGoodsSpecialDoubleItemView inflate(ViewGroup parent) {
        // Assumes the layout's root is this class; a different root makes the cast throw.
        return (WhaleChoiceGoodsSpecialDoubleItemView) ViewInflater.inflate(parent, R.layout.layout_whale_choice_goods_special_double_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children must be `WhaleChoiceGoodsSpecialItemView` in the layout, or these casts
        // throw during inflation. They stay null if the ids are missing.
        goods1 = (WhaleChoiceGoodsSpecialItemView) findViewById(R.id.goods1);
        goods2 = (WhaleChoiceGoodsSpecialItemView) findViewById(R.id.goods2);
    }

    public WhaleChoiceGoodsSpecialItemView getGoods1() {
        return goods1;
    }

    public WhaleChoiceGoodsSpecialItemView getGoods2() {
        return goods2;
    }

    @Override
    public View getView() {
        return this;
    }
}
