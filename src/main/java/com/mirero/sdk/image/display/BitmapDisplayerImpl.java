package com.mirero.sdk.image.display;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in an ImageView in the chosen shape (corner radius roundPixels) with the
 * chosen animation.
 */
public class BitmapDisplayerImpl {

    private static final int FADE_IN_DURATION_MS = 300;

    private final DisplayShape mShape;
    private final DisplayAnim mAnim;
    private int mRoundPixels;

    public BitmapDisplayerImpl(DisplayShape shape, DisplayAnim anim) {
        this(shape, anim, 0);
    }

    public BitmapDisplayerImpl(DisplayShape shape, DisplayAnim anim, int roundPixels) {
        mShape = shape == null ? DisplayShape.DEFAULT : shape;
        mAnim = anim == null ? DisplayAnim.NONE : anim;
        mRoundPixels = roundPixels;
    }

    public void setRoundPixels(int roundPixels) {
        mRoundPixels = roundPixels;
    }

    /** Must run on the main thread. */
    public void display(Bitmap bitmap, ImageView imageView) {
        switch (mShape) {
            case ROUND:
                imageView.setImageDrawable(new RoundedDrawable(bitmap, mRoundPixels, 0, false));
                break;
            case TOP_ROUND:
                imageView.setImageDrawable(new RoundedDrawable(bitmap, mRoundPixels, 0, true));
                break;
            case DEFAULT:
            default:
                imageView.setImageBitmap(bitmap);
                break;
        }
        if (mAnim == DisplayAnim.FADE_IN) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(FADE_IN_DURATION_MS);
            imageView.startAnimation(fadeIn);
        }
    }
}
