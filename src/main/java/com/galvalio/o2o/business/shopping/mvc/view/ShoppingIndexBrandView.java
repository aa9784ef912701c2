/*
 * Holds the brand section of the shopping index: four brand slots, each an image, a store-name
 * text and a clickable container, plus a separate more-brands button. The children are looked up
 * once after XML inflation and handed out through getters, leaving all data binding and click
 * wiring to the caller; the header container passes this view to a brand binder only when the
 * brand data reports at least four entries.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ShoppingIndexBrandView extends LinearLayout implements ViewProvider{
    private RelativeLayout btMoreBrand;
    private GalvalioImageView brandImage1,brandImage2,brandImage3,brandImage4;
    private TextView brandStore1,brandStore2,brandStore3,brandStore4;
    private LinearLayout btBrand1,btBrand2,btBrand3,btBrand4;
    public ShoppingIndexBrandView(Context context) {
        super(context);
    }

    public ShoppingIndexBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingIndexBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run only after inflation completes, because findViewById cannot see the layout's
        // children earlier; a view built in code skips this and every getter returns null.
        initViews();
    }


    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        brandImage1 = (GalvalioImageView)findViewById(R.id.brand_image1);
        brandImage2 = (GalvalioImageView)findViewById(R.id.brand_image2);
        brandImage3 = (GalvalioImageView)findViewById(R.id.brand_image3);
        brandImage4 = (GalvalioImageView)findViewById(R.id.brand_image4);
        brandStore1 = (TextView)findViewById(R.id.brand_store1);
        brandStore2 = (TextView)findViewById(R.id.brand_store2);
        brandStore3 = (TextView)findViewById(R.id.brand_store3);
        brandStore4 = (TextView)findViewById(R.id.brand_store4);
        btBrand1 = (LinearLayout)findViewById(R.id.bt_brand1);
        btBrand2 = (LinearLayout)findViewById(R.id.bt_brand2);
        btBrand3 = (LinearLayout)findViewById(R.id.bt_brand3);
        btBrand4 = (LinearLayout)findViewById(R.id.bt_brand4);
        // Each numbered field matches the same-numbered id, so slot n's image, store text and
        // container always belong together.
        btMoreBrand = (RelativeLayout) findViewById(R.id.bt_more_brand);
    }

    public GalvalioImageView getBrandImage1() {
        return brandImage1;
    }

    public GalvalioImageView getBrandImage2() {
        return brandImage2;
    }
    public GalvalioImageView getBrandImage3() {
        return brandImage3;
    }
    public GalvalioImageView getBrandImage4() {
        return brandImage4;
    }

    /**
     * The store-name getters use the lowercase getbrandStore prefix, so callers must match that
     * exact spelling.
     */
    public TextView getbrandStore1() {
        return brandStore1;
    }

    public TextView getbrandStore2() {
        return brandStore2;
    }

    public TextView getbrandStore3() {
        return brandStore3;
    }

    public TextView getbrandStore4() {
        return brandStore4;
    }

    public LinearLayout getBtBrand1() {
        return btBrand1;
    }

    public LinearLayout getBtBrand2() {
        return btBrand2;
    }

    public LinearLayout getBtBrand3() {
        return btBrand3;
    }

    public LinearLayout getBtBrand4() {
        return btBrand4;
    }

    public RelativeLayout getBtMoreBrand() {
        return btMoreBrand;
    }
}
