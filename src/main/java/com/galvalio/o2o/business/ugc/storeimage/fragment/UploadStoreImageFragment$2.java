/*
 * Receives change events from the image adapter. Code 0 hands over the adapter's new list and
 * refreshes the counts. Any other code opens a bottom dialog whose gallery, camera and cancel
 * buttons and cancel listener are the $2$1–$2$4 classes, all holding this object to reach the
 * fragment.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.galvalio.o2o.business.ugc.storeimage.adapter.StoreImageAdapter;

import java.util.List;

class UploadStoreImageFragment$2 implements StoreImageAdapter.OnImagesChangedListener {

	UploadStoreImageFragment$2(UploadStoreImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImagesChanged(List<ImageItemWithMd5> list, int i) {
		if (i == 0) {
			// The fragment now keeps the list object the adapter passed in, so both refer to the
			// same list.
			fragment.imageItems = list;
			fragment.updateCountText();
		} else {
			// After this call pickDialog is always null, so the check below always passes and a
			// new dialog is built for each request.
			fragment.dismissPickDialog();
			if (fragment.pickDialog == null) {
				fragment.pickDialog = new Dialog(fragment.getActivity(), R.style.SquaredShareMenuStyle);
				// Gravity 80 is Gravity.BOTTOM, which places the dialog at the bottom of the
				// window. A dimAmount of 0.5 half-darkens the screen behind it.
				fragment.pickDialog.getWindow().getAttributes().gravity = 80;
				fragment.pickDialog.getWindow().getAttributes().dimAmount = 0.5F;
				View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_pick_head_select, null);
				// The minimum width is set to the screen width so the sheet spans the full width.
				view.setMinimumWidth(fragment.getActivity().getResources().getDisplayMetrics().widthPixels);
				view.findViewById(R.id.select_from_gallery).setOnClickListener(new UploadStoreImageFragment$2$1(this));
				view.findViewById(R.id.select_take_a_picture).setOnClickListener(new UploadStoreImageFragment$2$2(this));
				view.findViewById(R.id.select_cancel).setOnClickListener(new UploadStoreImageFragment$2$3(this));
				fragment.pickDialog.setOnCancelListener(new UploadStoreImageFragment$2$4(this));
				fragment.pickDialog.setContentView(view);
				fragment.pickDialog.show();
			}
		}
	}

	final UploadStoreImageFragment fragment;
}
