package com.galvalio.o2o.business.setting.listener;


/**
 * Told whether the pictures were uploaded (true) before a form is sent.
 */
public interface PictureCheckCallback {
    void onChecked(boolean uploaded);
}
