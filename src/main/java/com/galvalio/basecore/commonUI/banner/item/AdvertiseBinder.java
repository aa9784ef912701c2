/*
 * Binds one AdvertisePlanModel to an AdvertiseItemView: it loads the plan's image with the plan's
 * default image as fallback and attaches a new AdvertiseClickListener that carries this binder and
 * the plan. That listener reads clickListener from this binder when a tap happens.
 */
package com.galvalio.basecore.commonUI.banner.item;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.mirero.mvc.BaseBinder;

public class AdvertiseBinder extends BaseBinder<AdvertiseItemView, AdvertisePlanModel> {
    
    /**
     * The view tag key that the click handler reads and records; nothing in this class sets a
     * value under it.
     */
    public static final int TAG_KEY = R.id.tag;

    /**
     * Package-private so AdvertiseClickListener can read it at click time.
     */
    AdvertiseItemClickCallback clickListener;

    @Override
    public void bind(AdvertiseItemView itemView, AdvertisePlanModel item) {
        // A null item leaves the view untouched, including any image and click listener from an
        // earlier bind.
        if(item == null) {
            return;
        }
        
        itemView.getGalvalioImageView().loadImageWithDefault(item.getImage(), item.getDefaultImg());
        itemView.getGalvalioImageView().setOnClickListener(new AdvertiseClickListener(this, item));
    }

    public void setClickListener(AdvertiseItemClickCallback clickListener) {
        this.clickListener = clickListener;
    }
    
    /**
     * 广告点击回调
     *
     */
    public static interface AdvertiseItemClickCallback {
        void onItemClick(AdvertisePlanModel plan);
    }

}
