/*
 * Opens the photo preview at the first image when the avatar is tapped, using the URL list the
 * fragment fills after a profile load.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.activity.DetailPhotoPreviewActivity;

class PhotoPreviewClickHandler implements View.OnClickListener {

    final Home2UserinfoFragment fragment;

    PhotoPreviewClickHandler(Home2UserinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        openPhotoPreview(v);

    }

    private void openPhotoPreview(View v) {
        // Before any profile load the list is empty, and the tap is ignored.
        if (fragment.imageUrls != null && fragment.imageUrls.size() > 0) {
            DetailPhotoPreviewActivity.start(v.getContext(), fragment.imageUrls, 0);
        }
    }
}
