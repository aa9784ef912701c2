/*
 * Turns the picture file named by a TrialPictureItemModel into a smaller JPEG in the app cache.
 * compressPicture takes a decode sample size from calculateSampleSize, decodes at RGB_565 and
 * hands the bitmap to cropToRatio. cropToRatio scales wide bitmaps down to 1280 pixels and
 * center-crops the height-to-width ratio into the 9:16 to 4:3 range.
 */
package com.galvalio.o2o.business.shopping.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public class ImageCompressor {
    /**
     * Decodes the picture at o.path, then downsamples, scales and crops it, and writes it as an
     * 80-quality JPEG under the cache's compress folder. Returns a new model holding only the
     * output path, or null if decoding or writing fails.
     */
    public static TrialPictureItemModel compressPicture(TrialPictureItemModel o, Context context) {
        // 解析图片真实width, height
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(o.path, options);
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel instead of 4, halving decoded memory and dropping
        // alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The sample size comes from the width and height already stored on the model, so those
        // must be filled before calling; if they are 0 the picture decodes at full size.
        int inSampleSize = ImageCompressor.calculateSampleSize(o, 1280, 1280);
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(o.path, options);

        Bitmap cropped = cropToRatio(bitmap);
        // A null here means the decode returned null, for example for a missing or unreadable
        // path.
        if (cropped == null) {
            return null;
        }

        TrialPictureItemModel aux = null;
        long time = System.currentTimeMillis();
        String path = context.getCacheDir() + "/compress/";

        File file = new File(path);
        if (!file.exists())
            file.mkdir();
        String name = System.currentTimeMillis() + ".jpg";
        file = new File(path + name);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            cropped.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            // Only the path is set on the returned model; no other field of o is copied.
            aux = new TrialPictureItemModel();
            aux.path = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure; when cropToRatio returned the decoded bitmap itself,
            // the second check finds it already recycled and skips it.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (cropped != null && !cropped.isRecycled()) {
                cropped.recycle();
            }
        }
        return aux;
    }

    public static int calculateSampleSize(TrialPictureItemModel o, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = o.height;
        final int width = o.width;
        int inSampleSize = 1;

        // Pictures within 1280 on both sides keep a sample size of 1. Example: 4000x3000 gives
        // width ratio round(3.125)=3 and height ratio round(2.34)=2; the smaller, 2, is used, so
        // the decode is 2000x1500.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    // 宽度超过1280时先缩放，再把高宽比裁剪到 9:16 ~ 4:3 之间
    private static Bitmap cropToRatio(Bitmap bitmap) {
        Bitmap newbitmap = null;
        if (bitmap == null) {
            return null;
        }

        // Example: a 2560x1440 bitmap scales by 0.5 to 1280x720, with height scaled by the same
        // factor to keep the aspect ratio.
        if (bitmap.getWidth() > 1280) { // 图片超出长度后计算缩略图大小
            float scaleWidth = 1280.0f / bitmap.getWidth();
            float scaleHeight = scaleWidth;

            // 缩放图片动作
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        if (newbitmap != null) { // 替换压缩后的图片
            bitmap = newbitmap;
        }

        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();

        float ratio = srcHeight / srcWidth;
        // Too tall: keep the full width and cut equal strips from top and bottom. Example:
        // 1280x2000 has ratio 1.56, new height 1706.67 and offset 146.67, giving a 1280x1706 crop
        // from y=146.
        if (ratio > 4.0f / 3) {
            float newHeight = 4.0f * srcWidth / 3.0f;
            float offsetY = (srcHeight - newHeight) / 2;
            float offsetX = 0;
            float newWidth = srcWidth;
            bitmap = Bitmap.createBitmap(bitmap, (int) offsetX, (int) offsetY, (int) newWidth, (int) newHeight);
        } else if (ratio < 9.0f / 16) {
            float newWidth = 16.0f * srcHeight / 9.0f;
            float offsetX = (srcWidth - newWidth) / 2;
            float offsetY = 0;
            float newHeight = srcHeight;
            bitmap = Bitmap.createBitmap(bitmap, (int) offsetX, (int) offsetY, (int) newWidth, (int) newHeight);
        }
        return bitmap;
    }
}
