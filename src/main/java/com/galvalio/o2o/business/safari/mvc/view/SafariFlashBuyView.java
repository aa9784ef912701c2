/*
 * Exposes the children of an inflated flash-buy card, which are an image, a title, a time, a
 * summary and two price text views, after onFinishInflate binds them by id. A caller sets their
 * content through the getters and gets the layout itself from getView as the ViewProvider content.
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

public class SafariFlashBuyView extends LinearLayout implements ViewProvider {

    /**
     * Null until onFinishInflate calls bindViews, so a getter called earlier returns null.
     */
    private GalvalioImageView imageView;
    private TextView title;
    private TextView time;
    private TextView summary;

    /**
     * goodsPrice and goodsCostPrice are separate children bound from their own ids in the same
     * bindViews pass, so each can be filled on its own.
     */
    private TextView goodsPrice;
    private TextView goodsCostPrice;


    public SafariFlashBuyView(Context context) {
        super(context);
    }

    public SafariFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariFlashBuyView(Context context, AttributeSet attrs, int defStyle) {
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
        // A cast throws ClassCastException if the layout puts another view type under that id.
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_flashbuy_img);
        title = (TextView) this.findViewById(R.id.feature_flashbuy_title);
        time = (TextView) this.findViewById(R.id.feature_flashbuy_time);
        summary = (TextView) this.findViewById(R.id.feature_flashbuy_summary);

        goodsPrice = (TextView) this.findViewById(R.id.feature_flashbuy_goods_price);
        goodsCostPrice = (TextView) this.findViewById(R.id.feature_flashbuy_cost_price);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
}

    public TextView getSummary() {
        return summary;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsCostPrice() {
        return goodsCostPrice;
    }

}
