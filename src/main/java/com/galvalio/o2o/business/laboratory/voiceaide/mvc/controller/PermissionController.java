/*
 * Binds the permission prompt card by giving its go-to-settings button a listener that opens this
 * app's system settings page; the model is not read.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PermissionContainer;

public class PermissionController implements Controller<PermissionContainer, VoiceAideItemModel> {

    @Override
    public void bind(PermissionContainer view, VoiceAideItemModel model) {

        view.getGotoSetting().setOnClickListener(new PermissionSettingsListener(this));
    }

}
