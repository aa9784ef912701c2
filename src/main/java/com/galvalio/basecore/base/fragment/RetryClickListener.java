/*
 * Snackbar retry action for a failed later page: it asks the fragment's loader for the next page
 * and shows the loading-more footer again.
 */
package com.galvalio.basecore.base.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final AsyncLoadListFragment fragment;

    RetryClickListener(AsyncLoadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mLoader.loadNext();
        fragment.showBottomView();
    }

}
