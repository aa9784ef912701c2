/*
 * List item view for a flash-buy goods entry. It inflates from classic_flashbuy_plaza_list_item,
 * looks up its picture, name and two price fields, and exposes them through getters so callers can
 * fill them in. setGoodsModel stores the model that PlazaFlashBuyNewItemClickListener reads on
 * click. ViewProvider is satisfied by returning the view itself.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.GoodsModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaFlashBuyNewItemView extends LinearLayout implements ViewProvider{
    
    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;
    /**
     * Package-private so the click listener can read the position and detail URL; it is null until
     * setGoodsModel is called.
     */
    GoodsModel goodsModel;
    
    
    public PlazaFlashBuyNewItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PlazaFlashBuyNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyNewItemView(Context context) {
        super(context);
    }
    
    public static PlazaFlashBuyNewItemView create(Context context){
        // The cast succeeds only if the layout's root element is this class.
        return (PlazaFlashBuyNewItemView) ViewInflater.inflate(context, R.layout.classic_flashbuy_plaza_list_item);
    }
    

    @Override
    public View getView() {

        return this;
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        bindViews();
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

    private void bindViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        setOnClickListener(clickListener);
    }
    /**
     * Field initializers run during construction, before onFinishInflate, so the listener already
     * exists when bindViews attaches it.
     */
    private OnClickListener clickListener = new PlazaFlashBuyNewItemClickListener(this);

    public void setGoodsModel(GoodsModel goodsModel){
        this.goodsModel = goodsModel;
    }
}
