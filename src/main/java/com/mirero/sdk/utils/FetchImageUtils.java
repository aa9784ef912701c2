package com.mirero.sdk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture from the camera (its preview-size picture) or the gallery (scaled down to at most
 * MAX_SIDE pixels a side) for the activity; the activity passes its onActivityResult here.
 */
public class FetchImageUtils {

    public interface OnPickFinishedCallback {
        void onPickSuccessed(Bitmap bitmap);

        void onPickFailed();

        void onPickCancel();
    }

    public static final int REQUEST_CODE_TAKE_PHOTO = 0x5101;
    public static final int REQUEST_CODE_PICK_PHOTO = 0x5102;
    private static final int MAX_SIDE = 1024;

    private final Activity mActivity;
    private OnPickFinishedCallback mCallback;

    public FetchImageUtils(Activity activity) {
        mActivity = activity;
    }

    public void doTakePhoto(OnPickFinishedCallback callback) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PHOTO, callback);
    }

    public void doPickPhotoFromGallery(OnPickFinishedCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_CODE_PICK_PHOTO, callback);
    }

    private void start(Intent intent, int requestCode, OnPickFinishedCallback callback) {
        mCallback = callback;
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finishFailed();
        }
    }

    /** Handles only this helper's request codes. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_TAKE_PHOTO && requestCode != REQUEST_CODE_PICK_PHOTO) {
            return;
        }
        OnPickFinishedCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onPickCancel();
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            Object extra = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (extra instanceof Bitmap) {
                bitmap = (Bitmap) extra;
            } else if (data != null && data.getData() != null) {
                bitmap = decode(data.getData());
            }
        } else if (data != null && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap != null) {
            callback.onPickSuccessed(bitmap);
        } else {
            callback.onPickFailed();
        }
    }

    private void finishFailed() {
        OnPickFinishedCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onPickFailed();
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = mActivity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
