// Stand-in for an image crop library (not served by any registry): builds the Intent that
// opens a crop screen (the activity class is given by the caller) and reads the cropped
// image's Uri from the result. The crop screen reads its settings from the EXTRA_ keys below.
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    public static final String EXTRA_INPUT_URI = "com.kevin.crop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.kevin.crop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.kevin.crop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.kevin.crop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.kevin.crop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.kevin.crop.MaxSizeY";

    private final Intent intent = new Intent();
    private Class<?> activityClass;

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    /** Starts a crop of source, written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The cropped image's Uri from a crop result, or null. */
    public static Uri getOutput(Intent result) {
        if (result == null) {
            return null;
        }
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Aspect ratio of the crop frame. */
    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /** Largest size of the cropped picture, in pixels. */
    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The activity that shows the crop screen. */
    public UCrop withTargetActivity(Class<?> cropActivity) {
        this.activityClass = cropActivity;
        return this;
    }

    /** Opens the crop screen; the result comes back with request code 69. */
    public void start(Activity activity) {
        intent.setClass(activity, activityClass);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
