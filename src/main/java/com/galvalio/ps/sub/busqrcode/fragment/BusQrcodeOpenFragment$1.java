/*
 * Click listener for the OK button on the open result screen. Each click asks the owning
 * BusQrcodeOpenFragment to finish its activity.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

class BusQrcodeOpenFragment$1 implements View.OnClickListener {
    final BusQrcodeOpenFragment fragment;
    
    BusQrcodeOpenFragment$1(BusQrcodeOpenFragment f) {
        this.fragment = f;
    }
    
    @Override
    public void onClick(View v) {
        fragment.tryFinishActivity();
    }
}
