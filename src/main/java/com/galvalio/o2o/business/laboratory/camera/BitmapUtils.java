/*
 * Helpers for the camera and image screens. They work out how far a camera preview must be
 * rotated, and they resolve and create save directories under the app's external files folder,
 * falling back to its cache folder. They also write JPEG files with timestamped names, and crop or
 * scale bitmaps by screen-relative positions. For images picked through an intent, they load the
 * file, correct its EXIF rotation, downsample it and center-crop it. Finally, they map
 * accelerometer readings to one of four device rotations.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@NBSInstrumented
public class BitmapUtils {
    /**
     * Suffix appended straight onto the save root by getSaveDir, so it carries its own leading
     * slash.
     */
    public static String laboratoryDir = "/laboratory";
    public static String aideDir = "/aide";

    /**
     * Degrees to pass to setDisplayOrientation so the preview appears upright for the current
     * screen rotation. Back camera with sensor orientation 90 and screen rotation 90: (90 - 90 +
     * 360) % 360 = 0. Front camera with sensor orientation 270 and rotation 0: (270 + 0) % 360 =
     * 270, then (360 - 270) % 360 = 90. The extra step reverses the direction because the front
     * image is mirrored.
     */
    public static int getCameraDisplayOrientation(int cameraId) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) AppContextHolder.getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Any rotation value outside the four Surface constants leaves degrees at 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Returns root + subDir, for example "<external files>/laboratory". Only the last path level
     * is created, with mkdir, and null is returned if that creation fails. The cache directory is
     * used when the external files directory is null or does not exist.
     */
    public static String getSaveDir(String subDir) {
        File externalDir = AppContextHolder.getContext().getExternalFilesDir(null);
        if (externalDir == null || !externalDir.exists()) {
            externalDir = AppContextHolder.getContext().getCacheDir();
        }
        String dirPath = externalDir.getAbsolutePath() + subDir;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                return null;
            }
        }
        return dirPath;
    }

    /**
     * dir is a suffix such as laboratoryDir, not a full path. getSaveDir creates the directory if
     * it is missing, and then it is removed together with all its contents.
     */
    public static void deleteDir(String dir) {
        String path = getSaveDir(dir);
        File file = new File(path);
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * Depth-first: children are deleted before their parent, because File.delete does not remove a
     * non-empty directory. Return values of delete are ignored.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
        file.delete();
    }

    /**
     * Linear scan that stops at the first match. Comparison unboxes each element, so values are
     * compared, not references. An empty list gives false.
     */
    public static boolean containsInt(List<Integer> int_list, int target) {
        boolean result = false;
        for (int i = 0; i < int_list.size(); i++) {
            if (target == int_list.get(i)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Uniform scale that makes the bitmap's width equal destWidth while keeping its aspect ratio.
     * For example, destWidth 1080 on a 2160-wide bitmap gives 0.5 on both axes.
     */
    public static Matrix createScaleMatrix(float destWidth, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        float scale = destWidth / bitmap.getWidth();
        matrix.setScale(scale, scale);
        return matrix;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG at a freshly built path. Exceptions are printed, not
     * rethrown, and the built path is returned in either case.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String dir, String fileName) {
        String uri = buildFilePath(dir, fileName);
        File file = prepareFile(uri);
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Makes sure only the immediate parent directory exists. The result of mkdir is not checked.
     */
    public static File prepareFile(String uri) {
        File file = new File(uri);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdir();
        }
        return file;
    }

    /**
     * Path is save dir + separator + fileName + current milliseconds + ".jpg", for example
     * ".../laboratory/distinguish_<millis>.jpg". Two calls within the same millisecond with the
     * same prefix produce the same path. 500 is only the builder's initial capacity.
     */
    public static String buildFilePath(String dir, String fileName) {
        StringBuilder sb = new StringBuilder(500);
        sb.append(getSaveDir(dir)).append(File.separator).append(fileName).append(System.currentTimeMillis())
                .append(".jpg");
        return sb.toString();
    }

    /**
     * left is used as the target width for scaling. top and right are screen y positions converted
     * to bitmap rows in proportion to the screen height. With screen height 2000, bitmap height
     * 4000, top 500 and right 1500: topPx = 1000 and the band height = 3000 - 1000 = 2000. The
     * full-width band is then scaled to width left.
     */
    public static Bitmap cropBitmap(Bitmap original, float left, float top, float right) {
        Matrix matrix = BitmapUtils.createScaleMatrix(left, original);
        int screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
        float topPx = top / screenHeight * (float) original.getHeight();
        float bottomPx = right / screenHeight * (float) original.getHeight() - topPx;
        return Bitmap.createBitmap(original, 0, (int) topPx, original.getWidth(), (int) bottomPx, matrix, true);
    }

    public static Bitmap loadBitmapFromIntent(Intent intent, float viewMaxRatio) {
        String path = "";

        Uri uri = intent.getData();
        if (uri != null) {
            final String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, "file")) {
                path = uri.getPath();
            } else if (TextUtils.equals(scheme, "content")) {
                // For content Uris the path comes from the MediaStore DATA column. Only
                // IllegalArgumentException, which getColumnIndexOrThrow can raise, is caught here.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                try {
                    Cursor cursor = AppContextHolder.getContext().getContentResolver()
                            .query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        // Only the first row of the result is read.
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(path)) {
            return bitmap;
        }
        int exifOrientationDegree = readExifRotation(path);
        if (exifOrientationDegree != 0) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
            Matrix m = new Matrix();
            m.postRotate(exifOrientationDegree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // The upright copy gets the "savedistinguish_" prefix and replaces path, so the bounds
            // read and the decode below see pre-rotated pixels.
            path = saveBitmapToFile(bitmap, laboratoryDir, "savedistinguish_");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        BitmapFactory.Options opts = readImageBounds(path);
        float srcHeight = opts.outHeight;
        float srcWidth = opts.outWidth;
        float destHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
        float destWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        // Example: a 4000x3000 source on a 1080x2160 screen gives widthRatio ≈ 3.70 and
        // heightRatio ≈ 1.39. Because heightRatio >= 1, ratio becomes 3.70. The larger ratio is
        // used only when the smaller one is at least 1; otherwise ratio stays 1, as it does when
        // the two ratios are equal.
        float widthRatio = srcWidth / destWidth;
        float heightRatio = srcHeight / destHeight;
        float ratio = 1.0f;
        if (widthRatio < heightRatio && widthRatio >= ratio) {
            ratio = heightRatio;
        } else if (widthRatio > heightRatio && heightRatio >= ratio) {
            ratio = widthRatio;
        }
        opts.inJustDecodeBounds = false;
        // The cast truncates, so 3.70 becomes 3. The decoder then rounds the sample size down to a
        // power of two, which gives 2.
        opts.inSampleSize = (int) ratio;
        Bitmap srcBitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, opts);
        srcWidth = srcBitmap.getWidth();
        srcHeight = srcBitmap.getHeight();
        // The source is kept whole only when it fits the screen in both dimensions and its
        // width/height exceeds destWidth / viewMaxRatio.
        if (srcWidth <= destWidth && srcHeight <= destHeight && (srcWidth / srcHeight) > (destWidth / viewMaxRatio)) {
            bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        } else {
            // centered crop to the aspect ratio destWidth : viewMaxRatio
            float cropWidth;
            float cropHeight;
            // A source narrower than the target keeps its full width and is cut in height;
            // otherwise it keeps its full height and is cut in width. Example: source 2000x1500,
            // destWidth 1080 and viewMaxRatio 540 give a target of 2.0. Since 1.33 < 2.0,
            // cropHeight = 2000 * 540 / 1080 = 1000.
            if ((srcWidth / srcHeight) < (destWidth / viewMaxRatio)) {
                cropHeight = (srcWidth * viewMaxRatio) / destWidth;
                cropWidth = srcWidth;
            } else {
                cropWidth = (srcHeight * destWidth) / viewMaxRatio;
                cropHeight = srcHeight;
            }
            // Half of the leftover on each axis centers the crop. In the example above, y = (1500
            // - 1000) / 2 = 250 and x = 0.
            int x = (int) Math.abs((srcWidth - cropWidth) / 2.0F);
            int y = (int) Math.abs((srcHeight - cropHeight) / 2.0F);
            bitmap = Bitmap.createBitmap(srcBitmap, x, y, (int) cropWidth, (int) cropHeight);
        }
        return bitmap;
    }

    /**
     * Decodes only the header: outWidth and outHeight are filled in and no pixels are allocated.
     * Both stay -1 if the file cannot be decoded.
     */
    public static BitmapFactory.Options readImageBounds(String filename) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filename, opts);
        return opts;
    }

    /**
     * Maps EXIF orientation to clockwise degrees. Flipped or transposed orientations, an empty
     * name and any read error all give 0.
     */
    public static int readExifRotation(String fileName) {
        int degree = 0;
        if (!TextUtils.isEmpty(fileName)) {
            try {
                ExifInterface exif = new ExifInterface(fileName);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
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

            } catch (Exception ex) {

            }
        }
        return degree;

    }

    /**
     * The axis with the larger magnitude decides the result, but only once it passes its threshold
     * (4 for x, 7 for y); otherwise the result is 0. For example, x = 9.5, y = 0.5 gives 270; x =
     * 1, y = -9 gives 180; and x = 3, y = 2 gives 0 because x does not exceed 4.
     */
    public static int computeRotationFromAccel(float x, float y) {
        int result = 0;
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 4) {
                result = 270;
            } else if (x < -4) {
                result = 90;
            }
        } else {
            if (y > 7) {
                result = 0;
            } else if (y < -7) {
                result = 180;
            }
        }
        return result;
    }
}
