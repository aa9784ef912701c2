/*
 * Fills one ad page: loads the picture of the creation chosen by the model's position and attaches
 * an ItemClickListener that keeps this presenter and the model.
 */
package com.galvalio.o2o.business.advertise.presenter;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.BaseBinder;

/**
 * 广告栏控制器
 * 
 */
public class AdCommercialPresenter extends BaseBinder<AdCommercialItemView, AdCommercialImpressionModel> {
    
    public static final int TAG_KEY = R.id.tag;

    public interface AdClickHandler {
        void onAdClicked(AdCommercialImpressionModel item);
    }

    /**
     * Package-visible so ItemClickListener can read it when a click happens; null means no
     * callback.
     */
    AdClickHandler clickHandler;
    
    @Override
    public void bind(AdCommercialItemView view, AdCommercialImpressionModel model) {
        // Any exception while binding, such as a position outside the creations list, is swallowed
        // and may leave the view without image or click listener.
        try {
            if (model != null) {
                view.getGalvalioImageView().loadImage(model.getCreations().get(model.getPosition()).getCreationPicUrl());
                view.getGalvalioImageView().setOnClickListener(new ItemClickListener(this, model));
            }
        } catch(Exception e) {
            
        }
    }
    
    public void setClickHandler(AdClickHandler handler) {
        this.clickHandler = handler;
    }
}
