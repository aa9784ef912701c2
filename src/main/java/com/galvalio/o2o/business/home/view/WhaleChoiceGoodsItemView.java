/*
 * Goods cell with an image, a title and a price. The setters write straight into the child views
 * cached at inflation, so they must not be called on a view built in code.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class WhaleChoiceGoodsItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView pic;
    private TextView title, price;

    public WhaleChoiceGoodsItemView(Context context) {
        super(context);
    }

    public WhaleChoiceGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhaleChoiceGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WhaleChoiceGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static WhaleChoiceGoodsItemView inflate(ViewGroup parent) {
        // The layout's root must be this class for the cast to succeed.
        return (WhaleChoiceGoodsItemView) ViewInflater.inflate(parent, R.layout.layout_whale_choice_goods_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // `setPic` and the two text setters dereference these fields, so they throw until
        // inflation has run.
        pic = (GalvalioImageView) findViewById(R.id.iv_whale_choice_goods_pic);
        title = (TextView) findViewById(R.id.iv_whale_choice_goods_title);
        price = (TextView) findViewById(R.id.iv_whale_choice_goods_price);
    }

    public void setPic(String normalUrl, String hdUrl) {
        // The high-resolution URL wins whenever it is non-null, even if it is empty; the normal
        // URL is used only when it is null.
        if (hdUrl != null) {
            pic.loadImage(hdUrl);
        } else {
            pic.loadImage(normalUrl);
        }
    }

    public void setIvWhaleChoiceGoodsTitle(String value) {
        title.setText(value);
    }

    public void setIvWhaleChoiceGoodsPrice(String value) {
        price.setText(value);
    }

    @Override
    public View getView() {
        return this;
    }
}
