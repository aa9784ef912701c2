/*
 * Forwards taps on the right licence arrow to the host's FragmentListener.onRightArrowClicked, and
 * does nothing while the fragment has no listener.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

class RightArrowClickListener implements View.OnClickListener {

    final ParkPayFragment fragment;

    RightArrowClickListener(final ParkPayFragment payFragment) {
        fragment = payFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onRightArrowClicked();
        }
    }

}
