/*
 * Implements the popup callbacks by starting activities. showPopup opens LaboratoryActivity, while
 * hidePopup and showPopupWithInfo both open VoiceAideActivity, the latter also passing the given
 * info.
 */
package com.galvalio.o2o.business.laboratory.service;

import android.content.Context;

import com.galvalio.o2o.business.laboratory.home.activity.LaboratoryActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.VoiceAideActivity;
import com.galvalio.o2o.common.view.model.SmartPopupInfo;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryPopup;

public class AideActivityLauncher implements LaboratoryPopup {
    @Override
    public void showPopup(Context context) {
        LaboratoryActivity.start(context);
    }

    @Override
    public void hidePopup(Context context){
        VoiceAideActivity.start(context);
    }

    @Override
    public void showPopupWithInfo(Context context, SmartPopupInfo info) {
        // info is forwarded unchanged, whereas hidePopup starts the same activity without it.
        VoiceAideActivity.start(context, info);
    }
}
