/*
 * Displays one item of the merchant news list: an image, a title and a start date. inflate builds
 * it against a parent from brand_details_news_list_item_view, and findViews caches the three
 * children after inflation. The getters then let an adapter bind each item.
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
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户科技listitem的view
 */
public class BrandDetailsNewsListItemView extends RelativeLayout implements ViewProvider{

    public BrandDetailsNewsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsNewsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Inflates against parent so that ViewInflater can inflate against that parent. The layout
     * root must be this class for the cast to succeed.
     */
    public static BrandDetailsNewsListItemView inflate(ViewGroup parent){
        return (BrandDetailsNewsListItemView) ViewInflater.inflate(parent, R.layout.brand_details_news_list_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    private void findViews() {
        // The fields are declared at the bottom of the class but are first assigned here. Each one
        // is null until onFinishInflate has run.
        brandImage = (GalvalioImageView)findViewById(R.id.image_brand);
        brandStartDateView = (TextView)findViewById(R.id.txt_brand_start_date);
        brandTitleView = (TextView)findViewById(R.id.txt_brand_title);
    }
    
    public GalvalioImageView getBrandImage(){
        return brandImage;
    }

    public TextView getBrandTitleView() {
        return brandTitleView;
    }

    public TextView getBrandStartDateView() {
        return brandStartDateView;
    }

    private GalvalioImageView brandImage;
    private TextView brandTitleView;
    private TextView brandStartDateView;

}
