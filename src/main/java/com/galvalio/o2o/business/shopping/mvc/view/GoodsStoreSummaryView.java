/*
 * A summary header for goods and their store: create inflates layout_goods_store_head, and
 * onFinishInflate binds the image, price, max price, sale, remark, brand name and divider line,
 * then sets a strike-through on the max price text once at bind time. Getters return each view for
 * callers to fill, and the max price comes out through getOriPriceView.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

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

public class GoodsStoreSummaryView extends LinearLayout implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView priceView;
    /**
     * Drawn with a line through its text, and returned by getOriPriceView rather than by a getter
     * named after this field.
     */
    private TextView maxPriceView;
    private TextView saleView;
    private TextView remarkView;
    private TextView brandNameView;
    private View dividerLineView;

    public GoodsStoreSummaryView(Context context) {
        super(context);
    }

    public GoodsStoreSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GoodsStoreSummaryView create(ViewGroup parent) {
        return (GoodsStoreSummaryView) ViewInflater.inflate(parent, R.layout.layout_goods_store_head);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.store_item_head_image);
        priceView = (TextView) findViewById(R.id.store_item_price);
        maxPriceView = (TextView) findViewById(R.id.store_item_max_price);
        saleView = (TextView) findViewById(R.id.store_item_sale);
        remarkView = (TextView) findViewById(R.id.store_item_remark);
        // The brand name is read from the tv_goods_name id, so that id must be present in this
        // layout.
        brandNameView = (TextView) findViewById(R.id.tv_goods_name);
        // Held as a plain View, so the layout may use any widget for this id without a failing
        // cast.
        dividerLineView = findViewById(R.id.divider_line);
        //中划线
        maxPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getSaleView() {
        return saleView;
    }
    
    public TextView getBrandNameView() {
        return brandNameView;
    }

    public TextView getOriPriceView() {
        return maxPriceView;
    }

    public TextView getRemarkView() {
        return remarkView;
    }
    
    public View getDividerLineView() {
        return dividerLineView;
    }

    @Override
    public View getView() {
        return this;
    }

}
