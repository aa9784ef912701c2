/*
 * Binds one member card apply store row. It fills name, address, distance and rating from the item
 * model, then attaches a click listener that routes to the row's app URL.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import android.widget.TextView;

import com.galvalio.brand.brand.model.BrandMemberApplyStoreItemView;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel.BrandMemberApplyStoreModel.BrandMemberApplyStoreListItemModel;
import com.mirero.mvc.BaseBinder;

/**
 * 会员卡申请门店列表Controller
 */
public class BrandMemberApplyStoreListController extends BaseBinder<BrandMemberApplyStoreItemView, BrandMemberApplyStoreListResultModel.BrandMemberApplyStoreModel.BrandMemberApplyStoreListItemModel> {

	@Override
	public void bind(BrandMemberApplyStoreItemView itemView, BrandMemberApplyStoreListItemModel model) {

		// If either is null, the row is left as it was, including any listener from an earlier
		// bind.
		if (itemView == null || model == null) {
			return;
		}

		TextView tvTitle = itemView.getTvTitle();
		TextView tvAddress = itemView.getTvAddress();
		LinearLayout llDistance = itemView.getLlDistance();
		TextView tvDistance = itemView.getTvDistance();
		CommonRatingBar ratingBar = itemView.getRatingBar();

		tvTitle.setText(model.getStoreName());
		tvAddress.setText(model.getAddress());

		if (TextUtils.isEmpty(model.getDistance())) {
			// INVISIBLE rather than GONE keeps the distance area's space, so rows with and without
			// a distance line up the same way.
			llDistance.setVisibility(View.INVISIBLE);
		} else {
			llDistance.setVisibility(View.VISIBLE);
			tvDistance.setText(model.getDistance());
		}

		ratingBar.setRating((float) model.getScore());
        // A new listener on each bind replaces the old one, so rebinding a view points its click
        // at the new model.
        itemView.setOnClickListener(new BrandMemberApplyStoreClickListener(BrandMemberApplyStoreListController.this, model));
	}

}
