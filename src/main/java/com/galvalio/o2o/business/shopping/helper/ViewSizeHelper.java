package com.galvalio.o2o.business.shopping.helper;

import android.content.Context;
import android.view.View;

import com.mirero.base.utils.ScreenUtils;

public class ViewSizeHelper {

    /**
     * 改变view宽高的值
     * @param ctx 上下文
     * @param view 需要改变的View
     * @param screenWidthPercent view宽度占屏幕宽度的占比
     * @param imageSizeRatio view宽高比
     */
    public static void applySizeRatio(Context ctx, View view, double screenWidthPercent, double imageSizeRatio) {
        if (view == null) {
            return;
        }

        // The view must already have layout params. Width and height are written in place, and no
        // layout request is made here.
        final int[] wh = computeSizes(ctx, screenWidthPercent, imageSizeRatio);
        view.getLayoutParams().width = wh[0];
        view.getLayoutParams().height = wh[1];
    }

    /**
     * 根据View宽度占屏幕宽度的占比以及宽高比来计算View的宽高值
     * @param ctx 上下文
     * @param widthPercent 欲改变的View宽度占屏幕宽度的占比（0-1.0）
     * @param heightRatio 欲改变的view宽高比
     * @return 宽和高
     */
    public static int[] computeSizes(Context ctx, double widthPercent, double heightRatio) {
        // Both values are truncated. For example, a 1080 px screen × 0.5 gives a width of 540, and
        // 540 × 0.75 gives a height of 405. heightRatio is height divided by width.
        int viewWidth = (int)(ScreenUtils.getScreenWidth(ctx) * widthPercent);
        int viewHeight = (int)(viewWidth * heightRatio);
        return new int[] { viewWidth, viewHeight };
    }
}
