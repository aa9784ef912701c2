package com.galvalio.movie.view.dropdownview.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversions for the dropdown menu views.
 */
public class DropdownUtils {

    private DropdownUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
