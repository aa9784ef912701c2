/*
 * Shows a full-screen pager of the pictures passed in the arguments, opening at the requested
 * index and labelling the current page as position over total. The remove button deletes the
 * current picture from both SuppleMaterialFragment's shared upload manager and the pager adapter,
 * then finishes the activity once no pictures remain.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.business.setting.mvc.adapter.UploadPictureReviewPagerAdapter;

import java.util.List;

/**
 * 违章补材料-查看大图
 */
public class SupplePicReviewFragment extends BaseFragment {

	private CommonViewPager viewPager;
	private TextView positionText;
	private ImageView removeButton;

	private UploadPictureReviewPagerAdapter pagerAdapter;

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		bindViews();
		setupPager();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_fragment_review_upload_picture;
	}

	private void bindViews() {
		viewPager = (CommonViewPager) mContentView.findViewById(R.id.picture_view_pager);
		positionText = (TextView) mContentView.findViewById(R.id.txt_picture_position);
		removeButton = (ImageView) mContentView.findViewById(R.id.btn_remove);
	}
	
	/**
	 * 当前查看图片的位置
	 */
	private int getCurrentReviewIndex() {
		// The index comes from the "currentReview" argument and defaults to 0.
		return getArguments() != null ? getArguments().getInt("currentReview", 0) : 0;
	}
	
	/**
	 * 获取传入的图片列表
	 */
    private List<UploadPictureItemModel> getPictureList2() {
        // The list is read from a serialized UploadPictureListModel under "PICTURE"; the method
        // returns null when there are no arguments at all.
        return getArguments() == null ? null
                : ((UploadPictureListModel) getArguments().getSerializable("PICTURE")).getPictureList();
    }

	/**
	 * ViewPager展示
	 */
	private void setupPager() {
		pagerAdapter = new UploadPictureReviewPagerAdapter();
		pagerAdapter.setPictureList(getPictureList2());

		viewPager.setAdapter(pagerAdapter);

		int currentItem = getCurrentReviewIndex();
		viewPager.setCurrentItem(currentItem);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				updatePosition(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// Sets the label for the starting page, because the listener added above does not report
		// the setCurrentItem call made before it was registered.
		updatePosition(currentItem);

		removeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/**
				 * 移除该图片
				 */
				int current = viewPager.getCurrentItem();
				UploadPictureItemModel model = pagerAdapter.getPictureList().get(current);
				// Removing the picture from the shared manager keeps the material screen's list in
				// step with this pager.
				SuppleMaterialFragment.sharedUploadManager.removePicture(model);

				pagerAdapter.removeItem(current);
				/**
				 * 没有数据了
				 */
				if (pagerAdapter.getCount() == 0 && getActivity() != null) {
					// With the last picture gone, there is nothing left to page through, so the
					// screen closes.
					getActivity().finish();
				} else {
					pagerAdapter.notifyDataSetChanged();
					// The label is refreshed at the old index: for example, deleting item 3 of 3
					// at index 2 leaves a count of 2, so the else branch shows "2/2".
					updatePosition(current);
				}
			}
		});
	}

	/**
	 * 更新图片数目
	 * @param currentPosition
	 */
	private void updatePosition(int currentPosition) {
		if (currentPosition < pagerAdapter.getCount()) {
			// Converts the zero-based position to one-based: for example, position 0 of 3 shows
			// "1/3".
			positionText.setText(getString(R.string.format_current_total, currentPosition + 1, pagerAdapter.getCount()));
		} else {
			positionText.setText(getString(R.string.format_current_total, pagerAdapter.getCount(), pagerAdapter.getCount()));
		}
	}

}
