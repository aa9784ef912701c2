/*
 * Surface view whose lifecycle drives the shared CameraManager2 singleton. When the surface is
 * created in the mode checked below, it opens the front camera; each surface change restarts the
 * preview on this holder, and destroying the surface releases the camera. Only the two-argument
 * constructor registers the view as its own holder callback, so the camera calls happen only for
 * instances built that way, for example from a layout.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;

/**
 * 笑脸图标SurfaceView
 */
public class SmileFaceSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;

    public SmileFaceSurfaceView(Context context) {
        super(context, null);
    }

    public SmileFaceSurfaceView(Context context,AttributeSet attrs) {
        super(context, attrs);
        try {
            holder = getHolder();
            holder.addCallback(this);
            // The push-buffer type lets the camera write preview frames straight into the surface.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e){
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 102: AR挑战模式
        if (ArModeConfig.getInstance().getMode() == 102){
            CameraManager2.getInstance().openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
        	CameraManager2.getInstance().startPreview(holder);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	CameraManager2.getInstance().releaseCamera();
    }


}
