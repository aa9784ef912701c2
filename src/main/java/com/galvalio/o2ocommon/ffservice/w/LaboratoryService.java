/*
 * Looks up the "laboratory" service, which subclasses complete with a popup and a Fragment class.
 * getLaboratoryProvider and getSmartRouter both return getPopup.
 */
package com.galvalio.o2ocommon.ffservice.w;

import android.support.v4.app.Fragment;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class LaboratoryService extends ServiceLocator implements LaboratoryPopupProvider
{
    public static LaboratoryService getLaboratoryService() {
        try {
            return (LaboratoryService) getService("laboratory");
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
            // Null stands for a missing registration; the trace is only printed.
            return null;
        }
    }

    /**
     * Returns a class, not an instance, so creating the fragment is left to the caller.
     */
    public abstract Class<? extends Fragment> getFragmentClass();

    public LaboratoryPopup getLaboratoryProvider() {
        return getPopup();
    }

    /**
     * The smart-assistant pages are opened through the popup.
     */
    public LaboratoryPopup getSmartRouter() {
        return getPopup();
    }
}
