// Stand-in for a camera/photo editing SDK (not served by any registry): the named colour
// filters. Without a rendering engine every one is a filter that leaves the picture unchanged.
package com.muzhi.camerasdk.library.filter.util;

import android.content.Context;

import com.muzhi.camerasdk.library.filter.ImageFilter;

public class ImageFilterTools {

    public enum FilterType {
        I_1977,
        I_BRANNAN,
        I_INKWELL,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_WALDEN,
        I_XPROII
    }

    public static ImageFilter createFilter(Context context, FilterType type) {
        return new ImageFilter();
    }
}
