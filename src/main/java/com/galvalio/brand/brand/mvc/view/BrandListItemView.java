/*
 * A brand list row holding a background image, a circular store image, name, number, rating bar,
 * description and date. Each is found once in onFinishInflate and handed out by a getter, so the
 * caller sets all content. Unlike the home-page rows it has no static inflate helper, and it
 * offers only the one- and two-argument constructors. onFinishInflate runs only when the row comes
 * from a layout, so a row built in code with the one-argument constructor returns null from every
 * getter.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

/**
 * Brands list presentation layer
 */
public class BrandListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView brandBg;
    private CircleAsyncImageView storeImage;
    private TextView storeName;
    private TextView number;
    private RatingBar bar;
    private TextView description;
    private TextView date;
    public BrandListItemView(Context context) {
        super(context);
    }

    public BrandListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * No image loads or listeners are set here; the row only records references, so binding data
     * does not depend on any state from this step.
     */
    private void initViews() {

        brandBg = (GalvalioImageView) findViewById(R.id.image_brand);

        storeImage = (CircleAsyncImageView) findViewById(R.id.txt_store_image);
        storeName = (TextView) findViewById(R.id.txt_store_name);
        number = (TextView) findViewById(R.id.txt_number);
        bar = (RatingBar) findViewById(R.id.rating_total);
        description = (TextView) findViewById(R.id.txt_brand_description);
        date = (TextView) findViewById(R.id.txt_brand_date);
    }

    public GalvalioImageView getBrandBg() {
        return brandBg;
    }

    public CircleAsyncImageView getStoreImage() {
        return storeImage;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public TextView getNumber() {
        return number;
    }

    public RatingBar getBar() {
        return bar;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getDate() {
        return date;
    }
}
