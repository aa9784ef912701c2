/*
 * A goods cell for the plaza flash-buy grid. Once inflation finishes it finds its picture, name,
 * sale and original price and the will-start marker, and it exposes them through getters for an
 * adapter to fill. It holds no data itself.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * plaza活动首页item(new)
 */
public class PlazaFlashBuyNewItemView extends LinearLayout implements ViewProvider{

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView willStartIcon;

    public PlazaFlashBuyNewItemView(Context context) {
        super(context);
    }

    public PlazaFlashBuyNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyNewItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Inflation goes through the given parent; the cast requires flashbuy_plaza_list_item_new's
     * root element to be this class.
     */
    public static PlazaFlashBuyNewItemView inflate(ViewGroup viewGroup) {
        return (PlazaFlashBuyNewItemView) ViewInflater.inflateFromParent(viewGroup, R.layout.flashbuy_plaza_list_item_new);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Every getter returns null until this runs, so an instance created with the constructors
     * alone has no children to fill.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    /**
     * The will-start marker is a TextView rather than an image view, so callers drive it through
     * its text or visibility.
     */
    public TextView getGoodsWillStartIcon() {
        return willStartIcon;
    }

    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        willStartIcon = (TextView) findViewById(R.id.goods_will_start_icon);
        
    }

}
