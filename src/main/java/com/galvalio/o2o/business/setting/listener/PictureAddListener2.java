package com.galvalio.o2o.business.setting.listener;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

/**
 * Told of a picture added to a picture manager.
 */
public interface PictureAddListener2 {
    void onAdded(UploadPictureItemModel itemModel);
}
