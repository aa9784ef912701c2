/*
 * Image view for a single ad creative that also acts as its own ViewProvider. The static helpers
 * inflate it from a layout whose root must be this class, otherwise the cast throws.
 */
package com.galvalio.o2o.business.advertise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AdCommercialItemView extends GalvalioImageView implements ViewProvider {

    public AdCommercialItemView(Context context) {
        super(context);
    }

    public AdCommercialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the default commercial_advertise_item_view layout, while inflate takes any layout that
     * has this view as its root.
     */
    public static AdCommercialItemView inflateDefault(ViewGroup vg){
        return (AdCommercialItemView) ViewInflater.inflate(vg, R.layout.commercial_advertise_item_view);
    }

    public static AdCommercialItemView inflate(ViewGroup vg,int layoutId){
        return (AdCommercialItemView) ViewInflater.inflate(vg, layoutId);
    }

    public AdCommercialItemView getGalvalioImageView(){
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

}
