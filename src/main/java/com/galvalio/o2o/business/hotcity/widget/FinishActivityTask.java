/*
 * Finishes the hosting Activity unless the search bar was detached first; the bar's Context must
 * be an Activity, or the cast fails.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.app.Activity;

class FinishActivityTask implements Runnable {
    final ReturnBackClickListener clickListener;

    FinishActivityTask(ReturnBackClickListener imagelistener) {
        clickListener = imagelistener;
    }

    @Override
    public void run() {
        if (!clickListener.actionBar.detachedFromWindow) {
            ((Activity) clickListener.actionBar.getContext()).finish();
        }
    }
}
