/*
 * Closes the pick dialog when it is cancelled and clears fragment.pickDialog, so a later request
 * builds a new dialog.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.content.DialogInterface;

class UploadStoreImageFragment$2$4 implements DialogInterface.OnCancelListener {

	UploadStoreImageFragment$2$4(UploadStoreImageFragment$2 listener) {
		this.listener = listener;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
		listener.fragment.dismissPickDialog();
	}
	 final UploadStoreImageFragment$2 listener;
}
