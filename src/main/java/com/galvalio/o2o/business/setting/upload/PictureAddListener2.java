package com.galvalio.o2o.business.setting.upload;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

/**
 * Told of a picture added to the PictureUploadManager; pages override onPictureAdded or onPictureChanged.
 */
public interface PictureAddListener2 {
    default void onPictureAdded(UploadPictureItemModel itemModel) {
        onPictureChanged(itemModel);
    }

    default void onPictureChanged(UploadPictureItemModel itemModel) {
    }
}
