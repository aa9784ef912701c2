/*
 * Callback told through onToggled whether an upload is in progress.
 */
package com.galvalio.o2o.business.setting.picture;

public interface UploadResultCallback {
    void onToggled(boolean isOnUploading);
}
