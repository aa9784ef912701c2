package com.galvalio.o2o.business.setting.listener;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

/**
 * Told of a picture removed from a picture manager.
 */
public interface PictureAddListener {
    void onDeleted(UploadPictureItemModel itemModel);
}
