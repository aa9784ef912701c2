/*
 * Camera preview surface that ties the camera's lifetime to the surface's. Creating the surface
 * opens the camera with the chosen face, any size or format change starts the preview on the
 * holder, and destroying the surface releases the camera. All of this goes through the shared
 * CameraManager2 instance.
 */
package com.galvalio.o2o.business.laboratory.distinguish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.business.laboratory.camera.CameraManager2;

/**
 * 相机预览的Surface
 */

public class DistinguishCameraSurface extends SurfaceView implements SurfaceHolder.Callback{

    private SurfaceHolder holder;
    /**
     * Read only when the surface is created, so set it before that happens; later changes apply
     * the next time the surface is created.
     */
    private int cameraFace;

    public DistinguishCameraSurface(Context context) {
        super(context, null);
    }

    public DistinguishCameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            holder = getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e) {

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraManager2.getInstance().openCamera(cameraFace);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager2.getInstance().releaseCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CameraManager2.getInstance().startPreview(holder);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCameraFace(int cameraFace) {
        this.cameraFace = cameraFace;
    }
}
