/*
 * Draws a frame drawable over each detected camera face. Face rectangles are mapped from camera
 * coordinates to view coordinates through FaceMatrixHelper, using a 90-degree rotation and whether
 * the camera is front or rear. hasFaceInFrame checks whether faces sit fully inside two fixed
 * target areas, which are scaled from a 750 x 1334 design. Those areas are set up only if
 * FaceMatrixHelper.mirrored is true when the view is constructed; otherwise they stay empty.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.o2o.business.arseekmonsters.manager.CameraManager2;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

public class FaceImageView extends ImageView {

	/**
	 * Reused and filled again on every draw.
	 */
	private Matrix matrix = new Matrix();
	private RectF faceRect = new RectF();
	private Drawable frameDrawable = null;
	
	private Camera.Face[] faces;
	private Paint paint;

	private RectF leftRect = new RectF();
	private RectF rightRect = new RectF();
	private Context context;
	
	public FaceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
		if (FaceMatrixHelper.mirrored) {
			initRects();
		}
		this.context = context;
        frameDrawable = getResources().getDrawable(R.drawable.arsm_bg_face_frame_green);
	}

	private void initRects() {
		float rectWidth;
		float rectHeight;
		float rectTop;
		float rectLeft;
		
		// 左侧人脸区域
		rectWidth = scaleDimension(340.0f, true);
		// Example on a 1080 x 1920 screen: left width 340*1080/750 = 489.6 px, height
		// 390*1920/1334 ≈ 561.3 px, top 485*1920/1334 ≈ 698.1 px.
		rectHeight = scaleDimension(390.0f, false);
		rectTop = scaleDimension(485.0f, false);
		rectLeft = scaleDimension(15.0f, true);
		// In base units the left area spans x 15 to 355 and the right area x 360 to 690, so they
		// never overlap.
		leftRect.set(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);
		
		// 右侧人脸区域
		rectWidth = scaleDimension(330.0f, true);
		rectHeight = scaleDimension(440.0f, false);
		rectTop = scaleDimension(455.0f, false);
		rectLeft = scaleDimension(360.0f,  true);
		rightRect.set(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);
	}
	
    // 根据手机屏幕尺寸缩放人脸框的坐标
    // 取绘制人脸框尺寸的基准尺寸为(750 x 1334)
    private float scaleDimension(float length, boolean isWidth) {
    	float screenSize = ScreenUtils.getScreenWidth(getContext());
    	float baseSize = 750.0f;
    	if (!isWidth) {
    		screenSize = ScreenUtils.getScreenHeight(getContext());
    		baseSize = 1334.0f;
    	}
    	// Width values scale by screen width over 750 and height values by screen height over
    	// 1334. For example 15 on a 1080 px wide screen gives 21.6 px.
    	return length * screenSize / baseSize;
    }
	
	public void setFaces(Camera.Face[] faces) {
		this.faces = faces;
		invalidate();
	}

	public void clearFaces() {
		faces = null;
		invalidate();
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		int color = Color.rgb(255, 0, 0);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5f);
		paint.setAlpha(180);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Returns before super.onDraw, so the ImageView's own content is drawn only while faces
		// are set.
		if (faces == null || faces.length < 1) {
			return;
		}
		
		// Recomputed on every draw because the camera or the view size may have changed since the
		// last frame.
		applyCameraMatrix(matrix);
		
		canvas.save();
		canvas.rotate(0.0f);
		
		for (int i = 0; i < faces.length; i++) {
			faceRect.set(faces[i].rect);
			matrix.mapRect(faceRect);
			frameDrawable.setBounds(Math.round(faceRect.left), 
					Math.round(faceRect.top),
					Math.round(faceRect.right), 
					Math.round(faceRect.bottom));
			frameDrawable.draw(canvas);
		}
		canvas.restore();

		super.onDraw(canvas);
	}

	private void applyCameraMatrix(Matrix matrix) {
        int cameraId = CameraManager2.getInstance().getCameraId();
        boolean front = false;
        // A camera id that is neither rear nor front is treated as rear.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            front   = false;
        } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            front   = true;
        }
        FaceMatrixHelper.setFaceMatrix(matrix, front, 90, getWidth(), getHeight());
        matrix.postRotate(0);
	}
	
	/**
	 * One face must lie inside the left area and one inside the right area. Because the areas do
	 * not overlap, this needs two different faces. If the areas were never set up they are empty,
	 * and RectF.contains returns false.
	 */
	public boolean hasFaceInFrame() {
		Matrix matrix = new Matrix();
		applyCameraMatrix(matrix);
		return containsFace(matrix, leftRect) && containsFace(matrix, rightRect);
	}
	
	public boolean containsFace(Matrix matrix, RectF rect) {
		boolean result = false;
		for (int i = 0; i < faces.length; i++) {
			RectF newFaceRect = new RectF(faces[i].rect);
			matrix.mapRect(newFaceRect);
			// The mapped face must lie entirely inside the area; partial overlap does not count.
			if (rect.contains(newFaceRect)) {
				result = true;
				break;
			}
		}
		return result;
	}
}
