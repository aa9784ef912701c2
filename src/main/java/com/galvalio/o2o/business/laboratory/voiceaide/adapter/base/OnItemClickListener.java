/*
 * A callback for a click on an item, which receives the clicked view and the item's model as an
 * untyped Object.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter.base;

import android.view.View;

/**
 * item点击监听
 */
public interface OnItemClickListener {
    void onItemClick(View view,Object model);

}
