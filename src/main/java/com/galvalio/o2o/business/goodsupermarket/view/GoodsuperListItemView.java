/*
 * List row view for the page. When it is inflated from a layout, onFinishInflate looks up the logo
 * image, the name, address and distance texts and the types container once, and keeps them in
 * fields. Callers then fill the row through the getters. getView returns the view itself so the
 * row can act as a ViewProvider.
 */
package com.galvalio.o2o.business.goodsupermarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 便利超市、菜市场页面的列表项view
 */
public class GoodsuperListItemView extends RelativeLayout implements ViewProvider{
     
    
    private GalvalioImageView imageLogo;
    private TextView txtName;
    private TextView txtAddress;
    private TextView txtDistance;
    private LinearLayout layoutTypes;

    public GoodsuperListItemView(Context context) {
        super(context);
    }
    
    public GoodsuperListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast succeeds only when the view returned for layout_goodsuper_list_item_view is a
     * GoodsuperListItemView.
     */
    public static GoodsuperListItemView inflate(ViewGroup parent) {
        return (GoodsuperListItemView) ViewInflater.inflate(parent,
                R.layout.layout_goodsuper_list_item_view);
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Runs after the layout's children exist, so findViewById can find them. A view built with a
     * constructor alone never gets this call, and its getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * 绑定VIEW
     */
    private void bindViews()
    {
        // A lookup yields null if the id is not in the layout, and a view of another type makes
        // its cast fail.
        this.imageLogo = (GalvalioImageView) findViewById(R.id.image_zone_logo);
        this.txtName = (TextView) findViewById(R.id.txt_item_name);
        this.txtAddress = (TextView) findViewById(R.id.txt_item_address);
        this.txtDistance = (TextView) findViewById(R.id.txt_zone_distance);
        this.layoutTypes = (LinearLayout) findViewById(R.id.layout_zone_types);
    }
    
    public GalvalioImageView getImageLogo() {
        return imageLogo;
    }
    
    public TextView getTxtName() {
        return txtName;
    }
    
    public TextView getTxtAddress() {
        return txtAddress;
    }
    
    public TextView getTxtDistance() {
        return txtDistance;
    }
    
    public LinearLayout getLayoutTypes() {
        return layoutTypes;
    }

}
