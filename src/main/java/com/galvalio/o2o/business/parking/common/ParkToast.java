package com.galvalio.o2o.business.parking.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

/**
 * Toasts of the parking pages: plain text, text under an icon, and two lines of text.
 */
public class ParkToast {

    public static void show(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showToast(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils2.show(text);
        }
    }

    public static void showToastRes(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showWithIcon(int iconRes, int textRes) {
        showImageToast(iconRes, textRes);
    }

    /**
     * Icon above the text on a dark rounded panel.
     */
    public static void showImageToast(int iconRes, int textRes) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        LinearLayout panel = createPanel(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        panel.addView(icon);
        TextView text = createText(context, context.getString(textRes));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 8);
        panel.addView(text, params);
        ToastUtils2.showView(panel);
    }

    public static void showTwoLineToast(int firstLineRes, int secondLineRes) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        LinearLayout panel = createPanel(context);
        panel.addView(createText(context, context.getString(firstLineRes)));
        panel.addView(createText(context, context.getString(secondLineRes)));
        ToastUtils2.showView(panel);
    }

    private static LinearLayout createPanel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 6));
        panel.setBackgroundDrawable(background);
        return panel;
    }

    private static TextView createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
