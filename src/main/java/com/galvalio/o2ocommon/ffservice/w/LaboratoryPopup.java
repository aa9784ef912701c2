package com.galvalio.o2ocommon.ffservice.w;

import android.content.Context;

import com.galvalio.o2o.common.view.model.SmartPopupInfo;

/**
 * Interface methods are public anyway; the explicit modifiers change nothing.
 */
public interface LaboratoryPopup {
    public void showPopup(Context context);
    
    public void showPopupWithInfo(Context context, SmartPopupInfo info);

    public void hidePopup(Context context);

    /** Opens the laboratory page. */
    default void openLaboratory(Context context) {
        showPopup(context);
    }

    /** Opens the smart-assistant home page. */
    default void openSmartPage(Context context) {
        showPopup(context);
    }

    /** Opens the page that a tapped smart popup leads to. */
    default void handlePopupClick(Context context, SmartPopupInfo info) {
        showPopupWithInfo(context, info);
    }
}
