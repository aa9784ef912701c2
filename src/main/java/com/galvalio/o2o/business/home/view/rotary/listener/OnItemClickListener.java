package com.galvalio.o2o.business.home.view.rotary.listener;

import android.view.View;

/**
 * Told when the front item of LoopRotarySwitchView is tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View selectItem);
}
