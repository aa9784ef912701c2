package com.galvalio.o2o.business.setting.upload;


/**
 * Told whether the picture was uploaded (true).
 */
public interface PictureCheckCallback {
    void onResult(boolean uploaded);
}
