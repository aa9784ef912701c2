/*
 * Wraps a one-picture brand item layout and exposes its shared brand header view and its single
 * image to callers that fill them. Both references are looked up once in onFinishInflate. They
 * therefore exist only when the view comes from XML, for example through inflate(parent), and stay
 * null when the view is built with a constructor in code.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.view.BigBrandItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**   
 * @Description: 大品牌 1图
 */
public class BigBrandItemBrand1PicsView extends LinearLayout implements ViewProvider{
    
    private BigBrandItemView commonItemView;
    private GalvalioImageView image;
    
    public BigBrandItemBrand1PicsView(Context context) {
        super(context);
    }
    
    public BigBrandItemBrand1PicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The inflated root must be this class, or the cast throws ClassCastException.
     */
    public static BigBrandItemBrand1PicsView inflate(ViewGroup parent) {
        return (BigBrandItemBrand1PicsView) ViewInflater.inflate(parent, R.layout.view_big_brand_item_1pic);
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
        // Each lookup casts by id, so a view with that id but of another type makes the cast fail
        // at inflation time.
        commonItemView = (BigBrandItemView) findViewById(R.id.commonItemView);
        image = (GalvalioImageView) findViewById(R.id.image);
    }
    
    /**
     * 获取 大品牌这类型的 commonItem
     * 
     * @return the commonItemView
     */
    public BigBrandItemView getCommonItemView() {
        return commonItemView;
    }
    
    /**
     * 获取 大品牌 1张图的 image
     * 
     * @return the image
     */
    public GalvalioImageView getGalvalioImageView() {
        return image;
    }
}
