/*
 * Shows the pictures held by FeedBackFragment.uploadPictureManager in a swipeable pager, with a
 * current-of-total label and a remove button. Once the layout is inflated, views are looked up
 * before the pager is set up, because setup uses them. When the manager is null, setup is skipped
 * entirely, leaving no adapter on the pager and no remove handler. The pager and adapter are
 * package-visible so the remove listener can delete pictures and refresh the label.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.adapter.UploadPictureReviewPagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class UploadPicturesReviewFragment extends BaseFragment {

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {

		bindViews();

		setupPager();
	}

	CommonViewPager viewPager;
	private TextView positionText;
	private ImageView removeButton;
	UploadPictureReviewPagerAdapter adapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_fragment_review_upload_picture;
	}

	private void bindViews() {
		viewPager = (CommonViewPager) mContentView.findViewById(R.id.picture_view_pager);
		positionText = (TextView) mContentView.findViewById(R.id.txt_picture_position);
		removeButton = (ImageView) mContentView.findViewById(R.id.btn_remove);
	}

	private int getCurrentReviewPosition() {
		// The starting page is the "currentReview" argument, or 0 when it or the arguments are
		// missing.
		return getArguments() != null ? getArguments().getInt("currentReview", 0) : 0;
	}

	private void setupPager() {

		adapter = new UploadPictureReviewPagerAdapter();
		if (FeedBackFragment.uploadPictureManager != null) {
			List<UploadPictureItemModel> pictures = FeedBackFragment.uploadPictureManager.getPictures();
			adapter.setPictures(pictures);
			viewPager.setAdapter(adapter);
			int position = getCurrentReviewPosition();
			// The adapter is set first so the pager has pages to select.
			viewPager.setCurrentItem(position);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					NBSEventTraceEngine.onPageSelectedEnter(position, this);
					// Keeps the label in step as the user swipes.
					updatePositionText(position);
					NBSEventTraceEngine.onPageSelectedExit();
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

			});
			// The listener is added after the starting page is selected, so that page's label is
			// set here.
			updatePositionText(position);

			removeButton.setOnClickListener(new UploadPicturesReviewFragment$2(this));
		}
	}

	/**
	 * Passes position + 1 and the count to the format, so position 1 of 3 pictures gives 2 and 3;
	 * a position at or past the count is clamped to count and count.
	 */
	final void updatePositionText(int position) {
		if (position < adapter.getCount()) {
			positionText.setText(getString(R.string.format_current_total, position + 1, adapter.getCount()));
		} else {
			positionText.setText(getString(R.string.format_current_total, adapter.getCount(), adapter.getCount()));
		}
	}
}
