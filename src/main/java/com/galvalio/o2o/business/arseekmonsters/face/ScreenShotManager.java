/*
 * Captures a view into a bitmap, stretches it over a supplied face bitmap, and writes the merged
 * image as a JPEG to external storage or to the app's external cache. The single instance is
 * created lazily under a class lock. saveScreenShot runs captureView, drawOverlay and saveBitmap
 * in that order, then recycles the result and clears the view's drawing cache. Failures while
 * saving are caught and reported only through a toast.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotManager {

    private static ScreenShotManager instance;
    private String tag = "ARScreenShotManager";

    public static ScreenShotManager getInstance(){
        if(instance == null){
            synchronized (ScreenShotManager.class){
                // The second null check inside the lock stops a thread that was waiting on the
                // lock from creating another instance.
                if(instance == null){
                    instance = new ScreenShotManager();
                }
            }
        }
        return instance;
    }
    private ScreenShotManager(){

    }

    /**
     * 保存整个屏幕内容快照
     */
    public void saveScreenShot(Bitmap faceBmap,View screenShotView){
        //获取屏幕快照
        Bitmap screenshotBmap = captureView(screenShotView);
        // drawOverlay draws onto faceBmap and recycles the capture, so resultBmap is faceBmap
        // itself; because it is recycled below, callers must not use their face bitmap after this
        // call.
        Bitmap resultBmap = drawOverlay(faceBmap, screenshotBmap);
        saveBitmap(resultBmap);
        resultBmap.recycle();
        screenShotView.destroyDrawingCache();
    }
    /**
     * 捕捉View显示的快照
     */
    private Bitmap captureView(View view){
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();
        // The bitmap takes the view's current size, so a view with zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at its own size at the origin and draws it directly into the new
        // bitmap.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * 保存到指定目录
     */
    public void saveBitmap(Bitmap bmap){
        File myCaptureFile = null;
        try {
            // A null directory occurs only when external storage is not mounted and no external
            // cache exists; it is turned into an exception so the shared catch shows the failure
            // toast.
            String parent = getSaveDirectory();
            if (parent == null) {
                throw new Exception(ResourceUtils.getString(R.string.arsm_face_save_pic_failed));
            }
            long temp = System.currentTimeMillis();
            StringBuilder builder = new StringBuilder();
            // Files are named face<millis>.jpg, so two saves in the same millisecond target the
            // same file.
            builder.append("face").append(temp).append(".jpg");
            String fileName = builder.toString();
            myCaptureFile = new File(parent + File.separator + fileName);
            if (myCaptureFile != null && !myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // directory is passed to MediaScannerHelper.
            bmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            MediaScannerHelper.scanDirectory(parent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(ResourceUtils.getString(R.string.arsm_face_save_pic_failed));
        }
    }
    /**
     * 获取图片保存路径
     */
    private String getSaveDirectory() {
        String path = null;
        // With mounted external storage, a fixed subdirectory under its root is used and created
        // if absent; otherwise the app's external cache directory is used, and that may be null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = android.os.Environment.getExternalStorageDirectory()
                    + File.separator + "wanda/image";
            File dir = new File(path);
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
        } else {
            File cacheDir = AppContextHolder.getContext().getExternalCacheDir();
            if (cacheDir != null) {
                path = cacheDir.getAbsolutePath();
            }
        }
        return path;
    }
    /**
     * 将截屏Bitmap拉伸绘制覆盖到底图上，截屏Bitmap会被回收
     *
     * @param bottomBitmap
     *            源Bitmap 背景
     * @param screenShotBitmap
     *            截屏Bitmap
     * @return 绘制后的底图
     */
    public static Bitmap drawOverlay(Bitmap bottomBitmap, Bitmap screenShotBitmap) {
        Canvas canvas = new Canvas(bottomBitmap);
        // The whole screenshot is stretched over the full bounds of the bottom bitmap, so
        // differing sizes are scaled rather than cropped; bottomBitmap must be mutable for the
        // Canvas to accept it.
        Rect destRect = new Rect(0, 0, bottomBitmap.getWidth(),
                bottomBitmap.getHeight());
        canvas.drawBitmap(screenShotBitmap, new Rect(0, 0, screenShotBitmap.getWidth(),
                screenShotBitmap.getHeight()), destRect, null);
        screenShotBitmap.recycle();
        return bottomBitmap;
    }
}
