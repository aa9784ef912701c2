/*
 * One row of the brand list, made of a background image, a round store image, the store name, a
 * number, a rating bar, a description and a date. The static inflate builds it, onFinishInflate
 * caches each child by id, and callers fill the row through the getters.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

/**
 * 品牌数据展示容器
 */
public class BrandListItemView extends RelativeLayout implements BaseView{

    private GalvalioImageView brandBg;
    private CircleAsyncImageView storeImage;
    private TextView storeName;
    private TextView number;
    private RatingBar ratingBar;
    private TextView description;
    private TextView date;
    
    public BrandListItemView(Context context) {
        super(context);
    }
    
    public BrandListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static BrandListItemView inflate(ViewGroup parent) {
        // The cast assumes the root of brand_item_view is this class.
        return (BrandListItemView) ViewInflater.inflate(parent, R.layout.brand_item_view);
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
        brandBg = (GalvalioImageView) findViewById(R.id.image_brand);
        // This id is cast to CircleAsyncImageView, so the layout must give it that type even
        // though it carries the txt_ prefix.
        storeImage = (CircleAsyncImageView) findViewById(R.id.txt_store_image);
        storeName  = (TextView) findViewById(R.id.txt_store_name);
        number = (TextView) findViewById(R.id.txt_number);
        ratingBar = (RatingBar) findViewById(R.id.rating_total);
        description = (TextView) findViewById(R.id.txt_brand_description);
        date = (TextView) findViewById(R.id.txt_brand_date);
    }
    
    public GalvalioImageView getBrandBg() {
        return brandBg;
    }
    
    public CircleAsyncImageView getStoreImage() {
        return storeImage;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public TextView getNumber() {
        return number;
    }

    /**
     * Returns the view found under rating_total.
     */
    public RatingBar getBar() {
        return ratingBar;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getDate() {
        return date;
    }

}
