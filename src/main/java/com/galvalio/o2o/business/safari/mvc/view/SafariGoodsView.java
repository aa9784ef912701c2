/*
 * Gives callers the image, name, price and summary children of an inflated goods card.
 * onFinishInflate binds them by id once, the getters return those instances for filling, and
 * getView returns the layout itself as the ViewProvider content.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SafariGoodsView extends LinearLayout implements ViewProvider {

    /**
     * Null until inflation ends and bindViews runs, or if the layout has no view with the matching
     * id.
     */
    private GalvalioImageView imageView;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView summary;

    public SafariGoodsView(Context context) {
        super(context);
    }

    public SafariGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariGoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_goods_img);
        // Lookup order has no effect. Price is bound before name here, but each field gets its own
        // id.
        goodsPrice = (TextView) this.findViewById(R.id.feature_goods_price);
        goodsName = (TextView) this.findViewById(R.id.feature_goods_name);
        summary = (TextView) this.findViewById(R.id.feature_goods_summary);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getSummary() {
        return summary;
    }
}
