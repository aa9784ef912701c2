/*
 * A ranked best-seller row, inflated from its layout, that exposes its index, product name and
 * sales count labels for a caller to fill. The labels are looked up once in onFinishInflate, so
 * the getters return null on an instance built in code rather than inflated. getView returns the
 * row itself for ViewProvider users.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class HotSalelistItemView extends LinearLayout implements ViewProvider {
    private TextView indexView;
    private TextView goodsNameView;
    private TextView salesCountView;

    public HotSalelistItemView(Context context) {
        super(context);
    }

    public HotSalelistItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSalelistItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Inflates the row layout against the given parent. The cast holds only while that layout's
     * root element is this class.
     */
    public static HotSalelistItemView inflate(ViewGroup viewGroup) {
        return (HotSalelistItemView) ViewInflater.inflate(viewGroup, R.layout.layout_hotsalelist_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        indexView = (TextView) findViewById(R.id.hot_index);
        goodsNameView = (TextView) findViewById(R.id.goods_name);
        salesCountView = (TextView) findViewById(R.id.sales_count);

    }

    public TextView getIndexView() {
        return indexView;
    }

    public TextView getGoodsNameView() {
        return goodsNameView;
    }

    public TextView getSalesCountView() {
        return salesCountView;
    }
}
