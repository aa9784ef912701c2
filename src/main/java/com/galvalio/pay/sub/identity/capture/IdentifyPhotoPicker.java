/*
 * Shows a bottom-sheet dialog for choosing an identity photo from the gallery or the camera, and
 * offers helpers that turn the returned image into a usable bitmap. The dialog's three buttons get
 * the gallery, camera and cancel listeners. Each one holds this picker, so it can call
 * dismissDialog and reach the fragment that starts the activity for a result. Results return to
 * that fragment under the request codes passed in, and a camera shot goes to identifyImagePath.
 * getImagePath maps a returned Uri to a file path, decodeSampledBitmap loads it downscaled and
 * upright, and bitmapToPngBytes encodes a bitmap.
 */
package com.galvalio.pay.sub.identity.capture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@NBSInstrumented
public class IdentifyPhotoPicker {

    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Fixed file the camera listener passes as the capture output, so every capture targets this
     * same path.
     */
    public static final String identifyImagePath = externalStoragePath + "/wanda/identify.jpg";
    /**
     * Null whenever no dialog is showing; dismissDialog resets it so the next show builds a fresh
     * one.
     */
    private Dialog dialog;
    Fragment fragment;

    public IdentifyPhotoPicker(Fragment fragment) {
        this.fragment=fragment;
    }

    /**
     * Same as the callback variant with a null callback, so cancelling runs nothing extra.
     */
    public void showPickerDialog(int GALLERY_REQUEST_CODE, int CAMERA_REQUEST_CODE) {
        showPickerDialogWithCallback(GALLERY_REQUEST_CODE, CAMERA_REQUEST_CODE, null);
    }
    public void showPickerDialogWithCallback(final int GALLERY_REQUEST_CODE, final int CAMERA_REQUEST_CODE, final Runnable callback) {
        // Dismissing first clears dialog, so the null check below always passes and every call
        // builds a new dialog whose listeners carry the current request codes and callback.
        dismissDialog();
        if (dialog == null) {
            dialog = new Dialog(fragment.getActivity(), R.style.SquaredShareMenuStyle);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().getAttributes().dimAmount = 0.5f;
            View sheetView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.identify_pick_image_dialog, null);
            // Minimum width is the screen width in pixels, so the bottom sheet spans the full
            // width.
            sheetView.setMinimumWidth(fragment.getResources().getDisplayMetrics().widthPixels);

            sheetView.findViewById(R.id.select_from_gallery).setOnClickListener(new GalleryClickListener(this, GALLERY_REQUEST_CODE));
            sheetView.findViewById(R.id.select_take_a_picture).setOnClickListener(new CameraClickListener(this, CAMERA_REQUEST_CODE));
            sheetView.findViewById(R.id.select_cancel).setOnClickListener(new CancelClickListener(this, callback));
            // A cancel of the dialog itself, such as a back press, takes the same path as the
            // cancel button: dismiss, then the optional callback.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialog();

                    if (callback != null) {
                        callback.run();
                    }
                }
            });

            dialog.setContentView(sheetView);
            dialog.show();
        }
    }

    /**
     * Can be called repeatedly; after the first call the field is null and later calls do nothing.
     */
    final void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the whole encoding
        // is built in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * For content Uris it queries the DATA column and takes the first row; for file Uris it uses
     * the Uri path. A null Uri, another scheme, a null cursor, no rows or no DATA column leave
     * path at its initial value.
     */
    public static String getImagePath(Context mContext, Uri data) {
        String path="";
        if (null != data) {
            String scheme = data.getScheme();
            if ("content".equals(scheme)) {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(data, proj, null, null, null);
                if (null != cursor) {
                    try {
                        int index = cursor.getColumnIndex(proj[0]);
                        if (cursor.moveToFirst() && index >= 0) {
                            path = cursor.getString(index);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if reading the row
                        // throws.
                        cursor.close();
                    }
                }
            } else if ("file".equals(scheme)) {
                path = data.getPath();
            }
        }
        return path;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        // 首先进行读文件流的操作，只记录其分辨率并不载入内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
        // pixels.
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        // 计算合适的缩放比例
        float size;
        if (options.outHeight > options.outWidth) {
            size = options.outHeight;
        } else {
            size = options.outWidth;
        }
        // 据预设像素调整图片实际分辨率
        int scale = (int) (size / 500);
        if (scale <= 0) {
            scale = 1;
        }
        // 这里要将options.inJustDecodeBounds设回false，即让其载入内存
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // 载入内存并返回
        Bitmap source = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        // Rotation comes from the file's EXIF tags because decoding does not apply orientation to
        // the pixels.
        int orientation = readExifRotation(path);
        return rotateBitmap(source, orientation);
    }

    private static Bitmap rotateBitmap(Bitmap source, int degree) {
        // Zero degrees returns the source untouched.
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // createBitmap may hand back the source itself, so the source is recycled only
                // when a distinct copy exists; after rotation the old bitmap must not be used.
                if (bitmap != source) {
                    source.recycle();
                }
                source = bitmap;
            }
        }
        return source;
    }

    private static int readExifRotation(String path) {
        ExifInterface exif = null;
        try {
            // If the file cannot be read for EXIF data, exif stays null and rotation 0 is
            // reported.
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; normal, flipped, transposed and
            // unknown orientations all yield 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }

}
