/*
 * A banner image item: an image view that is also its own BaseView, with static helpers that
 * inflate it from the advertise_item_view layout under a given parent.
 */
package com.galvalio.basecore.commonUI.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;
import com.mirero.mvc.ViewProvider;

public class AdvertiseItemView extends GalvalioImageView implements BaseView {

    public AdvertiseItemView(Context context) {
        super(context);
    }
    
    public AdvertiseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast needs the inflated root of that layout to be an AdvertiseItemView, or it throws
     * ClassCastException.
     */
    public static AdvertiseItemView inflate(ViewGroup parent){
        return (AdvertiseItemView) ViewInflater.inflate(parent, R.layout.advertise_item_view);
    }

    public static AdvertiseItemView inflateFrom(ViewGroup parent) {
        return inflate(parent);
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Returns this same instance, typed as the subclass.
     */
    public AdvertiseItemView getGalvalioImageView(){
        return this;
    }
}
