package com.galvalio.o2o.business.home.view.rotary.listener;

import android.view.View;

/**
 * Told when an item of LoopRotarySwitchView comes to the front.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, View selectItem);
}
