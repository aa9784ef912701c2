/*
 * Binds a sent text message into its container. The first message gets 25 dp of top padding and
 * every other message gets none.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import com.galvalio.o2o.business.laboratory.aidedialog.model.AideDialogModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogSendModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogSendContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.mirero.base.utils.ScreenUtils;

/**
 * 发送内容控制器
 */

public class DialogSendBinder implements Controller<DialogSendContainer, AideDialogModel> {
    public DialogSendBinder() {
    }

    @Override
    public void bind(DialogSendContainer container, AideDialogModel data) {
        // Only a send message passes this cast. A model with no message yields the receive-type
        // fallback, which throws ClassCastException here.
        DialogSendModel msgModel = (DialogSendModel) data.getMessageModel();
        if (msgModel.isFirst()) {
            container.setPadding(0, ScreenUtils.dip2px(container.getContext(), 25.0F), 0, 0);
        } else {
            // Padding is reset explicitly so a reused container does not keep the first message's
            // top gap.
            container.setPadding(0, 0, 0, 0);
        }
        container.getSendText().setText(msgModel.getShowMessage());
    }

}
