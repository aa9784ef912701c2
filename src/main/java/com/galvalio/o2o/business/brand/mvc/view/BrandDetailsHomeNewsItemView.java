/*
 * Makes a single news image item a GalvalioImageView that also acts as a ViewProvider. It has no
 * children to look up, so inflate and the two getters simply return the image view itself.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户科技 fragment资讯view
 *
 */
public class BrandDetailsHomeNewsItemView extends GalvalioImageView implements ViewProvider {
    /**
     * 对外提供的构造方法
     * @param context
     */
    public BrandDetailsHomeNewsItemView(Context context) {
        super(context);
    }

    /**
     * 对外提供的构造方法
     * @param context
     * @param attrs
     */
    public BrandDetailsHomeNewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 提供给外层inflate方法
     * @param view
     * @return
     */
    public static BrandDetailsHomeNewsItemView inflate(ViewGroup view) {
        // Takes the parent ViewGroup instead of a Context so that ViewInflater can inflate against
        // that parent. The layout root must be this class for the cast to succeed.
        return (BrandDetailsHomeNewsItemView) ViewInflater.inflate(view,R.layout.brand_details_home_news_item_view);
        
    }

    
    /**
     * Returns this already typed as the subclass, so callers can load an image straight into the
     * item.
     */
    public BrandDetailsHomeNewsItemView getGalvalioImageView(){
        return this;
    }
    
    @Override
    public View getView() {
        return this;
    }

}
