/*
 * Holds the four child views of one brand product cell (picture, logo, name and price), looked up
 * once after XML inflation. Callers get each view through its getter and set image and text
 * themselves; nothing here binds data. When the view is built by a constructor in code rather than
 * through inflate(parent), onFinishInflate never runs and every getter returns null.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**   
 * @Description: 品牌商品
 */
public class BigBrandItemProductView extends RelativeLayout implements ViewProvider{

    private GalvalioImageView pic;
    private GalvalioImageView logo;
    private TextView name;
    private TextView price;

    public BigBrandItemProductView(Context context) {
        super(context);
    } 
    
    public BigBrandItemProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandItemProductView inflate(ViewGroup parent) {
        // The inflated root must be this class, or the cast throws ClassCastException.
        return (BigBrandItemProductView) ViewInflater.inflate(parent, R.layout.view_big_brand_item_product);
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

    private void initViews() {
        // The picture field is looked up under the id image, not pic, so the layout must keep that
        // id for getPic to return a view.
        pic = (GalvalioImageView) findViewById(R.id.image);
        logo = (GalvalioImageView) findViewById(R.id.logo);
        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
    }
    
    /**
     * 获取商品图片
     * 
     * @return the pic
     */
    public GalvalioImageView getPic() {
        return pic;
    }

    /**
     * 获取商品logo
     * 
     * @return the logo
     */
    public GalvalioImageView getLogo() {
        return logo;
    }

    /**
     * 获取商品name
     * 
     * @return the name
     */
    public TextView getName() {
        return name;
    }

    /**
     * 获取商品 price
     * 
     * @return the price
     */
    public TextView getPrice() {
        return price;
    }
}
