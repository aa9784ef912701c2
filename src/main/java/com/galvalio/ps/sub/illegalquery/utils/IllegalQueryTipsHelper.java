/*
 * Shows and hides the QUERY_EMPTY cover over a view using CoverTipsHelper. The attached
 * IllegalQueryEmptyView is given a refresh listener, a message and an image setting before show is
 * called.
 */
package com.galvalio.ps.sub.illegalquery.utils;

import android.view.View;

import com.galvalio.ps.sub.illegalquery.view.IllegalQueryEmptyView;

public class IllegalQueryTipsHelper {

    /**
     * No configuration happens when attachTips returns null, as with a null coverView, or returns
     * a view of another type, because the instanceof check then fails.
     */
    public static void showEmptyWithImage(View coverView, String msg, int resId, IllegalQueryEmptyView.OnRefreshListener listener){
        View targetView = CoverTipsHelper.attachTips(coverView, IllegalQueryTipsType.QUERY_EMPTY);
        if (targetView instanceof IllegalQueryEmptyView) {
            ((IllegalQueryEmptyView) targetView).setOnRefreshListener(listener);
            ((IllegalQueryEmptyView) targetView).setEmptyText(msg);
            ((IllegalQueryEmptyView) targetView).setEmptyImage(resId);
            ((IllegalQueryEmptyView) targetView).show();
        }
    }

    /**
     * This works like showEmptyWithImage, but it sets the image to View.INVISIBLE instead of
     * setting an image resource.
     */
    public static void showEmpty(View coverView, String msg, IllegalQueryEmptyView.OnRefreshListener listener) {
        View targetView = CoverTipsHelper.attachTips(coverView, IllegalQueryTipsType.QUERY_EMPTY);
        if (targetView instanceof IllegalQueryEmptyView) {
            ((IllegalQueryEmptyView) targetView).setOnRefreshListener(listener);
            ((IllegalQueryEmptyView) targetView).setEmptyText(msg);
            ((IllegalQueryEmptyView) targetView).setEmptyImageStatus(View.INVISIBLE);
            ((IllegalQueryEmptyView) targetView).show();
        }
    }

    /**
     * Removal looks up the view by QUERY_EMPTY's ordinal, the same id that attachTips assigned
     * when the tip was attached.
     */
    public static void hideEmpty(View coverView) {
        CoverTipsHelper.removeTips(coverView, IllegalQueryTipsType.QUERY_EMPTY);
    }
}
