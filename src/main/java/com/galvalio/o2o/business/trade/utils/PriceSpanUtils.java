package com.galvalio.o2o.business.trade.utils;

import android.view.View;

/**
 * Shows or hides the rows of the price and order summary blocks.
 */
public class PriceSpanUtils {

    public static void setVisible(boolean visible, View view) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void showViews(boolean visible, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            setVisible(visible, view);
        }
    }
}
