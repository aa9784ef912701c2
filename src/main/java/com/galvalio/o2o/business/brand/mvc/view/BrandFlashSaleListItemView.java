/*
 * Displays one row of the merchant flash-sale list: product picture, name, progress bar, sale
 * price, original price, a buy action and a "remaining" text. inflate builds the row against a
 * parent from brand_flash_sale_list_item, and onFinishInflate calls findViews to cache the
 * children. The getters let an adapter bind product data to each row.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandFlashSaleListItemView extends LinearLayout implements ViewProvider
{
    /**
     * Found under R.id.list_item_view and cast to this same class. It is null if the layout has no
     * such id, in which case getListItemView returns null.
     */
    private BrandFlashSaleListItemView listItemView;
    private GalvalioImageView picture;
    private TextView name;
    private ProgressBar progressBar;
    private TextView salePrice;
    private TextView originalPrice;
    /**
     * The buy action is a TextView rather than a Button. Clicks are wired by whoever reads it
     * through getBuy.
     */
    private TextView buy;
    private TextView remain;
    
    public BrandFlashSaleListItemView(Context context)
    {
        super(context);
    }
    
    public BrandFlashSaleListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BrandFlashSaleListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * Inflates against parent so that ViewInflater can inflate against that parent. The layout
     * root must be this class for the cast to succeed.
     */
    public static BrandFlashSaleListItemView inflate(ViewGroup parent)
    {
        return (BrandFlashSaleListItemView) ViewInflater.inflate(parent, R.layout.brand_flash_sale_list_item);
    }
    
    @Override
    public View getView()
    {
        return this;
    }
    
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        findViews();
    }

    public BrandFlashSaleListItemView getListItemView()
    {
        return listItemView;
    }
    
    public GalvalioImageView getPicture()
    {
        return picture;
    }
    
    public TextView getName()
    {
        return name;
    }
    
    public ProgressBar getProgressBar()
    {
        return progressBar;
    }
    
    public TextView getSalePrice()
    {
        return salePrice;
    }
    
    public TextView getOriginalPrice()
    {
        return originalPrice;
    }
    
    public TextView getBuy()
    {
        return buy;
    }
    
    public TextView getRemain()
    {
        return remain;
    }
    
    private void findViews()
    {
        // Each cast depends on the layout giving that id to a view of the matching type. For
        // example, pb_flash_sale must be a ProgressBar.
        listItemView = (BrandFlashSaleListItemView)findViewById(R.id.list_item_view);
        picture = (GalvalioImageView)findViewById(R.id.goods_picture);
        name = (TextView)findViewById(R.id.goods_name);
        progressBar = (ProgressBar)findViewById(R.id.pb_flash_sale);
        salePrice = (TextView)findViewById(R.id.goods_sale_price);
        originalPrice = (TextView)findViewById(R.id.goods_original_price);
        buy = (TextView)findViewById(R.id.action_buy);
        remain = (TextView)findViewById(R.id.tv_goods_remain);
    }
}
