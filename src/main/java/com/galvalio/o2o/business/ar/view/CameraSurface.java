/*
 * A camera preview surface built on the android.hardware.Camera API and driven by SurfaceHolder
 * callbacks. surfaceCreated opens the first back-facing camera and binds it to the surface.
 * surfaceChanged sets the display orientation and preview size and starts the preview.
 * surfaceDestroyed stops and releases the camera. The camera field is shared by these callbacks,
 * and the failure callback is told only when opening or binding fails in surfaceCreated.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvalio.o2o.business.ar.utils.DisplayUtils;
import com.galvalio.o2o.business.arseekmonsters.utils.CameraSizeChooser;

public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder holder;
    /**
     * Null until surfaceCreated succeeds, and null again after release. Exceptions in
     * surfaceChanged are caught and only printed.
     */
    Camera camera;

    public interface CameraFailCallback {
        void onCameraFailed();
    }

    private CameraFailCallback failCallback;

    public void setFailCallback(CameraFailCallback failCallback) {
        this.failCallback = failCallback;
    }

    /**
     * This constructor registers no holder callback, so only views made through the two-argument
     * constructor get the camera callbacks below.
     */
    public CameraSurface(Context context) {
        super(context, null);
    }

    public CameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            holder = getHolder();
            holder.addCallback(this);
            // SURFACE_TYPE_PUSH_BUFFERS is ignored on newer Android versions, but older versions
            // needed it for a camera preview.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e) {
        }
    }

    private void configurePreviewSize() {
        Camera.Parameters params = camera.getParameters();
        Point bestResolution = CameraSizeChooser.getInstance().chooseBestPreviewSize(getContext(), params.getSupportedPreviewSizes());
        params.setPreviewSize(bestResolution.x, bestResolution.y);
        camera.setParameters(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Releases any camera still held from an earlier surface before opening again, since
            // only one client may hold the camera.
            if (camera != null) {
                try {
                    camera.stopPreview();
                } catch (Exception e) {
                }
                try {
                    camera.release();
                } catch (Exception e) {
                }
                camera = null;
            }
            camera = Camera.open();
            camera.setPreviewDisplay(holder);

        } catch (Exception ex) {
            // The failure is reported before cleanup, and a camera that opened but could not bind
            // to the surface is then released.
            if (failCallback != null) {
                failCallback.onCameraFailed();
            }
            try {
                if (camera != null) {
                    try {
                        camera.stopPreview();
                    } catch (Exception e) {
                    }
                    try {
                        camera.release();
                    } catch (Exception e) {
                    }
                    camera = null;
                }
            } catch (Exception e) {
            }
        }
        return;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                try {
                    camera.stopPreview();
                } catch (Exception e) {
                }
                try {
                    camera.release();
                } catch (Exception e) {
                }
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w,
                               int h) {
        try {
            // Maps rotation values to preview rotation: 0 gives 90 degrees, 3 gives 180 and 2
            // gives 90, while 1 leaves the camera's default.
            int rotation = DisplayUtils.getDisplayRotation(getContext());
            if (rotation == 0) {
                camera.setDisplayOrientation(90);
            } else if (rotation == 3) {
                camera.setDisplayOrientation(180);
            } else if (rotation == 2) {
                camera.setDisplayOrientation(90);
            }
            // The size is set before startPreview because the preview size cannot change while the
            // preview is running.
            configurePreviewSize();
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
