/*
 * Binds a NewAdvertiseModel to an AdvertiseItemView using only the model's first creation. It
 * loads that creation's picture URL, or defaultPicUrl when the picture URL is empty, and attaches
 * a NewAdvertiseClickListener that holds this binder, that creation and the whole model, so a tap
 * can report the model.
 */
package com.galvalio.basecore.commonUI.banner.item;

import android.text.TextUtils;

import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseDetailModel;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseItemView;
import com.mirero.mvc.BaseBinder;

public class NewAdvertiseBinder extends BaseBinder<AdvertiseItemView, NewAdvertiseModel> {

	/**
	 * Package-private because NewAdvertiseClickListener reads it when a tap happens.
	 */
	NewAdvertiseItemClickCallback clickListener;

    private String defaultPicUrl;

	@Override
	public void bind(AdvertiseItemView itemView, NewAdvertiseModel item) {
		// A null item or a null or empty creations list returns without touching the view, so an
		// earlier image and listener stay. With three creations, only index 0 is shown.
		if (item == null || item.getCreations() == null || item.getCreations().size() <= 0) {
			return;
		}
        
        final NewAdvertiseDetailModel detail = item.getCreations().get(0);
		// TextUtils.isEmpty treats both null and "" as missing.
		if( !TextUtils.isEmpty(detail.getCreationPicUrl())){
			itemView.getGalvalioImageView().loadImage(detail.getCreationPicUrl());
		}else{
			// This is whatever the adapter passed in, possibly null if no fallback was ever set.
			itemView.getGalvalioImageView().loadImage(defaultPicUrl);
		}
		itemView.getGalvalioImageView().setOnClickListener(new NewAdvertiseClickListener(this, detail, item));
	}

	public void setClickListener(NewAdvertiseItemClickCallback clickListener) {
		this.clickListener = clickListener;
	}

	public void setDefaultPicUrl(String defaultPicUrl) {
		this.defaultPicUrl = defaultPicUrl;
	}

	/**
	 * 广告点击回调
	 *
	 */
	public static interface NewAdvertiseItemClickCallback {
		void onItemClick(NewAdvertiseModel plan);
	}

}
