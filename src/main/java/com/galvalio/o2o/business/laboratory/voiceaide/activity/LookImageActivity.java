package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.voiceaide.model.ImageInfo;
import com.galvalio.o2o.business.laboratory.voiceaide.view.DrawRectImageView;
import com.mirero.base.utils.ScreenUtils;

/**
 * Full-screen view of a photo of the voice aide (a sent photo or a detected face photo, with its
 * face boxes). It grows out of the thumbnail given in the "image_info" extra; a tap outside the
 * photo closes it, and the save button (when the photo may be saved) puts it into the album.
 */
public class LookImageActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_INFO = "image_info";

    private static final long ANIMATION_DURATION = 250L;

    ImageView image;
    private FrameLayout rootView;
    private TextView saveButton;
    private ImageInfo imageInfo;
    private Bitmap bitmap;
    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        imageInfo = (ImageInfo) getIntent().getSerializableExtra(EXTRA_IMAGE_INFO);
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.path)) {
            finish();
            return;
        }
        initViews();
        showImage();
    }

    private void initViews() {
        rootView = new FrameLayout(this);
        rootView.setBackgroundColor(Color.BLACK);
        rootView.setOnClickListener(new LookImageActivity$5(this));

        DrawRectImageView rectImage = new DrawRectImageView(this);
        rectImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rectImage.setOnClickListener(new LookImageActivity$1(this));
        image = rectImage;
        rootView.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        saveButton = new TextView(this);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = ScreenUtils.dip2px(12f, this);
        saveButton.setPadding(padding, padding / 2, padding, padding / 2);
        saveButton.setOnClickListener(new LookImageActivity$4(this));
        saveButton.setVisibility(imageInfo.needSave ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        saveParams.rightMargin = padding;
        saveParams.bottomMargin = padding * 2;
        rootView.addView(saveButton, saveParams);

        setContentView(rootView);
    }

    private void showImage() {
        BitmapFactory.Options bounds = BitmapUtils.readImageBounds(imageInfo.path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(imageInfo.path, options);
        if (bitmap == null) {
            finish();
            return;
        }
        image.setImageBitmap(bitmap);
        if (imageInfo.faceModel != null) {
            ((DrawRectImageView) image).setFaces(imageInfo.faceModel);
        }
        image.post(this::startEnterAnimation);
    }

    /**
     * Grows the photo from the thumbnail's place and size to full screen.
     */
    private void startEnterAnimation() {
        if (imageInfo.width <= 0 || imageInfo.height <= 0 || image.getWidth() <= 0 || image.getHeight() <= 0) {
            return;
        }
        int[] location = new int[2];
        image.getLocationOnScreen(location);
        float scaleX = (float) imageInfo.width / image.getWidth();
        float scaleY = (float) imageInfo.height / image.getHeight();
        image.setPivotX(0);
        image.setPivotY(0);
        image.setScaleX(scaleX);
        image.setScaleY(scaleY);
        image.setTranslationX(imageInfo.locationX - location[0]);
        image.setTranslationY(imageInfo.locationY - location[1]);
        rootView.setAlpha(0f);
        rootView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        image.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                .setDuration(ANIMATION_DURATION).start();
    }

    /**
     * A copy of what the photo view shows, at the photo's own size; the caller owns it.
     */
    Bitmap getImageBitmap(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap copy = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copy);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return copy;
    }

    /**
     * Shrinks the photo back to the thumbnail and closes the page.
     */
    void closePreview() {
        if (closing) {
            return;
        }
        closing = true;
        if (imageInfo == null || imageInfo.width <= 0 || image == null || image.getWidth() <= 0) {
            finishWithoutTransition();
            return;
        }
        int[] location = new int[2];
        image.getLocationOnScreen(location);
        image.setPivotX(0);
        image.setPivotY(0);
        rootView.animate().alpha(0f).setDuration(ANIMATION_DURATION).start();
        image.animate()
                .scaleX((float) imageInfo.width / image.getWidth())
                .scaleY((float) imageInfo.height / image.getHeight())
                .translationX(imageInfo.locationX - location[0])
                .translationY(imageInfo.locationY - location[1])
                .setDuration(ANIMATION_DURATION)
                .withEndAction(this::finishWithoutTransition)
                .start();
    }

    private void finishWithoutTransition() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        closePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (image != null) {
            image.setImageDrawable(null);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
