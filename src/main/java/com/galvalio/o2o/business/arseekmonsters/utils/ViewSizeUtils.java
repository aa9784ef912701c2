/*
 * Sizes views as a fraction of screen width with a fixed height-to-width ratio, and scales a view
 * by its vertical position in its parent for a depth effect.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.base.utils.ScreenUtils;

public class ViewSizeUtils {

    /**
     * 按屏幕宽度的百分比设置view的宽高,以宽度为基准
     * 
     * @param view
     * @param percentageWidth 宽/屏幕宽度
     * @param hwRatio 高/宽
     */
    public static void setViewSizeByScreenWidth(Context context, View view,
            double percentageWidth, double hwRatio) {
        // A null context or view makes this a no-op; the view must already carry LayoutParams,
        // whose width and height are overwritten in place.
        if (context == null || view == null) {
            return;
        }
        int[] size = calcSizes(context, percentageWidth, hwRatio);
        view.getLayoutParams().width = size[0];
        view.getLayoutParams().height = size[1];
    }

    /** Same as setViewSizeByScreenWidth. */
    public static void setViewSize(Context context, View view, double percentageWidth, double hwRatio) {
        setViewSizeByScreenWidth(context, view, percentageWidth, hwRatio);
    }

    /** Same as setViewSizeByScreenWidth. */
    public static void resizeView(Context context, View view, double percentageWidth, double hwRatio) {
        setViewSizeByScreenWidth(context, view, percentageWidth, hwRatio);
    }

    private static int[] calcSizes(Context context, double percentageWidth,
            double hwRatio) {
        int width = (int) (percentageWidth * ScreenUtils.getScreenWidth(context));
        // Both casts truncate: 0.048 of a 1080-px screen is 51.84, so the width is 51, and with
        // ratio 1.0 the height is 51.
        int height = (int) (width * hwRatio);
        return new int[] { width, height };
    }

    /**
     * 透视感
     * 
     * @param rootView
     * @param ratio 与父视图高度的比例
     */
    public static void applyPerspectiveScale(View rootView, float ratio) {
        if (rootView == null || rootView.getParent() == null) {
            return;
        }

        float rootHeight = ((ViewGroup) rootView.getParent()).getHeight();
        float dx = rootView.getY();
        // Scale grows linearly with the view's y: 0.5 at the top and 1.0 when y equals ratio times
        // the parent height; for example height 1000, ratio 0.5 and y 250 give 0.75.
        float scale = dx / (rootHeight * ratio) * 0.5f + 0.5f;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
