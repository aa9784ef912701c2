/*
 * Keeps image-selection state in static fields that the whole process shares: a current index
 * starting at 1, one bitmap, and image views keyed by integer.
 */
package com.galvalio.o2o.business.home2.model;

import android.graphics.Bitmap;

import com.muzhi.camerasdk.library.views.HSuperImageView;

import java.util.HashMap;

/** 图片选择 临时保存的数据对象 */
public class ImageSelectionHolder {
    public static int currentIndex = 1;
    public static Bitmap bitmap;
    public static HashMap<Integer, HSuperImageView> imageViews = new HashMap<Integer, HSuperImageView>();
}
