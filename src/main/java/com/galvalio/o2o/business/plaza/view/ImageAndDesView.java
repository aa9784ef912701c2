/*
 * A card showing an image above a description, a sale price, an original price and an original
 * title. onFinishInflate calls findViews to cache the five children by id, and callers fill them
 * through the getters. An instance made with a constructor and never inflated from a layout keeps
 * all five fields null.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 上图下文字 静态效果
 *
 */
public class ImageAndDesView extends LinearLayout implements ViewProvider {

    private GalvalioImageView fivImage;
    private TextView tvDes;
    private TextView tvOriPrice;
    private TextView tvSalePrice;
    private TextView tvOriTitle;

    public ImageAndDesView(Context context) {
        super(context);
    }

    public ImageAndDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root of card_image_and_des_view to be an ImageAndDesView; any other
     * root type throws ClassCastException.
     */
    public static ImageAndDesView inflate(Context context) {
        return (ImageAndDesView)ViewInflater.inflate(context, R.layout.card_image_and_des_view);
    }
    
    public GalvalioImageView getFivImage() {
        return fivImage;
    }

    public TextView getTvDes() {
        return tvDes;
    }

    public TextView getTvSalePrice() {
        return tvSalePrice;
    }

    public TextView getTvOriPrice() {
        return tvOriPrice;
    }
    
    public TextView getTvOriTitle() {
        return tvOriTitle;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Each id must exist in the layout; findViewById returns null for a missing id, and the
     * matching getter then returns null.
     */
    private void findViews() {
        fivImage = (GalvalioImageView) findViewById(R.id.fiv_image_and_des);
        tvDes = (TextView) findViewById(R.id.tv_des_image_and_des);
        tvSalePrice = (TextView) findViewById(R.id.tv_sale_price_des_image_and_des);
        tvOriPrice = (TextView) findViewById(R.id.tv_ori_price_image_and_des);
        tvOriTitle = (TextView) findViewById(R.id.tv_ori_title);
    }

    @Override
    public View getView() {
        return this;
    }
}
