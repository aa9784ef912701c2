/*
 * Picks a camera preview size for the AR view from the sizes a camera reports, given the screen
 * size from ScreenUtils. A lazily created shared instance holds one SizeComparator that orders
 * sizes by width alone; chooseBestPreviewSize sorts the caller's list with it in place and returns
 * its pick as a Point.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.mirero.base.utils.ScreenUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizeChooser {
    private static CameraSizeChooser instance = null;

    private SizeComparator sizeComparator = new SizeComparator();

    private CameraSizeChooser() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CameraSizeChooser getInstance() {
        if(instance == null) {
            instance = new CameraSizeChooser();
            return instance;
        } else {
            return instance;
        }
    }

    public Point chooseBestPreviewSize(Context ctx, List<Camera.Size> sizes) {
        // Sorts the caller's list in place, so after the call the caller sees it in ascending
        // width order.
        Collections.sort(sizes, sizeComparator);

        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(ctx);
        int h = dm.heightPixels;
        int w = dm.widthPixels;

        // These 640 by 480 values are returned as they are when the list is empty.
        int cameraPreviewWidth = 640;
        int cameraPreviewHeight = 480;
        if(sizes != null && sizes.size() > 0) {
            // The search starts from the narrowest size, which the sort has put first.
            cameraPreviewWidth = sizes.get(0).width;
            cameraPreviewHeight = sizes.get(0).height;

            for(int i = 1; i < sizes.size(); i++) {
                if(Math.abs((double)sizes.get(i).height/h-(double)sizes.get(i).width/w) > Math.abs((double)cameraPreviewHeight/h-(double)cameraPreviewWidth/w)) {
                    cameraPreviewWidth = sizes.get(i).width;
                    cameraPreviewHeight = sizes.get(i).height;
                }
            }
        }

        Point pt = new Point();
        // x holds the width and y holds the height.
        pt.set(cameraPreviewWidth, cameraPreviewHeight);
        return pt;
    }

    public class SizeComparator implements Comparator {
        public SizeComparator() {
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareWidths((Camera.Size)lhs, (Camera.Size)rhs);
        }

        public int compareWidths(Camera.Size s1, Camera.Size s2) {
            // Heights are ignored, so sizes of equal width compare as equal and keep their
            // relative order, since Collections.sort is stable.
            if(s1.width == s2.width) {
                return 0;
            } else {
                return s1.width > s2.width? 1 : -1;
            }
        }
    }
}
