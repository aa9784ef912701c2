package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.view.View;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.mirero.mvc.BasePresenter;

/**
 * Binds one advertisement page: loads the plan's image and reports taps on it to the listener.
 */
public class AdvertiseItemHolder extends BasePresenter<AdvertiseItemView, AdvertisePlanModel> {

    /** Told which plan was tapped. */
    public interface OnItemClickListener {
        void onImageClick(AdvertisePlanModel model);
    }

    private OnItemClickListener listener;

    @Override
    public void bind(AdvertiseItemView itemView, final AdvertisePlanModel model) {
        // A null plan leaves the view as it was.
        if (itemView == null || model == null) {
            return;
        }
        itemView.getGalvalioImageView().loadImageWithDefault(model.getImage(), model.getDefaultImg());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(model);
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
