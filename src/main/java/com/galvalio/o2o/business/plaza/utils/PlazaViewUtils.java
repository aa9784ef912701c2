package com.galvalio.o2o.business.plaza.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

/**
 * Empty views that space out the plaza detail page; sizes are in dp.
 */
public class PlazaViewUtils {

    /** A full-width gap of the given height, to be added as a list header. */
    public static View createSpacer(int heightDp) {
        Context context = AppContextHolder.getContext();
        View spacer = new View(context);
        spacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, heightDp)));
        return spacer;
    }

    /** A full-width gap of the given height, for a vertical container. */
    public static View createSpacerView(int heightDp) {
        Context context = AppContextHolder.getContext();
        View spacer = new View(context);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, heightDp)));
        return spacer;
    }

    /** A square gap of the given size between the items of a row or a column. */
    public static View createDivider(int sizeDp) {
        Context context = AppContextHolder.getContext();
        int size = dpToPx(context, sizeDp);
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return divider;
    }

    private static int dpToPx(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}
