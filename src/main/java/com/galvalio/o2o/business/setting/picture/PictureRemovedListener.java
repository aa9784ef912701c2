/*
 * Callback that receives an UploadPictureItemModel through onPictureSelected.
 */
package com.galvalio.o2o.business.setting.picture;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

public interface PictureRemovedListener {
    void onPictureSelected(UploadPictureItemModel model);
}
