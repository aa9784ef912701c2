/*
 * Binds a received text message into its container. The first message gets 25 dp of top padding
 * and every other message gets none.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import com.galvalio.o2o.business.laboratory.aidedialog.model.AideDialogModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogReceiveModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogReceiveContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.mirero.base.utils.ScreenUtils;

public class DialogReceiveBinder implements Controller<DialogReceiveContainer, AideDialogModel> {

    @Override
    public void bind(DialogReceiveContainer container, AideDialogModel data) {
        // The fallback from getMessageModel is itself a DialogReceiveModel, so an empty model
        // binds here as the error text. Any other message type throws ClassCastException.
        DialogReceiveModel msgModel = (DialogReceiveModel) data.getMessageModel();
        if (msgModel.isFirst()) {
            container.setPadding(0, ScreenUtils.dip2px(container.getContext(), 25.0F), 0, 0);
        } else {
            // Padding is reset explicitly so a reused container does not keep the first message's
            // top gap.
            container.setPadding(0, 0, 0, 0);
        }

        container.getReceiveText().setText(msgModel.getTipContent());
    }

}
