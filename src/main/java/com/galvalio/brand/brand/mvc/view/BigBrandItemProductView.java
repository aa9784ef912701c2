/*
 * Holder view for one product tile. Once its layout is inflated, it looks up the picture, logo,
 * name and price views and hands them out through getters; it holds no data of its own.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BigBrandItemProductView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView pic;//商品的图片
    private GalvalioImageView logo;//商品的logo图片
    private TextView name;//商品的名字
    private TextView price;//商品的价格


    public BigBrandItemProductView(Context context) {
        super(context);
    }

    public BigBrandItemProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandItemProductView inflate(ViewGroup parent) {
        return (BigBrandItemProductView) ViewInflater.inflate(parent, R.layout.view_big_brand_item_product);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The lookups run only after inflation, so a view built through a constructor alone returns
     * null from every getter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * Each id must exist in the inflated layout with the matching view type, or the cast fails or
     * the getter returns null.
     */
    private void initViews() {
        pic = (GalvalioImageView) findViewById(R.id.image);
        logo =  (GalvalioImageView) findViewById(R.id.logo);
        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public GalvalioImageView getLogo() {
        return logo;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }
}
