/*
 * Handles taps on the animated assistant image. If a bubble is showing and its bound info routes
 * the tap, that routing runs; otherwise the smart page opens.
 */
package com.galvalio.o2o.common.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
 class SmartImageClickListener implements View.OnClickListener {
    final SmartImageView imageView;

    SmartImageClickListener(SmartImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The short-circuit calls handleClickEvent only while a bubble is showing, so a hidden
        // bubble's info never routes the tap.
        if (!imageView.mPopupWindow.isShowing() || !imageView.mPopupWindow.handleClickEvent(v.getContext())){
            LaboratoryService.getLaboratoryService().getSmartRouter().openSmartPage(v.getContext());
        }
    }
}
