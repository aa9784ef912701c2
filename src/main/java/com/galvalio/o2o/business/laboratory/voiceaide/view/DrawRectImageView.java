/*
 * Draws face boxes with thick corner marks and name labels over the image the view shows. setFaces
 * posts to the UI thread, turns each model's coordinates from source-image pixels into view pixels
 * with the factors from computeScale, stores them as FaceBox entries and invalidates. onDraw then
 * lets the ImageView draw the image and paints each box on top. computeScale also keeps the bitmap
 * that getTopHeight reads later.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PersonDetectFaceModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.ArrayList;
import java.util.List;

public class DrawRectImageView extends AppCompatImageView {
	private List<FaceBox> faces = new ArrayList<>();
	private Bitmap bitmap;
	private Canvas canvas;

	public DrawRectImageView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public DrawRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public DrawRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawFace paints on this field, so boxes can be drawn only during onDraw.
		this.canvas = canvas;
		if (!CollectionUtils.isEmpty(faces)) {
			for (FaceBox face : faces) {
				drawFace(face);
			}
		}
	}

	public void setFaces(final List<PersonDetectFaceModel> models) {
		post(new Runnable() {
			@Override
			public void run() {
				faces.clear();
				if (!CollectionUtils.isEmpty(models)) {
					// The first model's image size scales every box, so all models must come from
					// the same image. A null or empty list leaves the box list cleared, which
					// removes earlier boxes on the next draw.
					float[] scales = computeScale(models.get(0).getImgWidth(), models.get(0).getImgHeight());
					for (PersonDetectFaceModel faceModel : models) {
						FaceBox faceBox = new FaceBox();
						faceBox.label = faceModel.getName();
						faceBox.left = faceModel.getOrgx() * scales[0] + getPaddingLeft() + scales[2];
						faceBox.top = faceModel.getOrgy() * scales[1] + getPaddingTop() + scales[3];
						faceBox.right = faceModel.getRight() * scales[0] + getPaddingLeft() + scales[2];
						faceBox.bottom = faceModel.getBottom() * scales[1] + getPaddingTop() + scales[3];
						faces.add(faceBox);
					}
				}
				postInvalidate();
			}
		});

	}


	private float[] computeScale(int imageWidth, int imageHeight) {
		// Result order is x factor, y factor, x offset, y offset; without a bitmap the coordinates
		// pass through unscaled.
		float[] scale = new float[]{1, 1, 0, 0};
		float holdingWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		float holdingHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		bitmap = null;
		if (bitmap == null || bitmap.isRecycled()) {
			if (getDrawable() instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
			} else if (getDrawable() instanceof GlideBitmapDrawable) {
				bitmap = ((GlideBitmapDrawable) getDrawable()).getBitmap();
			} else if (getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
				bitmap = ((com.bumptech.glide.load.resource.gif.GifDrawable) getDrawable()).getFirstFrame();
			}
		}
		if (bitmap != null) {
			// Stretches to the content area: a 1000 x 800 area over a 500 x 400 source image gives
			// factors 2 and 2.
			scale[0] = holdingWidth / (float) imageWidth;
			scale[1] = holdingHeight / (float) imageHeight;
		}
		ScaleType scaleType = getScaleType();
		// For FIT_CENTER the factors are bitmap size over source size and the offsets centre the
		// bitmap. A 500 x 400 bitmap of a 500 x 400 image in a 1000 x 800 area gives factors 1 and
		// 1 and offsets 250 and 200.
		if (ScaleType.FIT_CENTER == scaleType && bitmap != null) {
			scale[0] = ((float) bitmap.getWidth() / (float) imageWidth);
			scale[1] = ((float) bitmap.getHeight() / (float) imageHeight);
			scale[2] = ((holdingWidth - bitmap.getWidth()) / 2);
			scale[3] = ((holdingHeight - bitmap.getHeight()) / 2);

		}
		return scale;
	}

	/**
	 * 获取画框的高度
	 * @return 对应的高度
	 */
	public int[] getTopHeight() {
		// Index 0 is the top and index 1 the height. Without FIT_CENTER or a bitmap these are the
		// view's top in its parent and its measured height; with both they are the centred
		// bitmap's top offset and the bitmap height.
		int[] tops = new int[2];
		tops[0] = getTop();
		tops[1] = getMeasuredHeight();
		ScaleType scaleType = getScaleType();
		if (ScaleType.FIT_CENTER == scaleType && bitmap != null) {
			tops[0] = ((getMeasuredHeight() - bitmap.getHeight()) / 2);
			tops[1] = bitmap.getHeight();
		}
		return tops;
	}

	private void drawFace(FaceBox faceBox) {

		final float width = faceBox.right - faceBox.left;
		final float height = faceBox.bottom - faceBox.top;
		final float cornerHalfWidth = width / 6;
		final float cornerHalfHeight = height / 6;
		// Stroke width grows with box size within 1.5 to 4 px, so a 198 x 300 box gives 198 / 99 =
		// 2. The label size is width / 4.6 within 28 to 56, about 43 for that box.
		float rectLineWidth = clamp(Math.min(width, height) / 99, 4f, 1.5f);
		float fontSize = clamp(width / 4.6f, 56f, 28f);
		int imageColor = ContextCompat.getColor(AppContextHolder.getContext(), R.color.distinguish_rect_color);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(imageColor);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(rectLineWidth);


		//画边框
		canvas.drawRect(faceBox.left, faceBox.top, faceBox.right, faceBox.bottom, paint);

		paint.setStrokeWidth(rectLineWidth * 2.2f);
		paint.setStyle(Paint.Style.FILL);
		// Corner lines are 2.2 strokes thick and are moved inward by 0.6 strokes (1.2 px for a
		// stroke of 2). Each line starts that offset back out, so it reaches the outline's corner.
		float offset = (rectLineWidth * 2.2f - rectLineWidth) / 2f;
		float left = faceBox.left + offset;
		float top = faceBox.top + offset;
		float right = faceBox.right - offset;
		float bottom = faceBox.bottom - offset;
		// Vertical arms are at most 50 px and one sixth of the height, and horizontal arms are
		// also capped at one sixth of the width; for 198 x 300 that gives 50 and 33.
		float innerCornerLength = Math.min(50, cornerHalfHeight);
		canvas.drawLine(left, top - offset, left, top + innerCornerLength, paint);
		canvas.drawLine(left, bottom + offset, left, bottom - innerCornerLength, paint);
		canvas.drawLine(right, top - offset, right, top + innerCornerLength, paint);
		canvas.drawLine(right, bottom + offset, right, bottom - innerCornerLength, paint);
		innerCornerLength = Math.min(innerCornerLength, cornerHalfWidth);
		canvas.drawLine(left - offset, top, left + innerCornerLength, top, paint);
		canvas.drawLine(left - offset, bottom, left + innerCornerLength, bottom, paint);
		canvas.drawLine(right + offset, top, right - innerCornerLength, top, paint);
		canvas.drawLine(right + offset, bottom, right - innerCornerLength, bottom, paint);

		if (!TextUtils.isEmpty(faceBox.label)) {
			final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(imageColor);
			textPaint.setTextSize(fontSize);
			final float labelWidth = textPaint.measureText(faceBox.label);
			// The label is centred under the box with its baseline one font size below the box; if
			// that falls below the view, the label moves up inside the box's bottom edge.
			float x = (faceBox.right + faceBox.left - labelWidth) / 2;
			float y = faceBox.bottom + fontSize;
			if (y > this.getHeight()) {
				y = faceBox.bottom - fontSize / 2;
			}
			canvas.drawText(faceBox.label, x, y, textPaint);
		}




		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
	}

	/**
	 * Arguments are the value, then the upper bound, then the lower bound.
	 */
	private float clamp(float originValue, float maxValue, float minValue) {
		return Math.max(Math.min(maxValue, originValue), minValue);
	}

	/**
	 * Box corners in view pixels, after scaling and offset.
	 */
	private class FaceBox {
		public float left;
		public float top;
		public float right;
		public float bottom;
		public String label;
	}
}
