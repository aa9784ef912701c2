/*
 * Drives the shared CameraManager2 singleton from this SurfaceView's surface lifecycle. Creating
 * the surface opens a camera. Each surface change starts a preview into this holder. Destroying
 * the surface releases the camera.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.business.arseekmonsters.manager.ArModeConfig;
import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;
import com.mirero.log.WdLog;

/**
 * 相机视图
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    
    private SurfaceHolder surfaceHolder;
    
    public CameraSurface(Context context) {
        super(context, null);
    }  
    
    public CameraSurface(Context context, AttributeSet attrs) {
        // Only this constructor registers the holder callback, so only instances built through it
        // react to surface events; any exception during this setup is ignored.
        super(context, attrs);
        
        try {
            surfaceHolder = getHolder();
            surfaceHolder.addCallback(this); 
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  
        } catch (Exception e) {
        }
    } 

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        WdLog.debug("CameraSurface", "surfaceCreated");
        // When the AR mode is 103, no camera is opened here.
        if(ArModeConfig.getInstance().getMode() == 103){
            return;
        }
        // Reopens camera 1 when it is the current id; any other id falls back to camera 0.
        if(1 == CameraManager2.getInstance().getCameraId()){
            CameraManager2.getInstance().openCamera(1);
        } else {
            CameraManager2.getInstance().openCamera(0);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        WdLog.debug("CameraSurface", "surfaceDestroyed");
        CameraManager2.getInstance().releaseCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // This runs on every format or size change, so the preview can be started more than
            // once for one surface; failures are only printed.
            CameraManager2.getInstance().startPreview(holder);            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
         super.onDraw(canvas);
    }
}
