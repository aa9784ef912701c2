/*
 * Callback that receives an UploadPictureItemModel through onPictureChanged.
 */
package com.galvalio.o2o.business.setting.picture;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

public interface PictureAddedListener {
    void onPictureChanged(UploadPictureItemModel model);
}
