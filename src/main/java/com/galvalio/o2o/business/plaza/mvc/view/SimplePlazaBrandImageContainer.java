/*
 * Wraps a brand image and a brand name for the simple plaza page. inflate builds it from
 * card_image_brand_simple_plaza, onFinishInflate binds both children, and callers fill them in
 * through the getters.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * 简版广场品牌图片容器
 *
 */
public class SimplePlazaBrandImageContainer extends LinearLayout implements ViewProvider {
    
    private GalvalioImageView ivBrand;
    private TextView tvBrandName;
    
    public SimplePlazaBrandImageContainer(Context context) {
        super(context);
    }
    
    public SimplePlazaBrandImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static SimplePlazaBrandImageContainer inflate(Context context) {
        // Inflated from a context alone, so the result has no parent yet; the cast requires the
        // layout root to be this class.
        return (SimplePlazaBrandImageContainer)ViewInflater.inflate(context, R.layout.card_image_brand_simple_plaza);
    }

    @Override
    protected void onFinishInflate() {
        // Fields are set only after inflation; an instance made with the constructors in code
        // leaves both getters returning null.
        super.onFinishInflate();
        ivBrand = (GalvalioImageView)findViewById(R.id.fiv_image_brand_simple_plaza);
        tvBrandName = (TextView)findViewById(R.id.tv_brand_name);
    }
    
    public GalvalioImageView getIvBrand() {
        return ivBrand;
    }
    
    public TextView getTvBrandName() {
        return tvBrandName;
    }
    
    @Override
    public View getView() {
        return this;
    }

}
