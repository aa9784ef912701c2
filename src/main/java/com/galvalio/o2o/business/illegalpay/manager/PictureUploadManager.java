package com.galvalio.o2o.business.illegalpay.manager;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.business.setting.listener.PictureAddListener;
import com.galvalio.o2o.business.setting.listener.PictureAddListener2;
import com.galvalio.o2o.business.setting.listener.PictureCheckCallback;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;

/**
 * One picture group of the supplementary material page (the licence, the major violation's
 * pictures): the material form's picture manager under the names that page calls.
 */
public class PictureUploadManager extends com.galvalio.o2o.business.setting.upload.PictureUploadManager {

    public void init(Activity activity, boolean unused) {
        setActivity(activity);
    }

    public void setAddListener(final PictureAddListener2 listener) {
        setOnPictureAddedListener(new com.galvalio.o2o.business.setting.upload.PictureAddListener2() {
            @Override
            public void onPictureChanged(UploadPictureItemModel itemModel) {
                listener.onAdded(itemModel);
            }
        });
    }

    public void setDeleteListener(final PictureAddListener listener) {
        setOnPictureRemovedListener(new com.galvalio.o2o.business.setting.upload.PictureAddListener() {
            @Override
            public void onPictureChanged(UploadPictureItemModel itemModel) {
                listener.onDeleted(itemModel);
            }
        });
    }

    /** Uploads the pictures from index on; the callback gets true once all are uploaded. */
    public void validate(int index, final PictureCheckCallback callback) {
        uploadPicture(index, new com.galvalio.o2o.business.setting.upload.PictureCheckCallback() {
            @Override
            public void onResult(boolean uploaded) {
                callback.onChecked(uploaded);
            }
        });
    }

    public void handleResult(int requestCode, Intent data) {
        onActivityResult(requestCode, data);
    }
}
