/*
 * On a bubble tap, closes the bubble, logs an AI_BUBBLE event with the trimmed text, then lets the
 * window route the tap if its bound info asks for it.
 */
package com.galvalio.o2o.common.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SmartPopupClickListener implements View.OnClickListener {
    final SmartPopupWindow popupWindow;

    SmartPopupClickListener(SmartPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        popupWindow.sendAiBubble(popupWindow.tvContent.getText().toString().trim());
        popupWindow.handleClickEvent(v.getContext());
    }
}
