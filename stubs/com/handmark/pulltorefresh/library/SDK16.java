// Stand-in for the PullToRefresh library (not served by any registry): API 16 helpers.
package com.handmark.pulltorefresh.library;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
