package com.galvalio.o2o.business.setting.upload;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

/**
 * Told of a picture removed from the PictureUploadManager; pages override onPictureRemoved or onPictureChanged.
 */
public interface PictureAddListener {
    default void onPictureRemoved(UploadPictureItemModel itemModel) {
        onPictureChanged(itemModel);
    }

    default void onPictureChanged(UploadPictureItemModel itemModel) {
    }
}
