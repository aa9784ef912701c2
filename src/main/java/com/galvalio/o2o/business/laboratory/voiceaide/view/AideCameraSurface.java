/*
 * Runs the camera preview for the life of this surface. Creating the surface opens the back camera
 * through the shared CameraController, and every size or format change starts preview on the
 * holder. Destroying the surface releases the camera, so the holder callbacks fix the order and
 * the camera is in use only while the surface exists.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.business.laboratory.voiceaide.manager.CameraController;

/**
 * function:相机的surface
 */


public class AideCameraSurface extends SurfaceView implements SurfaceHolder.Callback{
	private SurfaceHolder holder;

	public AideCameraSurface(Context context) {
		this(context, null);
	}

	public AideCameraSurface(Context context, AttributeSet attrs) {
		super(context, attrs);

		try {
			holder = getHolder();
			holder.addCallback(this);
			// Push-buffer type is what camera preview needed on older Android versions; newer
			// versions set it themselves and ignore this call.
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		} catch (Exception e) {

		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		CameraController.getInstance().open(Camera.CameraInfo.CAMERA_FACING_BACK);
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		CameraController.getInstance().release();
	}


	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
		CameraController.getInstance().startPreview(surfaceHolder);

	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);



	}

}
