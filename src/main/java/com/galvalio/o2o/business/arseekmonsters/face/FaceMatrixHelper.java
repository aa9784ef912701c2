/*
 * Builds the matrix that maps camera face-detection coordinates, a 2000-unit square centred on
 * zero, into view pixels.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.graphics.Matrix;

/**
 * 将相机人脸检测坐标变换到视图坐标
 */
public class FaceMatrixHelper {
    // 人脸识别结果坐标翻转标记
    public static boolean mirrored = false;

    public static void setFaceMatrix(Matrix mFaceDetectMatrix , boolean mirrored, int orientation, int viewWidth, int viewHeight) {
        // Mirror, rotate, scale, then shift: unmirrored and unrotated on a 1080x1920 view,
        // (1000,1000) becomes (540,960) and then (1080,1920).
        mFaceDetectMatrix.setScale(mirrored ? -1 : 1, 1);
        mFaceDetectMatrix.postRotate(orientation);
        //人脸坐标范围宽高为2000
        mFaceDetectMatrix.postScale(viewWidth / 2000.f, viewHeight / 2000.f);
        //reset to center
        mFaceDetectMatrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}
