/*
 * Lets a page pick or capture an image and get it back as Base64 PNG, under the action
 * galvalio.btbox.photoPick. handleRequest first registers a single activity-result listener on the
 * fragment, then shows the IdentifyPhotoPicker dialog with request codes 1111 and 1112. The
 * reply's result field is 400 without camera permission, 300 on cancel, and 200 together with
 * imageData when a bitmap was decoded. Some failures send no reply at all.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.capture.IdentifyPhotoPicker;
import com.mirero.base.utils.ToastUtils2;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class TakeChoosePhoto extends JSMessageHandler<TakeChoosePhoto.RequestData, TakeChoosePhoto.ResponseData> {

    /**
     * Created once per handler and then kept, so repeated requests don't add another listener to
     * the fragment.
     */
    private H5Activity.H5ActivityResultListener activityResultListener;
    /**
     * Built lazily on first use and reused for later requests.
     */
    private IdentifyPhotoPicker photoPicker;

    @Override
    public String getActionName() {
        return "galvalio.btbox.photoPick";
    }

    @Override
    public void handleRequest(RequestData requestData) {

        // Without a fragment, there is no reply at all.
        if (getFragment() == null) {
            return;
        }
        registerResultListener();
        showPhotoChooser();

    }

    private void showPhotoChooser() {
        Fragment fragment = getFragment();
        // The permission is only checked, never requested; a missing CAMERA permission ends the
        // request with result 400.
        if (!PermissionUtils.hasPermission(fragment.getContext(), Manifest.permission.CAMERA)) {
            respondSuccess(new ResponseData().setResult("400"));
            return;
        }

        if (photoPicker == null) {
            photoPicker = new IdentifyPhotoPicker(fragment);
        }
        // When the picker runs this Runnable, the page gets result 300.
        photoPicker.showPickerDialogWithCallback(1111,
                1112, new Runnable() {
                    @Override
                    public void run() {
                        respondSuccess(new ResponseData().setResult("300"));
                    }
                });
    }

    private void registerResultListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Cancellation is checked before the request code, so a cancel with any
                    // request code that reaches this listener answers 300.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        respondSuccess(new ResponseData().setResult("300"));
                    } else {
                        Bitmap bitmap = null;
                        // For 1111, a file path is resolved from the returned intent's data Uri;
                        // an empty path leaves bitmap null.
                        if (requestCode == 1111) {
                            String path = IdentifyPhotoPicker.getImagePath(getFragment().getContext(), data.getData());
                            if (!TextUtils.isEmpty(path)) {
                                bitmap = IdentifyPhotoPicker.decodeSampledBitmap(path);
                            }
                        } else if (requestCode == 1112) {
                            // For 1112, the fixed file IdentifyPhotoPicker.identifyImagePath is
                            // read; if that file is missing, a toast is shown and no reply is
                            // sent.
                            if (!new File(IdentifyPhotoPicker.identifyImagePath).exists()) {
                                ToastUtils2.show(R.string.label_save_picture_failed);
                                return;
                            }
                            bitmap = IdentifyPhotoPicker.decodeSampledBitmap(IdentifyPhotoPicker.identifyImagePath);
                        }
                        // A null bitmap, which includes any other request code, sends nothing back
                        // to the page.
                        if (bitmap != null) {
                            byte[] bytes = IdentifyPhotoPicker.bitmapToPngBytes(bitmap);
                            try {
                                // Base64.DEFAULT inserts line breaks into the output. UTF-8 is
                                // always supported, so the catch only logs.
                                String imgBase64 = new String(Base64.encode(bytes, Base64.DEFAULT), "UTF-8");
                                respondSuccess(
                                        new ResponseData().setImageData(imgBase64).setResult("200"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {
    }

    /**
     * The setters return this, so a reply can be built in one chained expression.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {

        private String imageData;
        private String result;


        public ResponseData setImageData(String imageData) {
            this.imageData = imageData;
            return this;
        }

        public ResponseData setResult(String result) {
            this.result = result;
            return this;
        }

    }
}
