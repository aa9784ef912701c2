/*
 * A goods section with a title, a subtitle and three BaihuoGoodsItemView slots, all bound by id in
 * onFinishInflate and handed out through getters for callers to fill. The static inflate builds it
 * from its layout resource, and getView returns this view for the ViewProvider caller.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GoodsContainer extends LinearLayout  implements ViewProvider {
    private TextView title;
    private TextView subTitle;
    private BaihuoGoodsItemView item1;
    private BaihuoGoodsItemView item2;
    private BaihuoGoodsItemView item3;
    public GoodsContainer(Context context) {
        super(context);
    }

    public GoodsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of this layout resource to be GoodsContainer.
     */
    public static GoodsContainer inflate(Context context) {
        return (GoodsContainer) ViewInflater.inflate(context, R.layout.baihuo_goods_container);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run after XML inflation; a view built with a constructor alone leaves
        // every getter returning null, and a missing id leaves its own getter null.
        title = (TextView)findViewById(R.id.goods_division_title);
        subTitle = (TextView)findViewById(R.id.goods_division_sub_title);
        item1 = (BaihuoGoodsItemView)findViewById(R.id.goods_division_item1);
        item2 = (BaihuoGoodsItemView)findViewById(R.id.goods_division_item2);
        item3 = (BaihuoGoodsItemView)findViewById(R.id.goods_division_item3);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public BaihuoGoodsItemView getItem1() {
        return item1;
    }

    public BaihuoGoodsItemView getItem2() {
        return item2;
    }

    public BaihuoGoodsItemView getItem3() {
        return item3;
    }

    @Override
    public View getView() {
        return this;
    }
}
