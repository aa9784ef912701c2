/*
 * Fills a coupon list item from a ConvergeCouponItem: title, subtitle, optional distance, price,
 * sold count, buy button and an overlay mask, followed by the image, the labels and an exposure
 * event. The parsed price chooses between a paid layout and a free layout. Within each layout, the
 * remaining stock and the end time decide whether the button offers a purchase or shows a sold-out
 * state with the mask visible.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponList.ConvergeCouponItem;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.CouponItemView;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class CouponController extends
		BaseBinder<CouponItemView, ConvergeCouponItem> {
	public CouponController() {
	}

	@Override
	public void bindData(CouponItemView itemView,
			final ConvergeCouponItem listItem) {
		// If either argument is null, the view is left as it was.
		if (itemView == null || listItem == null) {
			return;
		}
		itemView.getCouponName().setText(listItem.getTitle());
		itemView.getCouponTip().setText(listItem.getSubtitle());

		// An empty or null distance hides the field instead of showing a blank.
		if (TextUtils.isEmpty(listItem.getDistance())) {
			itemView.getCouponDistance().setVisibility(View.GONE);
		} else {
			itemView.getCouponDistance().setVisibility(View.VISIBLE);
			itemView.getCouponDistance().setText(listItem.getDistance());
		}

		double price = 0;
		// A null or unparsable price string is logged and leaves price at 0, which sends the item
		// down the free branch.
		try {
			price = Double.valueOf(listItem.getPrice());
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Formats to at most two decimals with no trailing zeros: 12.50 becomes "12.5" and 30.0
		// becomes "30".
		DecimalFormat df = new DecimalFormat("0.##");
		String priceText = df.format(price);
		SpannableString spannable = new SpannableString(itemView
				.getResources().getString(R.string.find_coupon_price, priceText));
		// Enlarges everything from the second character to the end by 1.5. The first character of
		// the formatted string keeps its normal size.
		spannable.setSpan(new RelativeSizeSpan(1.5f), 1, spannable.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		if (price > 0) {
			itemView.getCouponPrice().setText(spannable);
			itemView.getCouponPrice().setVisibility(View.VISIBLE);
			itemView.getCouponNumUsed().setText(
					itemView.getResources().getString(
					R.string.find_coupon_sold, listItem.getSoldNum()));

			// The coupon is buyable only with stock left and an end time, in epoch milliseconds,
			// strictly after now. An end time equal to now counts as over.
			if (listItem.getLeftNum() > 0
					&& listItem.getEndTime() > System.currentTimeMillis()) {
				itemView.getCouponButton().setText(
						itemView.getResources().getString(
								R.string.find_coupon_buy));
				itemView.getCouponButton().setBackground(
						itemView.getResources().getDrawable(
								R.drawable.coupon_buy_bg));
				itemView.getMaskLay().setVisibility(View.GONE);
			} else {
				itemView.getCouponButton().setText(
						itemView.getResources().getString(
								R.string.find_coupon_buy_over));
				itemView.getCouponButton().setBackground(
						itemView.getResources().getDrawable(
								R.drawable.coupon_invaild_bg));
				itemView.getMaskLay().setVisibility(View.VISIBLE);
			}
		} else {
			// 价格为零时不显示价格
			itemView.getCouponPrice().setVisibility(View.GONE);
			// The free layout uses its own sold-count string and button resources, but the same
			// sellable test as the paid layout.
			itemView.getCouponNumUsed().setText(
					itemView.getResources().getString(
							R.string.find_coupon_free_sold, listItem.getSoldNum()));

			if (listItem.getLeftNum() > 0
					&& listItem.getEndTime() > System.currentTimeMillis()) {
				itemView.getCouponButton().setText(
						itemView.getResources().getString(
								R.string.find_coupon_free_buy));
				itemView.getCouponButton().setBackground(itemView.getResources().getDrawable(R.drawable.coupon_free_bg));
				itemView.getMaskLay().setVisibility(View.GONE);
			} else {
				itemView.getCouponButton().setText(
						itemView.getResources().getString(
								R.string.find_coupon_free_buy_over));
				itemView.getCouponButton().setBackground(
						itemView.getResources().getDrawable(
								R.drawable.coupon_invaild_bg));
				itemView.getMaskLay().setVisibility(View.VISIBLE);
			}
		}

		itemView.getCouponImg().setImageUri(listItem.getPic());

		int measuredWidth = itemView.getBottomLayout()
				.getMeasuredWidth();
		
		// A zero width means the item has not been measured yet. Measuring with unspecified specs
		// gives the views sizes before fillLabels is called.
		if (measuredWidth == 0) {
			itemView.measure(0, 0);
		}

		itemView.fillLabels(listItem.getCouponLabel());
		// Stores the coupon as the view's tag, so code that handles the view can get the bound
		// item back.
		itemView.setTag(listItem);
		
		//曝光
		HomeTrackUtils.trackDiscoverMcouponListExposure(listItem.getId(), listItem.searchType,listItem.position);
	}

}
