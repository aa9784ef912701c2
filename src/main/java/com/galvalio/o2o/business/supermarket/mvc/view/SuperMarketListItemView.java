/*
 * A list row for a supermarket. inflate builds it from supermarket_list_item_view under a parent,
 * and onFinishInflate finds the background image, name, address and distance views. Getters return
 * those views for a caller to fill. The row holds no data itself, and before inflation finishes
 * each getter returns null.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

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

public class SuperMarketListItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView mSupermarketBg;
    private TextView mSupermarketName;
    private TextView mSupermarketAddr;
    private TextView mSupermarketDistance;
    
    public SuperMarketListItemView(Context context) {
        super(context);
    }
    
    /**
     * Passes defStyle straight to LinearLayout; nothing in this class reads custom attributes.
     */
    public SuperMarketListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    
    public SuperMarketListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the layout's root element to be this class, otherwise it throws
     * ClassCastException.
     */
    public static SuperMarketListItemView inflate(ViewGroup viewGroup) {
        return (SuperMarketListItemView) ViewInflater.inflate(viewGroup, R.layout.supermarket_list_item_view);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Children from XML exist only after inflation, so the lookups happen here; a missing id
     * leaves that field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        mSupermarketBg = (GalvalioImageView) findViewById(R.id.supermarket_bg);
        mSupermarketName = (TextView) findViewById(R.id.supermarket_name);
        mSupermarketAddr = (TextView) findViewById(R.id.supermarket_address);
        mSupermarketDistance = (TextView) findViewById(R.id.supermarket_distance);
    }
    
    public GalvalioImageView getSupermarketBg() {
        return mSupermarketBg;
    }
    
    public TextView getmSupermarketName() {
        return mSupermarketName;
    }
    
    public TextView getmSupermarketAddress() {
        return mSupermarketAddr;
    }
    
    public TextView getmSupermarketDistance() {
        return mSupermarketDistance;
    }
}
