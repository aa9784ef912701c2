/*
 * Flash-sale goods row holding a picture, a name, a remain text, sale and original prices and a
 * FlashBuyButton. All are cached by id when inflation finishes and read through getters by outside
 * binding code. inflate creates the row from its list item layout.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.food.mvc.view.FlashBuyButton;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandFlashSaleListItemView extends   LinearLayout  implements ViewProvider {


    /**
     * Looked up under list_item_view and cast to this same class. findViewById also checks the
     * view itself, so if the root carries that id, this field points back to this instance.
     */
    private BrandFlashSaleListItemView listItemView;

    private GalvalioImageView picture;
    private TextView name;
    private TextView remain;
    private  ProgressBar progressBar;

    private TextView salePrice;
    private TextView originalPrice;
    private FlashBuyButton buy;
    
    public BrandFlashSaleListItemView(Context context) {
        super(context);
    }

    public BrandFlashSaleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashSaleListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be this class, and a different root throws
     * ClassCastException.
     */
    public static BrandFlashSaleListItemView inflate(ViewGroup parent) {
        return (BrandFlashSaleListItemView) ViewInflater.newInstance(parent, R.layout.brand_flash_sale_list_item);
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

    public BrandFlashSaleListItemView getListItemView() {
        return listItemView;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public FlashBuyButton getBuy() {
        return buy;
    }
    
    public TextView getRemain() {
        return remain;
    }

    /**
     * Runs from onFinishInflate after the superclass call, so all XML children already exist; any
     * id missing from the layout leaves its field null.
     */
    private void bindViews() {
        listItemView = (BrandFlashSaleListItemView) findViewById(R.id.list_item_view);

        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);

        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);

        // FlashBuyButton comes from the food module's view package, so the layout must contain
        // that widget type under action_buy.
        buy = (FlashBuyButton) findViewById(R.id.action_buy);
        remain = (TextView) findViewById(R.id.tv_goods_remain);
    }
    
}
