/*
 * Chooses preview and picture sizes from a camera's supported lists, measured against the screen's
 * pixel size. Both choosers first sort the given list in place by ascending width with
 * SizeComparator. The picture chooser looks for the narrowest size above a width target within a
 * ratio tolerance, and otherwise falls back to the size with the closest width/height ratio.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera.Size;
import android.util.DisplayMetrics;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 用来处理预览和照片的尺寸选择问题<br/>
 *
 */
public class CameraSizeSelector {

    /**
     * Orders sizes by width only: sizes of equal width compare equal, whatever their height.
     * Because Collections.sort is stable, such sizes keep their original relative order.
     */
    public class SizeComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            return compareSizes(lhs, rhs);
        }

        public int compareSizes(Size lhs, Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    private static CameraSizeSelector instance = null;
    private SizeComparator sizeComparator = new SizeComparator();

    private CameraSizeSelector() {
    }

    /**
     * Created lazily on the first call.
     */
    public static CameraSizeSelector getInstance() {
        if (instance == null) {
            instance = new CameraSizeSelector();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Sorts sizes in place, starts from the narrowest one and scores each size as |height /
     * screenHeight - width / screenWidth|. A later size replaces the current choice when its score
     * is greater. On a 1080x2160 screen, 640x480 scores about 0.37 and 1920x1080 about 1.28. An
     * empty list gives 640x480.
     */
    public Point getBestPreviewSize(Context context, List<Size> sizes) {
        Collections.sort(sizes, sizeComparator);
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(context);
        int defHeight, defWidth;
        defHeight = displayMetrics.heightPixels;
        defWidth = displayMetrics.widthPixels;
        int bestWidth = 640;
        int bestHeight = 480;
        if (sizes != null && sizes.size() > 0) {
            bestWidth = sizes.get(0).width;
            bestHeight = sizes.get(0).height;
            for (int i = 1; i < sizes.size(); i++) {
                if (Math.abs(sizes.get(i).height / (double) defHeight
                        - sizes.get(i).width / (double) defWidth) > Math.abs(bestHeight / (double) defHeight - bestWidth
                        / (double) defWidth)) {
                    bestWidth = sizes.get(i).width;
                    bestHeight = sizes.get(i).height;
                }
            }
        }

        Point point = new Point();
        point.set(bestWidth, bestHeight);
        return point;
    }

    /**
     * Absolute tolerance on width / height; for example, 1920x1080 (1.778) matches an expected
     * 1.8.
     */
    private static final double DISTORT_TOLERANCE = 0.03;

    public boolean isAspectRatioMatch(Size size, float expected_ratio) {
        return Math.abs((float) size.width / (float) size.height - expected_ratio) <= DISTORT_TOLERANCE;
    }

    /**
     * Height divided by width of the display, for example 2160 / 1080 = 2.0.
     */
    public float getScreenRatio() {
        DisplayMetrics dm = AppContextHolder.getContext().getResources()
                .getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Point point = new Point(width, height);
        return (float) point.y / point.x;
    }

    /**
     * After sorting, takes the narrowest size whose width exceeds quality_target and whose ratio
     * matches. For example, with a target of 1200 and ratio 2.0, the list 1280x720, 2560x1280
     * gives 2560x1280. If none qualifies, pos reaches the list size and the closest-ratio fallback
     * is used.
     */
    public Size getBestPictureSize(List<Size> sizes, int quality_target, float expected_ratio) {
        Size best;
        int pos = 0;
        Collections.sort(sizes, sizeComparator);
        for (Size size : sizes) {
            if (size.width > quality_target && isAspectRatioMatch(size, expected_ratio)) {
                break;
            }
            pos++;
        }
        if (pos == sizes.size()) {
            best = findClosestSize(sizes, expected_ratio);
        } else {
            best = sizes.get(pos);
        }
        return best;
    }

    /**
     * Strict < keeps the first size among equal differences. Starting at 100 lets any realistic
     * ratio replace it. An empty list makes get(0) throw.
     */
    private Size findClosestSize(List<Size> sizes, float expected_ratio) {
        float min_diff = 100.0f;
        float candidate_ratio;
        float diff;
        int index = 0;
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            candidate_ratio = (float) size.width / (float) size.height;
            diff = Math.abs(expected_ratio - candidate_ratio);
            if (diff < min_diff) {
                min_diff = diff;
                index = i;
            }
        }
        return sizes.get(index);
    }

}
