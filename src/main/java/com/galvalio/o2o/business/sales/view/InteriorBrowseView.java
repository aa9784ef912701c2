/*
 * Wraps an inflated layout holding one GalvalioImageView and exposes it so callers can load images
 * into it. The image view is looked up in onFinishInflate, so getImageView returns null on an
 * instance not created from layout XML.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 内景浏览
 * 
 *
 */
public class InteriorBrowseView extends RelativeLayout implements ViewProvider {

    
    private GalvalioImageView photoView;
    
    
    public InteriorBrowseView(Context context) {
        super(context);
    }

    public InteriorBrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    private void findViews(){
        photoView= (GalvalioImageView)findViewById(R.id.photo_view_interior_browse);
    }
    
    public GalvalioImageView getImageView(){
        return photoView;
    }
}
