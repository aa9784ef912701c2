/*
 * Builds right-side title bar widgets in code: centered text views with a fixed colour, size and
 * padding, padded image views, and a horizontal image-plus-text pair. Every overload ends in
 * getRightTextView(Context, String, listener) or getRightImageView(Context, int, listener), which
 * apply the shared styling and attach a click listener only when one is given. The close variants
 * use a string resource, and by default they get a listener that finishes the hosting activity.
 */
package com.galvalio.o2o.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.R;

public class TitleBarUtil {
    /**
     * Builds a normal right text view first, so it keeps that styling, then puts the drawable
     * after the text with a dp_5 gap.
     */
    public static TextView getTextViewWithRightIcon(Context context, String text, int drawableId,
            View.OnClickListener listener) {
        TextView textView = getRightTextView(context, text, listener);
        textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.dp_5));
        // A zero slot means no drawable, so only the right-hand side gets the icon, sized to its
        // intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        return textView;
    }

    /**
     * setTextSize(15) is in sp. A null listener leaves the view with no click listener.
     */
    public static TextView getRightTextView(Context context, String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.right_menu_text_color));
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        // The right padding is doubled: if dp_5 resolves to 10px, the padding is 10, 10, 20, 10.
        textView.setPadding(width, width, width * 2, width);
        textView.setText(text);
        textView.setTextSize(15);
        if (null != listener) {
            textView.setOnClickListener(listener);
        }
        return textView;
    }

    /**
     * Resolves the string resource and delegates to the String overload, so both produce identical
     * styling.
     */
    public static TextView getRightTextView(Context context, @StringRes int textId, View.OnClickListener listener) {
        return getRightTextView(context, context.getString(textId), listener);
    }

    public static TextView getRightTextView(Context context, @StringRes int textId) {
        return getRightTextView(context, textId, null);
    }

    /**
     * Uses default_horizontal_margin as padding on all four sides, which grows the touch area
     * around the image.
     */
    public static ImageView getRightImageView(Context context, int resId, View.OnClickListener listener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin);
        imageView.setPadding(margin, margin, margin, margin);
        if (null != listener) {
            imageView.setOnClickListener(listener);
        }
        return imageView;
    }

    public static ImageView getRightImageView(Context context, int resId) {
        return getRightImageView(context, resId, null);
    }

    public static ImageView getRightMoreImageView(Context context) {
        return getRightImageView(context, R.drawable.ffpay_menu_more);
    }

    public static TextView getRightCloseTextView(Context context, View.OnClickListener listener) {
        return getRightTextView(context, R.string.switch_close, listener);
    }

    public static TextView getRightCloseTextView(final Context context) {
        return getRightTextView(context, R.string.switch_close, new TitleBarCloseListener());
    }

    // Finishes the activity that hosts the clicked view
    private static final class TitleBarCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // If no Activity is found for the clicked view, the click does nothing.
            Activity activity = ActivityUtils.findActivity(v);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * The image and the text each take their own listener, so either may be null. The padding set
     * here replaces what the two builders applied.
     */
    public static View getRightImageAndTextView(Context context, int imageResId, String text, View.OnClickListener imageListener, View.OnClickListener textListener) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        ImageView imageView = TitleBarUtil.getRightImageView(context, imageResId, imageListener);
        // Replaces the default_horizontal_margin padding from getRightImageView with the smaller
        // dp_5 padding.
        imageView.setPadding(padding, padding, padding, padding);
        TextView textView = TitleBarUtil.getRightTextView(context, text, textListener);
        textView.setTextSize(13);
        // With dp_5 = p, the text is padded p, p, 3p, p and shrunk to 13sp. This leaves extra room
        // before the bar's right edge.
        textView.setPadding(padding, padding, padding*3, padding);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        return linearLayout;
    }

}
