/*
 * Forwards taps on the left licence arrow to the host's FragmentListener.showNoCarCard, and does
 * nothing while the fragment has no listener.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

class LeftArrowClickListener implements View.OnClickListener {

    final ParkPayFragment fragment;

    LeftArrowClickListener(ParkPayFragment payFragment) {
        fragment = payFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.showNoCarCard();
        }
    }

}
