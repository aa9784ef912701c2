/*
 * Opens the soft keyboard when the bottom comment field is tapped, through the fragment's host
 * activity cast to ToggleInputActivity; a detached fragment does nothing.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.activity.ToggleInputActivity;

class CommentInputClickListener implements View.OnClickListener {

    final RecommendDetailFragment fragment;

    CommentInputClickListener(RecommendDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            ((ToggleInputActivity) fragment.getActivity()).showKeyboard();
        }

    }

}
